/*
 * RecyclerView adapter that shows comments in item_post_comment rows through PostViewHolder, and
 * also serves as the OnDataSetChangeCallback the holders report to after a long-click action. The
 * list is stored by reference, not copied, so removals here change the caller's list as well.
 */
package cn.com.pelnotor.kanyu.presentation.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;

import java.util.List;

import zenvavik.bean.Comment;

/**
 * 文章评论列表Adapter
 */

public class PostAdapter extends RecyclerView.Adapter<PostViewHolder> implements OnDataSetChangeCallback {
    private List<Comment> comments;

    public PostAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comment, parent, false);
        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, int position) {
        // position indexes directly into the shared list, so it must stay in step with
        // getItemCount.
        final Comment comment = comments.get(position);
        holder.bindComment(comment);
        // After a successful Belaud action the whole list is redrawn, since the callback passes no
        // position back.
        holder.bindBelaudClick(comment, new PostViewHolder.OnBelaudCallBack() {
            @Override
            public void onSuccess() {
                PostAdapter.this.notifyDataSetChanged();
            }
        });
        holder.bindLongClick(comment, this);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onDataSetChanged() {
        PostAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // The item is removed from the shared list before notifying, so the count already reflects
        // the removal when the view updates.
        comments.remove(position);
        PostAdapter.this.notifyItemRemoved(position);
        PostAdapter.this.notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position) {
        PostAdapter.this.notifyItemChanged(position);
    }
}
