/*
 * Feeds a RecyclerView list of questions with an optional header at adapter position 0, shown
 * through FilterViewHolder. When the header is set, every data position is shifted by one. Rows
 * bind through QuestionViewHolder. Clicks open question detail in a new task. The adapter passes
 * itself as long-click callback, so holders can report row removal or change through
 * OnDataSetChangeCallback.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.OnDataSetChangeCallback;

import java.util.List;

import zenvavik.bean.Question;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnDataSetChangeCallback {
    class FilterViewHolder extends RecyclerView.ViewHolder {

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static final String TAG = QuestionAdapter.class.getName();
    /**
     * Returned only for the header row. It differs from the default view type 0 that question rows
     * get.
     */
    private static final int VIEW_TYPE_FILTER = 0x12;

    private List<Question> questions;

    private View headerView;

    private boolean filterEnabled = true;
    private String[] filters;

    public QuestionAdapter(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Offset between adapter positions and list indexes, 1 when a header is set and 0 otherwise.
     */
    private int hasHeader() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuestionViewHolder) {
            // Converts the adapter position to a list index. For example, with a header, adapter
            // position 3 reads questions.get(2).
            final Question question = questions.get(position - hasHeader());
            final QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            questionHolder.bind(question);
            questionHolder.showContent(filterEnabled, filters);
            questionHolder.setPhotoClickListener();
            questionHolder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuestionDetailActivity.startNewTask(holder.itemView.getContext(), question.getId());
                }
            });
            questionHolder.setLongClickCallback(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_FILTER) {
            // The same header view instance is wrapped each time, so it backs only one row.
            return new FilterViewHolder(headerView);
        }
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_question_topic, viewGroup, false);
        return new QuestionViewHolder(v);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Images are released only for rows that are being recycled and not removed.
        if (!((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved() &&
                holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).recycleImages();
        }
    }

    /**
     * A null header is ignored, so the header cannot be cleared here. Setting one tags it and
     * refreshes the whole list.
     */
    public void setHeaderView(View headerView) {
        if (headerView != null) {
            this.headerView = headerView;
            this.headerView.setTag("RecyclerViewConstants.TAG_INVALID_DECORATION");
            notifyDataSetChanged();
        }
    }

    /**
     * New filter settings take effect when rows are next bound. No refresh is triggered here.
     */
    public void setFilters(boolean enabled, String... filters) {
        this.filterEnabled = enabled;
        this.filters = filters;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        // Ignores negative positions, a null list and positions at or past the last row, including
        // the header offset.
        if (position < 0 || questions == null || position >= questions.size() + hasHeader()) return;

        questions.remove(position - hasHeader());
        // After the removal the same position holds the following row, and notifyItemChanged
        // rebinds it.
        notifyItemRemoved(position);
        notifyItemChanged(position);
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return questions.size() + (headerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return VIEW_TYPE_FILTER;
        }
        // Question rows get the default type from the base class.
        return super.getItemViewType(position);
    }
}
