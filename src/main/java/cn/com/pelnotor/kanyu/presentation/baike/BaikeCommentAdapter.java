/*
 * Binds a list of Comment objects to rows inflated from item_comment_list_new. Each bind step is
 * delegated to BaikeCommentViewHolder, one call per part of the row. The adapter passes itself as
 * the OnDataSetChangeCallback to the click and long-click bindings, so a holder can report a
 * deletion and have the row dropped from the shared list.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;

import java.util.List;

import zenvavik.bean.Comment;

public class BaikeCommentAdapter extends RecyclerView.Adapter<BaikeCommentViewHolder> implements OnDataSetChangeCallback {

    /**
     * The list is held by reference, so removals here also change the list the caller passed in.
     */
    private List<Comment> comments;

    public BaikeCommentAdapter(List<Comment> comments) {
        this.comments = comments;
    }


    @Override
    public void onBindViewHolder(@NonNull BaikeCommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.bindUser(comment);
        holder.bindReplies(comment);
        holder.bindLinkPost(comment);
        holder.bindUserClick(comment);
        holder.bindItemClick(comment,this);
        holder.bindLongClick(comment,this);
        holder.bindVoteClick(comment);
        holder.bindPhotos(comment);
        holder.bindReward(comment);
    }

    @NonNull
    @Override
    public BaikeCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_new, parent, false);
        return new BaikeCommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return comments!=null?comments.size():0;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Looks up the comment at the reported index, then removes it with remove(Object), which
        // drops the first equal element. Example: removing index 2 of five comments shifts the old
        // index 3 into slot 2.
        Comment comment=comments.get(position);
        comments.remove(comment);
        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }
}
