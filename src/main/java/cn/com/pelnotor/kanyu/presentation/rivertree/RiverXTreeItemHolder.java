/*
 * Builds the leaf rows of the river tree, where a row's expanded state stands for its tick.
 * Expanding turns the name red, checks the box and sets the River's selected flag, and collapsing
 * reverses all three. createView first expands a node whose River is already selected, then
 * derives all three from the node's state, so pre-selection and later taps stay in step with the
 * flags that the activity reads.
 */
package cn.com.pelnotor.kanyu.presentation.rivertree;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import zenvavik.bean.River;

public class RiverXTreeItemHolder extends TreeNode.BaseNodeViewHolder<River> {

    private TextView nameText;
    private SmoothCheckBox checkBox;

    public RiverXTreeItemHolder(Context context) {
        super(context);
    }


    @Override
    public void onSelectionChanged(boolean selected) {

    }

    @Override
    public void onExpansionChanged(boolean expand) {
        // Both views are assigned together in createView, so this one null check covers the
        // checkbox too, and a change made before the view exists is ignored.
        if (nameText != null) {
            nameText.setTextColor(Color.parseColor(expand ? "#FF0000" : "#00C1F2"));
            checkBox.setChecked(expand);
            River item = (River) node.getValue();
            if (item != null) {
                item.setSelected(expand);
            }
        }
    }


    @Override
    public View createView(TreeNode node, River value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_river_tree_xi_layout, null, false);

        nameText = rootView.findViewById(R.id.river_tree_name);
        checkBox = rootView.findViewById(R.id.river_cb);
        View line2 = rootView.findViewById(R.id.tree_line2);
        line2.setVisibility(value.isLine() ? View.INVISIBLE : View.VISIBLE);

        // The row shows the River's number directly followed by its name.
        nameText.setText(String.format("%s%s", value.getNumber(), value.getName()));

        if (value.isSelected()) {
            // Pre-selected Rivers expand their node here, so the next three lines show them
            // ticked.
            node.setExpanded(true);
        }

        nameText.setTextColor(Color.parseColor(node.isExpandedAndEnabled() ? "#FF0000" : "#00C1F2"));

        // Writing the node state back means a River that is selected but whose node cannot be
        // expanded and enabled loses its flag.
        value.setSelected(node.isExpandedAndEnabled());
        checkBox.setChecked(node.isExpandedAndEnabled());
        return rootView;
    }

}
