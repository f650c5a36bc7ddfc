/*
 * Shows diary topics as rows with a title and a banner cover; tapping a row opens
 * DiaryTopicPosterTwoActivity with that topic. The adapter keeps the caller's list by reference,
 * so pages the fragment appends to its list reach the adapter through that reference. setDiaries
 * swaps the list without notifying, so callers must trigger the redraw themselves.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.List;

import zenvavik.bean.DiaryTopic;

public class TopicHistoryAdapter extends RecyclerView.Adapter<TopicHistoryAdapter.ViewHolder> {


    private List<DiaryTopic> diaries;

    public List<DiaryTopic> getDiaries() {
        return diaries;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(diaries.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_history_item, parent, false);
        return new ViewHolder(inflate);
    }

    public void setDiaries(List<DiaryTopic> diaries) {
        this.diaries = diaries;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the no-argument constructor can be used before any
        // list is set.
        return diaries == null ? 0 : diaries.size();
    }

    public TopicHistoryAdapter(List<DiaryTopic> diaries) {
        this.diaries = diaries;
    }

    public TopicHistoryAdapter() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RoundRectImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.topic_title);
            imageView = itemView.findViewById(R.id.topic_image);
        }

        /**
         * A new click listener is set on each bind, so a recycled row opens the topic it currently
         * shows, not the one it showed before.
         */
        public void bind(final DiaryTopic diaryTopic) {
            titleView.setText(diaryTopic.getTitle());
            String coverUrl = diaryTopic.getBannerCoverUrl();
            // A null or empty banner URL clears the recycled row's cover and its pending load. The
            // clear goes through an image view target, which finds the request under the tag id
            // that NbzGlide sets; clear(View) looks under another one.
            if (!TextUtils.isEmpty(coverUrl)) {
                // clearOnDetach tells Glide to clear this request when the view is detached from
                // its window.
                NbzGlide.with(imageView.getContext()).load(coverUrl).clearOnDetach().into(imageView);
            } else {
                NbzGlide.with(imageView.getContext()).clear(new DrawableImageViewTarget(imageView));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiaryTopicPosterTwoActivity.startWithTopic(v.getContext(), diaryTopic);
                }
            });
        }
    }
}
