/*
 * Lists a product detail page as a RecyclerView, with the product at position 0 and comments at
 * every later position. The view type comes only from the position, and each bind casts the holder
 * to match, then binds only if the item has the expected bean type. It also receives data-change
 * callbacks from comment holders and turns them into the matching notify calls.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.ProductsInfo;

import ptr.ptrview.HFRecyclerView;

/**
 * just override the method for product CommodityDetailViewHolder.
 * Comments as default viewHolder
 */
public class CommodityDetailAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {

    /**
     * View type codes; getItemViewType returns productType only for position 0, and
     * onCreateViewHolder maps it back to a holder.
     */
    private final int productType = 0;
    private final int commentType = 1;
    private Activity activity;
    private List<MultiItemBean> items;

    public CommodityDetailAdapter(Activity activity, List<MultiItemBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
        if (holder.getItemViewType() == productType) {
            CommodityDetailViewHolder productHolder = (CommodityDetailViewHolder) holder;
            // If position 0 holds something other than a ProductsInfo, the holder is left unbound
            // instead of failing on a cast.
            if (items.get(position) instanceof ProductsInfo){
                productHolder.bindProduct((ProductsInfo) items.get(position));
                productHolder.bindCommentClick(activity);
                productHolder.bindCopyOnLongClick();
            }
        } else {
            CommodityCommentViewHolder commentViewHolder = (CommodityCommentViewHolder) holder;
            if (items.get(position) instanceof Comment){
                Comment comment = (Comment) items.get(position);
                commentViewHolder.bindComment(comment);
                commentViewHolder.bindChildComments(comment);
                commentViewHolder.bindLinkPost(comment);
                commentViewHolder.setUserNameClickListener(comment);
                // The adapter passes itself as the callback, so comment holders can report
                // removals and changes back through onItemRemoved and onItemChanged.
                commentViewHolder.setCommentClickListener(comment,this);
                commentViewHolder.setCommentLongClickListener(comment,this);
                commentViewHolder.setVoteClickListener(comment);
                commentViewHolder.setPhotoClickListener(comment);
                commentViewHolder.bindReward(comment);
            }

        }
    }

    @NonNull
    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == productType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_detail, parent, false);
            return new CommodityDetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_new, parent, false);
            return new CommodityCommentViewHolder(view);
        }
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Position 0 is the product entry and is never removed; negative positions are ignored as
        // well.
        if (position < 1){
            //第一个位置是商品的信息
            return;
        }

        MultiItemBean object = items.get(position);
        // The item is looked up and then removed by object, and equal items earlier in the list
        // would be matched first.
        items.remove(object);
        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? productType : commentType;
    }
}
