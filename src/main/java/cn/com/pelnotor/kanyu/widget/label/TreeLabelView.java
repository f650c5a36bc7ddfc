/*
 * Shows the LevelInfo entries of a WikiDetail as labels from the item_tree_label layout. Each
 * label is sized to its content and shows the level's getNameCn text.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.databinding.ItemTreeLabelBinding;

import zenvavik.bean.WikiDetail;

/**
 * Wrapping row of classification tree names (kingdom, phylum, ... genus), one label each.
 */
public class TreeLabelView extends BaseLabelView<WikiDetail.LevelInfo> {

    public TreeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreeLabelView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        return ItemTreeLabelBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View view, WikiDetail.LevelInfo level) {
        // Each call overwrites the text, so binding the same view twice leaves the last level's
        // name.
        ItemTreeLabelBinding.bind(view).treeName.setText(level.getNameCn());
    }
}
