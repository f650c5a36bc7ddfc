/*
 * Builds the leaf row for a single plant in the tree widget, showing its name and Latin name from
 * item_plant_tree_z_layout. It has no arrow or select button and reports no clicks.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import zenvavik.bean.Plant;

public class PlantItemHolder extends TreeNode.BaseNodeViewHolder<Plant> {

    public PlantItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createView(TreeNode node, Plant value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_z_layout, null, false);
        TextView nameText =  view.findViewById(R.id.plant_tree_name);
        TextView latinNameText =  view.findViewById(R.id.plant_tree_ltname);
        nameText.setText(value.getName());
        // The Latin name is set as-is, with no parentheses and no empty check.
        latinNameText.setText(value.getLatinName());
        return view;
    }
}
