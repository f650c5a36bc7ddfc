/*
 * Supplies the view for add rows in the taxonomy tree and chooses the layout by node level: levels
 * 3 to 6 each have their own layout, and every other level uses item_plant_tree_g_add. The value
 * passed to createView is ignored, and data is only stored and returned through its getter and
 * setter.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

public class PlantTreeAddItemHolder extends TreeNode.BaseNodeViewHolder<String> {

    private String data;

    public PlantTreeAddItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createView(TreeNode node, String value) {
        View addView = null;
        switch (node.getLevel()){
            case 3:
                // A null root with attachToRoot false means no parent layout params are applied
                // while inflating.
                addView = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_mu_add, null, false);
                break;
            case 4:
                addView = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_ke_add, null, false);
                break;
            case 5:
                addView = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_s_add, null, false);
                break;
            case 6:
                addView = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_z_add, null, false);
                break;
            default:
                addView = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_g_add, null, false);
                break;
        }
        return addView;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
