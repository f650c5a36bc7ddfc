/*
 * Shows strings as labels, each built from the item_search_view layout. createItemView inflates a
 * new chip without a parent, createItemLayoutParams keeps it at its content size, and bindItemView
 * writes the keyword into its searchRecord text.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.databinding.ItemSearchViewBinding;

/**
 * Wrapping row of search keywords (history or hot searches), one tappable chip per keyword.
 */
public class SearchItemView extends BaseLabelView<String> {

    public SearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchItemView(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        return ItemSearchViewBinding.inflate(LayoutInflater.from(getContext())).getRoot();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View view, String keyword) {
        // bind looks the child views up on an already inflated root, so this works on any view
        // made by createItemView.
        ItemSearchViewBinding.bind(view).searchRecord.setText(keyword);
    }
}
