/*
 * Builds the top row of the river tree: the area name, a count of its children with a suffix
 * chosen by the level set through setLevel2, and an arrow that follows expansion. The activity
 * sets the level to its source type.
 */
package cn.com.pelnotor.kanyu.presentation.rivertree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import zenvavik.bean.River;

public class RiverTreeItemHolder extends TreeNode.BaseNodeViewHolder<River> {


    private AppCompatImageView arrowImage;

    /**
     * Set through setLevel2 and read by getLevelSuffix; any value other than 2, 3 or 4 gets the
     * default suffix.
     */
    private int level4;

    public RiverTreeItemHolder(Context context) {
        super(context);
    }

    private String getLevelSuffix() {
        switch (level4) {
            case 2:
                return "个区";
            case 3:
                return "个海区";
            case 4:
                return "个洋";
            default:
                return "个流域";
        }
    }


    @Override
    public void onExpansionChanged(boolean expanded) {
        // Stays null until createView runs, so an expansion change made before that is ignored.
        if (arrowImage != null) {
            // The arrow switches between tree_jian when expanded and tree_jia when collapsed.
            arrowImage.setImageResource(expanded ? R.mipmap.tree_jian : R.mipmap.tree_jia);
        }
    }

    @Override
    public View createView(TreeNode node, River value) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_river_tree, null, false);

        TextView nameText = rootView.findViewById(R.id.river_tree_name);
        TextView contentTextView = rootView.findViewById(R.id.river_tree_content);
        arrowImage = rootView.findViewById(R.id.river_tree_image);

        nameText.setText(value.getName());
        // A River with no children list shows no count. Otherwise the count is the child total
        // plus the suffix, so five children at level 3 read "5个海区".
        if (value.getChildren() != null) {
            contentTextView.setText(value.getChildren().size() + getLevelSuffix());
        }
        return rootView;
    }

    public int getLevel2() {
        return level4;
    }

    public void setLevel2(int level2) {
        this.level4 = level2;
    }
}
