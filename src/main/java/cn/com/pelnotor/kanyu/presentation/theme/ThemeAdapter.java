/*
 * Shows DiaryTopic rows with a thumbnail, the title between # marks, the post count and an
 * optional check box. Each tap goes to the shared OnItemClickListener. In selection mode the tap
 * also flips the topic's own selected flag and the row's check box. The selection is kept on the
 * DiaryTopic objects, so bind restores it when a row is recycled.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import java.util.List;

import zenvavik.bean.DiaryTopic;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private ThemeActivity.OnItemClickListener listener;

    /**
     * Read on every bind and click, so existing rows only show or hide their check boxes after a
     * rebind, for example through notifyDataSetChanged.
     */
    private boolean selectionMode = false;

    private List<DiaryTopic> topics;

    public ThemeActivity.OnItemClickListener getListener() {
        return listener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setListener(ThemeActivity.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public ThemeAdapter(List<DiaryTopic> topics) {
        this.topics = topics;
    }

    @Override
    @NonNull
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.theme_item, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        DiaryTopic diaryTopic = topics.get(position);
        holder.bind(diaryTopic, selectionMode);
        // The listener receives the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> onItemClicked(diaryTopic, position, holder, v));
    }

    /**
     * The listener runs before the flag flips, so it sees the old value. Example: a topic whose
     * selected is null is treated as false, flips to true and checks the box.
     */
    private void onItemClicked(DiaryTopic diaryTopic, int position, ThemeViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemClick(diaryTopic, position);
        }
        if (selectionMode) {
            // 切换它的选择状态
            if (diaryTopic.getSelected() == null) {
                diaryTopic.setSelected(false);
            }
            diaryTopic.setSelected(!diaryTopic.getSelected());
            holder.mCb.setChecked(diaryTopic.getSelected());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return topics != null ? topics.size() : 0;
    }


    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_iv)
        RoundRectImageView mIv;
        @BindView(R.id.theme_title)
        TextView mTitle;
        @BindView(R.id.theme_number)
        TextView mNumber;
        @BindView(R.id.theme_cb)
        SmoothCheckBox mCb;
        private Context context;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        /**
         * Each bind sets the image, both texts, the check box visibility and its checked state, so
         * a recycled row keeps none of the previous topic's values. A null selected flag shows as
         * unchecked.
         */
        public void bind(DiaryTopic topic, boolean selectionMode) {
            NbzGlide.with(context).load(topic.getThumbnailUrl()).into(mIv);
            mTitle.setText("#" + topic.getTitle() + "#");
            mNumber.setText("参与" + topic.getPostCount());
            if (selectionMode) {
                mCb.setVisibility(View.VISIBLE);
            } else {
                mCb.setVisibility(View.GONE);
            }
            if (topic.getSelected() != null) {
                mCb.setChecked(topic.getSelected());
            } else {
                mCb.setChecked(false);
            }
        }
    }

}
