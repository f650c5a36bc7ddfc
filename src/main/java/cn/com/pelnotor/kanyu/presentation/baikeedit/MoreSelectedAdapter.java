/*
 * A recycler adapter for the multiple-choice rows. Each row shows a BaikeSelected item, gets a
 * shaded background and selected state when its flag is set, and flips that flag on tap. Because
 * the flag is stored on the item, the activity reads the choices from getData without touching the
 * views.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import android.graphics.Color;
import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.data.BaikeSelected;
import cn.com.pelnotor.kanyu.databinding.ItemBaikeMoreSelectedBinding;

import java.util.List;

public class MoreSelectedAdapter extends BaseRecyclerAdapter<BaikeSelected,
        MoreSelectedAdapter.MoreSelectedViewHolder> {

    public MoreSelectedAdapter(List<BaikeSelected> list) {
        setData(list);
    }

    @Override
    public void bindItem(MoreSelectedViewHolder holder, int position) {
        List<BaikeSelected> items = getData();
        // A position past the end of the data binds nothing and leaves the row as it was.
        if (items != null && items.size() > position) {
            BaikeSelected item = items.get(position);
            holder.getBinding().setItem(item);
            holder.getBinding().setSelectedState(item.isSelected());
            // The listener is set again on every bind, so a recycled row always toggles the item
            // now at its position.
            holder.itemView.setBackgroundColor(item.isSelected()
                    ? Color.parseColor("#F5F6F7") : Color.WHITE);
            // The click flips the item's own flag, so the state follows the data rather than the
            // view. The background colour is set when a row is bound and again here on click.
            holder.itemView.setOnClickListener(v -> {
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#F5F6F7"));
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                }
                holder.getBinding().setSelectedState(item.isSelected());
            });
        }
    }

    @Override
    public MoreSelectedViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on inflateBinding returning the binding generated for the layout it is
        // given.
        ItemBaikeMoreSelectedBinding binding =
                (ItemBaikeMoreSelectedBinding) inflateBinding(parent, R.layout.item_baike_more_selected);
        return new MoreSelectedViewHolder(binding);
    }

    public class MoreSelectedViewHolder extends BaseRecyclerViewHolder<ItemBaikeMoreSelectedBinding> {

        /**
         * 绑定 ItemBaikeMoreSelectedBinding 中的控件
         *
         * @param binding 绑定 ItemBaikeMoreSelectedBinding 中的控件
         */
        public MoreSelectedViewHolder(ItemBaikeMoreSelectedBinding binding) {
            super(binding);
        }
    }

}
