/*
 * Adapts a list of Similar records for a RecyclerView, binding each one to an item_similar_more
 * row. Tapping a row opens SimilarDetailActivity for that record's id.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemSimilarMoreBinding;
import cn.com.pelnotor.kanyu.databinding.ItemSimilarTwoBinding;

import java.util.List;

import zenvavik.bean.Similar;

public class SimilarAdapter extends BaseRecyclerAdapter<Similar,BaseRecyclerViewHolder> {

    public SimilarAdapter(List<Similar> similars){
        setData(similars);
    }

    @Override
    public BaseRecyclerViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the item_similar_more layout and holder. bindItem
        // depends on this when it casts the holder.
        return new SimilarAdapterMoreViewHolder((ItemSimilarMoreBinding) inflateBinding(viewGroup, R.layout.item_similar_more));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, int position) {
        List<Similar> similars=getData();
        // A null list, or a position at or past its end (e.g. position 3 in a list of 3), leaves
        // the row unbound instead of throwing.
        if (similars==null || similars.size()<=position){
            return;
        }
        final Similar similar = similars.get(position);
        ((SimilarAdapterMoreViewHolder)holder).getBinding().setSimilar(similar);
        // The listener captures this position's record. Rebinding a recycled holder replaces it,
        // so a tap always opens the id of the record currently shown.
        holder.getBinding().getRoot().setOnClickListener((v)->{
            SimilarDetailActivity.start(holder.getBinding().getRoot().getContext(),similar.getId());
        });
    }

    public class SimilarAdapterMoreViewHolder extends BaseRecyclerViewHolder<ItemSimilarMoreBinding> {

        public SimilarAdapterMoreViewHolder(ItemSimilarMoreBinding itemView) {
            super(itemView);
        }
    }

    public class SimilarAdapterTwoViewHolder extends BaseRecyclerViewHolder<ItemSimilarTwoBinding> {

        public SimilarAdapterTwoViewHolder(ItemSimilarTwoBinding itemView) {
            super(itemView);
        }
    }
}
