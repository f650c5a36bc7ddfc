/*
 * Feeds headline items into a RecyclerView: each row inflates the item_headline data-binding
 * layout, has its Headline bound to it, and opens that headline through HeadLineUtils when tapped.
 */
package cn.com.pelnotor.kanyu.presentation.headline;

import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemHeadlineBinding;
import cn.com.pelnotor.kanyu.utils.HeadLineUtils;

import java.util.List;

import zenvavik.bean.Headline;

public class HeadLineAdapter extends BaseRecyclerAdapter<Headline, HeadLineAdapter.HeadLineViewHolder> {
    public HeadLineAdapter() {
    }

    /**
     * HeadLineFragment uses this form and passes in the list it pages into; the no-argument form
     * is filled later through setData.
     */
    public HeadLineAdapter(List<Headline> data) {
        setData(data);
    }

    @Override
    public HeadLineViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HeadLineViewHolder(inflateBinding(parent, R.layout.item_headline));
    }

    @Override
    public void bindItem(HeadLineViewHolder holder, final int position) {
        // A null entry is skipped, which leaves the holder's earlier binding and click listener in
        // place.
        final Headline headline = getData().get(position);
        if (headline != null) {
            holder.getBinding().setHeadline(headline);
            // The listener captures this row's headline, so a tap opens the item bound here and
            // does not read the list again.
            holder.itemView.setOnClickListener(v -> HeadLineUtils.openHeadline(holder.itemView.getContext(), headline));
        }
    }

    public static class HeadLineViewHolder extends BaseRecyclerViewHolder<ItemHeadlineBinding> {

        public HeadLineViewHolder(ItemHeadlineBinding binding) {
            super(binding);
        }
    }
}
