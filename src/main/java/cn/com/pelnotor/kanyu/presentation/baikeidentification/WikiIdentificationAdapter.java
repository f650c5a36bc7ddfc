/*
 * Binds NeedIdentify entries into grid cells inflated from item_wiki_identification_layout, and a
 * tap on a cell opens the identification detail screen. setData hands the list to the base
 * adapter. bindItem takes the entry at that position from getData and sets it on the cell's data
 * binding. The click listener forwards the entry's two names and creation time to
 * WikiIdentificationDetailActivity2.start.
 */
package cn.com.pelnotor.kanyu.presentation.baikeidentification;

import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemWikiIdentificationLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.baike.WikiIdentificationDetailActivity2;

import java.util.List;

import zenvavik.bean.NeedIdentify;

public class WikiIdentificationAdapter extends
        BaseRecyclerAdapter<NeedIdentify, WikiIdentificationAdapter.WikiIdentificationViewHolder> {
    public WikiIdentificationAdapter(List<NeedIdentify> data) {
        setData(data);
    }

    @Override
    public void bindItem(WikiIdentificationViewHolder viewHolder, int position) {
        NeedIdentify identify = getData().get(position);
        // A null entry gets neither a binding update nor a click listener.
        if (identify != null) {
            viewHolder.getBinding().setIdentify(identify);
            // The listener captures this bind's entry, so a recycled cell always opens the item it
            // currently shows.
            viewHolder.itemView.setOnClickListener(v -> {
                WikiIdentificationDetailActivity2.start(viewHolder.itemView.getContext(),
                        identify.getNameCn(), identify.getNameLt(), identify.getCreationTime());
            });
        }
    }

    @Override
    public WikiIdentificationViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new WikiIdentificationViewHolder(inflateBinding(viewGroup, R.layout.item_wiki_identification_layout));
    }

    /**
     * An inner holder that passes the inflated binding to the base holder; bindItem reaches it
     * again through getBinding.
     */
    public class WikiIdentificationViewHolder extends BaseRecyclerViewHolder<ItemWikiIdentificationLayoutBinding> {

        public WikiIdentificationViewHolder(ItemWikiIdentificationLayoutBinding binding) {
            super(binding);
        }
    }
}
