/*
 * Shows a list of questions as QuestionListViewHolder rows, all inflated from one layout. Holders
 * report removals and changes back through OnDataSetChangeCallback. Comment deletes and successful
 * votes update the Question object in place and then refresh the holder, without reloading from
 * the server.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.adapter.CommentListAdapter;
import cn.com.pelnotor.kanyu.presentation.question.QuestionListViewHolder;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.nest.User;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListViewHolder>
        implements OnDataSetChangeCallback {
    /**
     * The list passed to the constructor is kept as is, so removals here also change the caller's
     * list.
     */
    private List<Question> questions;

    public QuestionListAdapter(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Wires every holder action for one question; the listeners capture this holder and this
     * question.
     */
    private void bindItem(final QuestionListViewHolder holder, final Question question) {
        holder.rebindWithComments(question, new CommentListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteComment(long id) {
                // The comment is removed from the model first, so the vote stats and vote section
                // are redrawn from the updated question.
                question.removeCommentsById(id);
                holder.setVoteStats(question.getVote());
                holder.refreshVote(question);
            }
        });
        holder.bindItemClick(question);
        holder.bindLongClick(question, QuestionListAdapter.this);
        holder.bindPhotoClick(question);
        holder.bindVoteClick(question, new QuestionListViewHolder.OnVotedSuccess() {
            @Override
            public void onSuccess() {
                // A successful vote marks the question as voted, adds one to its total, and puts a
                // minimal User with the current id and nickname first in voteUsers, creating the
                // list if it is null. For example, a total of 4 becomes 5, with the current user
                // listed first.
                question.getVote().setVoted(true);
                question.getVote().setTotalPoints(question.getVote().getTotalPoints() + 1);

                User vu = new User();
                vu.setId(AccountCenter.getInstance().getUserId());
                vu.setNickname(UserUtils.getNickname());

                if (question.getVoteUsers() == null) {
                    ArrayList<User> vusers = new ArrayList<>();
                    question.setVoteUsers(vusers);
                }
                question.getVoteUsers().add(0, vu);

                holder.setVoteIcon(question.getVote());
                holder.setVoteStats(question.getVote());
                holder.refreshVote(question);
            }
        });
        holder.bindCommentClick(question);
    }

    @Override
    public void onBindViewHolder(QuestionListViewHolder holder, int position) {
        if (holder instanceof QuestionListViewHolder) {
            Question question = questions.get(position);
            // Photo capacity comes from the picture info count, so getPictureInfos must not be
            // null for any item.
            holder.resetPhotoCapacity(PhotosWidget.encodeCount(question.getPictureInfos().size()));
            holder.setDisplayMode(0);
            bindItem(holder, question);
        }
    }

    @Override
    public QuestionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diary_recommend, parent, false);
        return new QuestionListViewHolder(view);
    }

    @Override
    public void onViewRecycled(QuestionListViewHolder holder) {
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Positions outside the list are ignored. After the removal, the row now at the same
        // position is also notified as changed so it gets rebound.
        if (position >= 0 && questions != null && position < questions.size()) {
            questions.remove(position);

            notifyItemRemoved(position);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }
}
