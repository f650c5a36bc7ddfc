/*
 * Feeds a RecyclerView with an optional question header row followed by one row per answer. When a
 * question is set, adapter position 0 is the header and every answer row sits one position later
 * than its list index, so each lookup subtracts the header count. Answer holders get this adapter
 * as their data-set callback, so they can report removals and changes back through onItemRemoved
 * and onItemChanged. Expanded rows are remembered by adapter position across rebinds.
 */
package cn.com.pelnotor.kanyu.presentation.answer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HandlerPageCallBack;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.listener.OnReplyToAnswerListener;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailViewHolder;
import cn.com.pelnotor.kanyu.widget.ExpandableTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;

import ptr.ptrview.HFRecyclerView;

/**
 * 答案列表
 */
public class IdentificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OnDataSetChangeCallback {
    private static final String TAG = "AnswerAdapterV2";
    /**
     * View type of the header row; getItemViewType checks for the header before asking encodeCount
     * for an answer row's type.
     */
    private static final int TYPE_QUESTION = 50;

    private List<Answer> answers;
    /**
     * Holds adapter positions as strings, not answer indices, so with a header the first answer is
     * stored as "1".
     */
    private List<String> expandedPositions;
    private Question question;
    private HandlerPageCallBack pageCallBack;
    private OnReplyToAnswerListener replyListener;

    public IdentificationAdapter(List<Answer> answers) {
        this.answers = answers;
        this.expandedPositions = new ArrayList<>();
    }

    public IdentificationAdapter(List<Answer> answers, OnReplyToAnswerListener replyListener) {
        this.answers = answers;
        this.expandedPositions = new ArrayList<>();
        this.replyListener = replyListener;
    }


    /**
     * One when a question is set, else zero; used to turn adapter positions into answer indices.
     */
    private int getHeaderCount() {
        return question == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_QUESTION) {
            if (question != null) {
                IdentificationDetailViewHolder questionDetailViewHolder = (IdentificationDetailViewHolder) holder;
                questionDetailViewHolder.bindQuestion(question);
                questionDetailViewHolder.bindVoteClick();
                questionDetailViewHolder.bindCopyLongClick();
                questionDetailViewHolder.bindCommentClick();
            }
        } else {
            // With a question set, position 3 reads answers.get(2); without one, it reads
            // answers.get(3).
            Answer answer = answers.get(question == null ? position : position - 1);
            AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
            answerHolder.setDataSetChangeCallback(this);
            answerHolder.bind(answer, question);
            // Restores the expanded look for a recycled holder, since the holder itself may have
            // last shown another row.
            answerHolder.setHighlighted(expandedPositions.contains(String.valueOf(position)));
            // The listener captures this bind's position; on collapse it scrolls back to the row
            // before forgetting it.
            answerHolder.setExpandStateListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        expandedPositions.add(String.valueOf(position));
                    } else {
                        if (pageCallBack != null) {
                            pageCallBack.scrollToPosition(position);
                        }
                        expandedPositions.remove(String.valueOf(position));
                    }
                }
            });
            answerHolder.setLongClickListener();
            answerHolder.setAdoptClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int position) {

        HFRecyclerView.HFViewHolder holder;
        // The int parameter receives the view type from getItemViewType, so answer holders are
        // built with their encoded type.
        if (position == TYPE_QUESTION) {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.question_detail_question, group, false);
            holder = new IdentificationDetailViewHolder(view);
        } else {
            View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_question_detail_answer, group, false);
            holder = new AnswerViewHolder(view, position);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Holders of removed items are left as they are; only rows still in the data have their
        // state or photos cleared.
        if (!params.isItemRemoved()) {
            if (holder instanceof AnswerViewHolder) {
                AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
                answerHolder.clearState();
            } else if (holder instanceof IdentificationDetailViewHolder) {
                IdentificationDetailViewHolder detailHolder = (IdentificationDetailViewHolder) holder;
                detailHolder.releasePhotos();
            }
        }
    }


    public void setPageCallBack(HandlerPageCallBack pageCallBack) {
        this.pageCallBack = pageCallBack;
    }

    /**
     * Nothing is notified here; the header appears or vanishes, and all answer positions shift by
     * one, only once the caller refreshes.
     */
    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Checks adapter positions, header included: with a question and 4 answers, positions 0 to
        // 4 pass and 5 returns early.
        if (position < 0 || answers == null || position >= answers.size() + getHeaderCount()) {
            return;
        }
        // Converts the adapter position to a list index before removing.
        answers.remove(position - getHeaderCount());
        notifyItemRemoved(position);
        //答案数量 -1，刷新 Question
        if (question != null) {
            // Keeps the header's answer count in step with the list, then rebinds everything so
            // the header shows it.
            question.setAnswerCount(question.getAnswerCount() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChanged(int position) {
        // The position is passed on unchanged, so callers must give an adapter position.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return answers.size() + (question != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (question != null && position == 0) {
            return TYPE_QUESTION;
        }
        // Answer rows are typed by their thumbnail count, so RecyclerView reuses holders only
        // among rows of the same encoded count; with a question, position 2 reads answers.get(1).
        return PhotosWidget.encodeCount(answers.get(question != null ? position - 1 : position).getThumbnails().size());
    }
}
