/*
 * Adapts a diary detail page to a RecyclerView. When a diary is set, position 0 is a diary header
 * row and every comment is shifted down by one; without a diary, the list holds comments only.
 * Header rows bind through DiaryViewHolder and comment rows through DiaryCommentViewHolder. The
 * adapter is passed to comment holders as the callback for item removal and change. The comment
 * list is kept by reference, so changes the owner makes to it appear after a notify call.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.adapter.CommentListAdapter;
import cn.com.pelnotor.kanyu.presentation.adapter.DiaryViewHolder;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Diary;

import ptr.ptrview.HFRecyclerView;

public class DiaryDetailsAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> implements OnDataSetChangeCallback {
    private Diary diary;
    private List<Comment> comments;
    private PageType pageType = null;

    /**
     * View type constants. TYPE_DIARY is returned only for position 0 while a diary is set.
     */
    private final int TYPE_DIARY = 0;
    private final int TYPE_COMMENT = 1;

    public DiaryDetailsAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    public PageType getPageType() {
        return pageType;
    }

    @Override
    public void onBindViewHolder(HFRecyclerView.HFViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_DIARY) {
            DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
            viewHolder.setPageType(pageType);
            viewHolder.updateImageMaxCount();
            // The photo area is sized from the diary's picture count, encoded by PhotosWidget,
            // before the diary is bound.
            viewHolder.resetPhotoCapacity(PhotosWidget.encodeCount(diary.getPictureInfos().size()));
            viewHolder.bindDiaryWithComments(diary, true, new CommentListAdapter.OnDeleteListener() {
                @Override
                public void onDeleteComment(long commentId) {
                    // Deleting a comment in the header's comment preview updates the diary, then
                    // refreshes the shown comment count and vote bar from it.
                    diary.removeCommentsById(commentId);
                    viewHolder.setCommentCount(diary.getVote().getTotalCommentsNum());
                    viewHolder.bindDiaryVote(diary);
                }
            });
            viewHolder.setDiaryPhotoClickListener(diary);
            viewHolder.setDiaryVoteListener(diary);
            viewHolder.setDiaryCommentClick(diary);
            viewHolder.setDiaryLongClickMenu(diary);
        } else {
            // With a diary set, position 3 reads the comment at index 2.
            DiaryCommentViewHolder commentHolder = (DiaryCommentViewHolder) holder;
            // Position 0 is the diary header when a diary is set, comments follow it
            Comment comment = comments.get(diary == null ? position : position - 1);
            commentHolder.bindComment(comment);
            commentHolder.bindChildComments(comment);
            commentHolder.bindLinkPost(comment);
            commentHolder.setDiary(diary);
            commentHolder.bindAvatarClick(comment);
            commentHolder.bindItemClick(comment, this);
            commentHolder.bindItemLongClick(comment, this);
            commentHolder.bindVoteClick(comment);
            commentHolder.bindReward(comment);
            commentHolder.bindPhotosClick(comment);
        }
    }

    @Override
    public HFRecyclerView.HFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DIARY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_recommend, parent, false);
            return new DiaryViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list_new, parent, false);
            return new DiaryCommentViewHolder(itemView);
        }
    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getItemCount() {
        // For 20 comments and a diary this gives 21 rows. An empty comment list with a diary still
        // shows the header.
        return comments.size() + (diary == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && diary != null) {
            return TYPE_DIARY;
        }
        return TYPE_COMMENT;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Position 0 is the header, when a diary is set, and is never removed.
     */
    @Override
    public void onItemRemoved(int position) {
        // With a diary set, position 1 maps to comment index 0, while position 0 maps to -1 and is
        // ignored. The comment is then removed from the list by object, and the row is notified.
        int index = diary == null ? position : position - 1;
        if (index < 0) {
            return;
        }
        Comment comment = comments.get(index);
        comments.remove(comment);
        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }
}
