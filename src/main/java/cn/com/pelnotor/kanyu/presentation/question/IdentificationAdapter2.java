/*
 * A RecyclerView adapter that shows a question's answers through AnswerViewHolder. It also serves
 * as each holder's OnDataSetChangeCallback, so holders can ask it to refresh, change or remove
 * rows. The list is kept by reference, so removals also change the caller's list. setQuestion
 * should be called before rows are bound; otherwise holders receive a null question.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;
import cn.com.pelnotor.kanyu.presentation.answer.AnswerViewHolder;

import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Question;

public class IdentificationAdapter2 extends RecyclerView.Adapter<AnswerViewHolder> implements OnDataSetChangeCallback {

    private static final String TAG = "AnswerAdapterV2";
    private static final int MAX_ANSWER_COUNT = 50;
    private Question question;
    private List<Answer> answers;

    public IdentificationAdapter2(List<Answer> answers) {
        this.answers = answers;
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        Answer answer = answers.get(position);
        // Registration happens again on every bind, so a recycled holder always reports to this
        // adapter and has its listeners set for the current answer.
        holder.setDataSetChangeCallback(this);
        holder.bind(answer, question);
        holder.setLongClickListener();
        holder.setAdoptClickListener(this);
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_answer, parent, false);
        // getItemViewType is not overridden, so viewType is always RecyclerView's default of 0.
        return new AnswerViewHolder(itemView, viewType);
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public void onDataSetChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Negative, out-of-range or list-less positions are ignored.
        if (position < 0 || this.answers == null) return;
        if (position >= this.answers.size()) return;
        this.answers.remove(position);
        notifyItemRemoved(position);
        if (question != null) {
            // Decrements the question's answer count (for example, 5 becomes 4), then refreshes
            // every row, since bound rows also receive the question.
            question.setAnswerCount(question.getAnswerCount() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChanged(int position) {
        this.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, or this throws.
        return answers.size();
    }
}
