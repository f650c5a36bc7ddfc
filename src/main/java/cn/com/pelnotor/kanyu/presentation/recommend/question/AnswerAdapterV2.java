/*
 * Feeds a question detail list with an optional question header at position 0, followed by one row
 * per answer. The header exists only while question is non-null, which shifts every answer
 * position by one; getItemCount, getItemViewType, onBindViewHolder and onItemRemoved each apply
 * this offset. Answer rows take their view type from PhotosWidget.encodeCount of the thumbnail
 * count, so rows with different photo counts get different view types. The adapter also receives
 * the adopt and long-click callbacks of its answer rows and turns them into notify calls.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HandlerPageCallBack;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.answer.AnswerViewHolder;
import cn.com.pelnotor.kanyu.presentation.answer.ToAnswerActivity;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailViewHolder;
import cn.com.pelnotor.kanyu.widget.ExpandableTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;

import ptr.ptrview.HFRecyclerView;

public class AnswerAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnDataSetChangeCallback {

    /**
     * Header rows are recognised by this value in both onCreateViewHolder and onBindViewHolder.
     */
    private static final int VIEW_TYPE_QUESTION = 50;
    private HandlerPageCallBack pageCallBack;
    private List<Answer> answers;
    private Question question;
    /**
     * Holds adapter positions (header included) as strings, so remove(String) removes by value
     * instead of by index.
     */
    private List<String> expandedPositions;

    public AnswerAdapterV2(List<Answer> answers) {
        this.answers = answers;
        this.expandedPositions = new ArrayList<>();
    }




    private int getHeaderCount() {
        return question == null ? 0 : 1;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == VIEW_TYPE_QUESTION) {
            if (question != null) {
                QuestionDetailViewHolderV2 headViewHolder = (QuestionDetailViewHolderV2) holder;
                headViewHolder.bind(question);
                headViewHolder.bindPhotoClickAction();
                headViewHolder.bindCopyAction();
                headViewHolder.bindVoteUpAction();
                headViewHolder.bindOwnTopAction();
                headViewHolder.bindShopLinkAction();
            }
        } else {
            int index = position;
            // Converts the adapter position to an answer index, e.g. with a header, position 3
            // reads answers[2].
            if (question != null) index -= 1;
            final Answer answer = answers.get(index);
            AnswerViewHolderV2 viewHolder = (AnswerViewHolderV2) holder;
            viewHolder.bind(answer, question);
            // Restores expansion by adapter position so a recycled holder shows the state its row
            // had.
            viewHolder.setExpanded(expandedPositions.contains(String.valueOf(position)));
            viewHolder.setExpandStateListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    if (isExpanded) {
                        expandedPositions.add(String.valueOf(position));
                    } else {
                        // On collapse the list is scrolled back to this row when a page callback
                        // is set.
                        if(pageCallBack !=null){
              pageCallBack.scrollToPosition(position);
            }

                        expandedPositions.remove(String.valueOf(position));
                    }
                }
            });
            // The adapter itself handles these callbacks through OnDataSetChangeCallback.
            viewHolder.setAdoptClickListener(this);
            viewHolder.setVoteClickListener();
            viewHolder.setPhotoClickListener();
            viewHolder.setContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToAnswerActivity.start(v.getContext(), answer.getId(), v.getContext().getString(R.string.format_reply, answer.getUser().getNickname()));
                }
            });
            viewHolder.setContentLongClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HFRecyclerView.HFViewHolder viewHolder;
        if (viewType == VIEW_TYPE_QUESTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_detail_question_v2,
                    parent, false);
            viewHolder = new QuestionDetailViewHolderV2(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_answer_v2,
                    parent, false);
            // The view type passed on carries the encoded thumbnail count chosen in
            // getItemViewType.
            viewHolder = new AnswerViewHolderV2(view, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Holders of rows already removed are skipped so no state is reset on them.
        if (((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
            return; //面对RecyclerView支持None-Animation的情况删除的情况，删除的ViewHolder不再附加数据
        }
        if (holder instanceof AnswerViewHolder) {
            ((AnswerViewHolder) holder).clearState();
        } else if (holder instanceof IdentificationDetailViewHolder) {
            ((IdentificationDetailViewHolder) holder).releasePhotos();
        }
    }

    public void setPageCallBack(HandlerPageCallBack pageCallBack) {
        this.pageCallBack = pageCallBack;
    }

    /**
     * Setting or clearing the question adds or removes the header and shifts every answer position
     * by one; no notify call is made here.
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
        // The position is in adapter terms, header included, e.g. with a header and 3 answers,
        // valid positions run 0 to 3, and removing position 2 deletes answers[1].
        if (position < 0 || answers == null || position >= answers.size() + getHeaderCount()) {
            return;
        }
        answers.remove(position - getHeaderCount());
        notifyItemRemoved(position);
        // The header shows the answer count, so it is decremented and row 0 is rebound.
        if (question != null) {
            question.setAnswerCount(question.getAnswerCount() - 1);
            notifyItemChanged(0);
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {
        int count = answers.size();
        if (question != null) count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_QUESTION;
        // Position 0 is the header only when a question is set; every other row takes its type
        // from its answer's thumbnail count.
        if (question == null || position != 0) {
            int index = question != null ? position - 1 : position;
            int thumbnailsCount = answers.get(index).getThumbnails().size();
            viewType = PhotosWidget.encodeCount(thumbnailsCount);
        }
        return viewType;
    }
}
