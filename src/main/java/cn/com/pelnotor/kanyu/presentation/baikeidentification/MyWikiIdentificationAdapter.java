/*
 * Binds NeedIdentify entries into rows inflated from item_my_need_identify, and a tap on a row
 * opens the identification detail screen. The list goes to the base adapter through setData at
 * construction. bindItem reads the entry at that position from getData and pushes it into the
 * row's data binding. It then sets a click listener that passes the entry's two names and its
 * creation time to WikiIdentificationDetailActivity2.start.
 */
package cn.com.pelnotor.kanyu.presentation.baikeidentification;

import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemMyNeedIdentifyBinding;
import cn.com.pelnotor.kanyu.presentation.baike.WikiIdentificationDetailActivity2;

import java.util.List;

import zenvavik.bean.NeedIdentify;

public class MyWikiIdentificationAdapter extends
        BaseRecyclerAdapter<NeedIdentify, MyWikiIdentificationAdapter.MyWikiIdentificationViewHolder> {
    public MyWikiIdentificationAdapter(List<NeedIdentify> data) {
        setData(data);
    }

    @Override
    public void bindItem(MyWikiIdentificationViewHolder viewHolder, int position) {
        NeedIdentify identify = getData().get(position);
        // A null entry skips both the binding update and the click listener for that row.
        if (identify != null) {
            viewHolder.getBinding().setIdentify(identify);
            // The lambda captures this position's entry, so each rebind replaces the listener with
            // one for the current item.
            viewHolder.itemView.setOnClickListener(v -> {
                WikiIdentificationDetailActivity2.start(viewHolder.itemView.getContext(),
                        identify.getNameCn(), identify.getNameLt(), identify.getCreationTime());
            });
        }
    }

    @Override
    public MyWikiIdentificationViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyWikiIdentificationViewHolder(inflateBinding(viewGroup, R.layout.item_my_need_identify));
    }

    /**
     * An inner holder that only hands the inflated binding to the base holder, where bindItem
     * reads it back through getBinding.
     */
    public class MyWikiIdentificationViewHolder extends BaseRecyclerViewHolder<ItemMyNeedIdentifyBinding> {

        public MyWikiIdentificationViewHolder(ItemMyNeedIdentifyBinding binding) {
            super(binding);
        }
    }
}
