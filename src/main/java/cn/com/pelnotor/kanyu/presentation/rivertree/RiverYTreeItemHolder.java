/*
 * Builds the middle rows of the river tree, one for each river: an optional basin number and the
 * name, a child count with a suffix chosen by the level set through setLevel3, and a separator.
 * onSelectionChanged switches the arrow and shows or hides an extra line. The activity sets the
 * level to its source type, and the class is also registered as the tree's default view holder.
 */
package cn.com.pelnotor.kanyu.presentation.rivertree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import zenvavik.bean.River;

public class RiverYTreeItemHolder extends TreeNode.BaseNodeViewHolder<River> {


    private AppCompatImageView arrowImage;
    private View lineView;

    /**
     * Set through setLevel3; 1 and 2 share a suffix, and any value outside 1 to 4 gives an empty
     * one.
     */
    private int level5;

    public RiverYTreeItemHolder(Context context) {
        super(context);
    }

    private String getLevelSuffix() {
        switch (level5) {
            case 1:
            case 2:
                return "水系";
            case 3:
                return "海域";
            case 4:
                return "海区";
            default:
                return "";
        }
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // Both views come from createView, so selection changes before the view exists are
        // ignored.
        if (arrowImage != null && lineView != null) {
            arrowImage.setImageResource(selected ? R.mipmap.tree_jian : R.mipmap.tree_jia);
            // A selected row shows tree_line and a collapsed-state arrow swap; when it is
            // unselected the line is removed from layout with GONE rather than INVISIBLE.
            lineView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View createView(TreeNode node, River value) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_river_tree_yu_layout, null, false);

        arrowImage = rootView.findViewById(R.id.river_tree_image);
        TextView countText = rootView.findViewById(R.id.river_tree_number);
        TextView nameText = rootView.findViewById(R.id.river_tree_name);
        lineView = rootView.findViewById(R.id.tree_line);


        // Shows the child count in full-width brackets, so four children at level 1 read "（4个水系）",
        // and with the empty default suffix "（4个）".
        if (value.getChildren() != null)
            countText.setText(String.format("（%d个%s）", value.getChildren().size(), getLevelSuffix()));

        View line2 = rootView.findViewById(R.id.tree_line2);
        // INVISIBLE keeps the space for the separator, so the last river's row keeps its height
        // without drawing the line.
        line2.setVisibility(value.isLine() ? View.INVISIBLE : View.VISIBLE);

        StringBuilder nameBuilder = new StringBuilder();
        // The basin number is prefixed only when it is non-null and non-empty, so otherwise the
        // name stands alone.
        if (!TextUtils.isEmpty(value.getBasinNumber())) {
            nameBuilder.append(value.getBasinNumber());
        }
        nameBuilder.append(value.getName());
        nameText.setText(nameBuilder.toString());
        return rootView;
    }

    public int getLevel3() {
        return level5;
    }

    public void setLevel3(int level3) {
        this.level5 = level3;
    }
}
