/*
 * Tree-view row holder that builds the view for one PlantTree node and restyles it when selection
 * or expansion changes. createView picks a layout by node level, fills in the name, Latin name,
 * count and guide lines, and keeps references to the last built row. Because those references are
 * fields, onSelectionChanged and onExpansionChanged act on the most recently created row. The
 * select button is shown only for nodes whose level matches the configured rank, and only when a
 * click listener is set.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import java.util.List;

import zenvavik.bean.PlantTree;

/**
 * 植物树父适配器viewHolder
 */

public class PlantTreeItemHolder extends TreeNode.BaseNodeViewHolder<PlantTree> {

    private OnTreeItemClickListener itemClickListener;

    /**
     * Taxon rank string from setNodeType, turned into a node level by levelOfType when deciding
     * where the select button appears.
     */
    private String nodeType;
    private View rowView;

    private AppCompatImageView imageView;

    private View treeLinView;


    public PlantTreeItemHolder(Context context) {
        super(context);

    }


    /**
     * 返回植物级别对应的节点层级，未知级别返回0
     * @param taxonRank 植物级别
     */
    private int levelOfType(String taxonRank) {
        // Null or empty maps to 0, "order" to 2, "family" to 3 and "genus" to 4. Any other rank
        // also gives 0, so the select button is toggled only for level-0 nodes.
        if (TextUtils.isEmpty(taxonRank)) {
            return 0;
        }

        switch (taxonRank) {
            case "order":
                return 2;
            case "family":
                return 3;
            case "genus":
                return 4;
        }
        return 0;
    }

    private void onSelectClick(PlantTree plantTree, TreeNode node, View v){
        // With no listener set, the click does nothing. Otherwise it reports the node's id, tree
        // level and name.
        if(itemClickListener!=null) {
            itemClickListener.onTreeItemClick(plantTree.getId(), node.getLevel(), plantTree.getName());
        }
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // These fields are assigned only when createView builds a row below level 6, so before
        // that this call has no effect.
        if (imageView != null && treeLinView != null) {
            imageView.setImageResource(selected ? R.mipmap.tree_jian : R.mipmap.tree_jia);
            treeLinView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onExpansionChanged(boolean bo) {
        if(rowView !=null){
            // Expanded rows use the same translucent highlight as selected items in createView,
            // and collapsed rows turn white.
            rowView.setBackgroundColor(bo?Color.parseColor("#90FDFFA0"):Color.WHITE);
        }
    }

    @Override
    public View createView(final TreeNode node, final PlantTree plantTree) {
        View view  ;
        // Levels 3 to 6 each have their own layout, and every other level falls back to the g
        // layout.
        switch (node.getLevel()) {
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_mu_layout, null, false);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_ke_layout, null, false);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_s_layout, null, false);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_z_layout, null, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_g_layout, null, false);
        }

        // Level-6 rows skip the icon, count, guide line and select button entirely.
        if (node.getLevel() != 6) {
            imageView = view.findViewById(R.id.plant_tree_image);
            TextView plantTreeNumber = view.findViewById(R.id.plant_tree_number);
            treeLinView = view.findViewById(R.id.tree_line);
            // The count appears in full-width parentheses, so 12 shows as "（12）".
            plantTreeNumber.setText(String.format("（%d）", plantTree.getNum()));

            TextView selectButton = view.findViewById(R.id.select_button);
            // 在有点击事件过程中隐藏数量展示
            if (this.levelOfType(nodeType) == node.getLevel()) {
                // At the matching level, having a listener shows the button and hides the count,
                // and having none does the reverse. At other levels both keep their layout
                // visibility.
                selectButton.setVisibility(itemClickListener == null ? View.GONE : View.VISIBLE);
                plantTreeNumber.setVisibility(itemClickListener == null ? View.VISIBLE : View.GONE);
            }
            // The handler is attached at every level below 6, even where the button stays hidden.
            selectButton.setOnClickListener(v -> this.onSelectClick(plantTree, node, v));
        }

        TextView plantTreeName = view.findViewById(R.id.plant_tree_name);
        TextView plantTreeLtName = view.findViewById(R.id.plant_tree_ltname);

        if (plantTree.getIsLine() != null && !plantTree.getIsLine().isEmpty()) {
            RelativeLayout treeLineLayout  = view.findViewById(R.id.tree_line_layout);
            List<Boolean> lines = plantTree.getIsLine();
            // The flags apply only when their count equals the number of guide children. For flags
            // [true, false, true] over three children, the first is shown, the second becomes
            // INVISIBLE and keeps its space, and the third child's second view is shown.
            if (lines.size() == treeLineLayout.getChildCount()) {
                for (int i = 0; i < treeLineLayout.getChildCount(); i++) {
                    if (i == treeLineLayout.getChildCount() - 1) {
                        LinearLayout lastGuide = (LinearLayout) treeLineLayout.getChildAt(i);
                        lastGuide.getChildAt(1).setVisibility(lines.get(i) ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        treeLineLayout.getChildAt(i).setVisibility(lines.get(i) ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }
        }
        plantTreeName.setText(plantTree.getName());
        plantTreeLtName.setText(plantTree.getNameLt());
        // Initial background from the item's own selected flag, using the same highlight as
        // expansion.
        view.setBackgroundColor(plantTree.isSelect() ? Color.parseColor("#90FDFFA0") : Color.WHITE);
        // Remembered so onExpansionChanged can recolour this row.
        rowView = view;
        return view;
    }
    public String getNodeType() {
        return nodeType;
    }

    public void setOnTreeItemClickListener(OnTreeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setNodeType(String taxonRank) {
        this.nodeType = taxonRank;
    }

}
