/*
 * Builds a two-level list. Each top row shows a region name, its count and a type label, and holds
 * its own RecyclerView of basin items driven by RiverItemAdapter. The nested list's style comes
 * from the type: 3 becomes 1, 4 becomes 2, and anything else becomes 0. Tapping the title row
 * expands or collapses the nested list and swaps the arrow image.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemRiverTitleLayoutBinding;

import java.util.List;

import zenvavik.bean.BasinItem;
import zenvavik.bean.RiverList;

/**
 * 流域树第一层列表的Adapter
 */
public class RiverAdapter extends BaseRecyclerAdapter<RiverList,RiverAdapter.RiverTitleViewHolder> {

    public RiverAdapter(List<RiverList> riverList) {
        setData(riverList);
    }


    @Override
    public void bindItem(RiverTitleViewHolder holder, int position) {
        RiverList item = getData().get(position);
        // A null entry skips every step, so a recycled row keeps its previous text and nested
        // list.
        if (item != null) {
            // For example, name 长江 with 12 counts and type 1 produces "长江(12个流域)".
            String text = String.format("%s(%d个%s)", item.getName(), item.getCounts(), getTypeLabel(item.getType()));
            holder.getBinding().setText(text);
            // A new nested adapter is built on every bind, so a recycled holder shows the current
            // item's basins.
            holder.bindItems(item.getBasinItems(),toItemStyle(item.getType()));
            // The toggle reads the nested list's current visibility when clicked. GONE becomes
            // VISIBLE with the sanjiaoxia image, and any other state becomes GONE with
            // sanjiaoshang.
            holder.getBinding().titleLayout.setOnClickListener(v->{
                if (holder.getBinding().titleRecyclerView.getVisibility() == View.GONE) {
                    holder.getBinding().titleImage.setImageResource(R.mipmap.sanjiaoxia);
                    holder.getBinding().titleRecyclerView.setVisibility(View.VISIBLE);

                }else {
                    holder.getBinding().titleImage.setImageResource(R.mipmap.sanjiaoshang);
                    holder.getBinding().titleRecyclerView.setVisibility(View.GONE);
                }
            });
        }

    }


    @Override
    public RiverTitleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row binding is inflated for this parent and handed to the holder, which exposes it
        // through getBinding().
        ItemRiverTitleLayoutBinding binding = inflateBinding(parent, R.layout.item_river_title_layout);
        return new RiverTitleViewHolder(binding);
    }

    /**
     * 流域水系
     */
    public class RiverTitleViewHolder extends BaseRecyclerViewHolder<ItemRiverTitleLayoutBinding> {


        public RiverTitleViewHolder(ItemRiverTitleLayoutBinding binding) {
            super(binding);
        }

        /**
         * A fresh adapter and a new vertical LinearLayoutManager are set on each call, replacing
         * whatever the nested list showed before.
         */
        public void bindItems(List<BasinItem> data,int type){
            RiverItemAdapter adapter = new RiverItemAdapter(data,type);
            getBinding().titleRecyclerView.setAdapter(adapter);
            getBinding().titleRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

    }

    /**
     * 根据流域树的类型传入不同的type
     * @param type 流域树的类型
     * @return 子列表的样式
     */
    private int toItemStyle(int type) {
        // Type 3 maps to style 1 and type 4 to style 2; every other type, including 2, uses style
        // 0.
        switch (type) {
            case 3:
                return 1;
            case 4:
                return 2;
            default:
                return 0;

        }

    }
    /**
     * Types 2, 3 and 4 get their own labels, and any other value, including 1, is labelled 流域.
     */
    private String getTypeLabel(int type) {
        switch (type) {
            case 2:
                return "区";
            case 3:
                return "海区";
            case 4:
                return "洋";
            default:
                return "流域";
        }

    }

}
