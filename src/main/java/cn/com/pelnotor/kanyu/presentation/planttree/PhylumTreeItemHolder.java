/*
 * Builds the row view for a phylum-level node in the tree widget, showing its Chinese name, an
 * optional Latin name and counts of the lower ranks. The arrow image is kept in a field so that
 * onSelectionChanged can swap its icon later. The select button forwards the node to a listener,
 * and that listener must be set before createView runs.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.treeview.model.TreeNode;

import zenvavik.bean.PhylumTree;

/**
 *  门以及以上的物种分类
 */
public class PhylumTreeItemHolder extends TreeNode.BaseNodeViewHolder<PhylumTree> {

    private AppCompatImageView arrowImage;
    private OnTreeItemClickListener itemClickListener;

    public PhylumTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // createView assigns the arrow, so a selection change that arrives before the view is
        // built is ignored.
        if(arrowImage!=null){
            arrowImage.setImageResource(selected ? R.mipmap.tree_jian : R.mipmap.tree_jia);
        }
    }

    @Override
    public View createView(TreeNode node, PhylumTree value) {
        final  View view = LayoutInflater.from(context).inflate(R.layout.item_plant_tree_m_layout, null, false);
        TextView nameText =  view.findViewById(R.id.plant_tree_name);
        TextView contentText =  view.findViewById(R.id.plant_tree_content);
        arrowImage = view.findViewById(R.id.plant_tree_image);
        final TextView selectButton =  view.findViewById(R.id.select_button);
        // Visibility is decided once, at creation, so setting a listener afterwards does not show
        // the button on views already built.
        selectButton.setVisibility(itemClickListener==null?View.GONE:View.VISIBLE);

        selectButton.setOnClickListener(v -> {
            onSelectClick(value,node,v);
        });

        // Without a Latin name only the Chinese name shows; a Chinese name A with a Latin name B
        // renders as "A(B)".
        if(TextUtils.isEmpty(value.getPhylumLt())){
            nameText.setText(value.getPhylumCn());
        }else{
            nameText.setText(String.format("%s(%s)",value.getPhylumCn(),value.getPhylumLt()));
        }
        // Five counts are joined with Chinese rank suffixes, so 3, 10, 40, 200 and 900 render as
        // "3纲 10目 40科 200属 900种".
        contentText.setText(String.format("%d纲 %d目 %d科 %d属 %d种",
                value.getClassNum(),
                value.getOrderNum(),
                value.getFamilyNum(),
                value.getGenusNum(),
                value.getSpeciesNum()));
        return view;
    }

    private void onSelectClick(PhylumTree value, TreeNode node, View v) {
        // Passes the tree node's level, not a level taken from the data object, together with the
        // entity's id and Chinese name.
        if(itemClickListener!=null){
            itemClickListener.onTreeItemClick(value.getId(),node.getLevel(),value.getPhylumCn());
        }
    }

    public void setOnTreeItemClickListener(OnTreeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
