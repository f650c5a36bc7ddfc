/*
 * Feeds a two-column photo grid, with one card per PlantPhoto in the supplied list.
 * onCreateViewHolder inflates item_contributing_list, and onBindViewHolder passes each photo and
 * the fixed column width to ContributingWikiViewHolder.bind. The list is kept by reference, not
 * copied, so the caller's later changes to it appear after a data-change notification.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import java.util.List;

import zenvavik.bean.PlantPhoto;

/**
 * 贡献图库adapter
 */
public class ContributingWikiAdapter extends RecyclerView.Adapter<ContributingWikiViewHolder> {
    /**
     * Column width in pixels, shared by every item; the holder derives each image's height from
     * it.
     */
    private int itemWidth;
    private List<PlantPhoto> photos;

    public ContributingWikiAdapter(List<PlantPhoto> list, int width) {
        this.itemWidth = width;
        this.photos = list;
    }

    @Override
    public void onBindViewHolder(@NonNull final ContributingWikiViewHolder holder, int position) {
        // Only the last item gets a 15dp bottom margin, leaving space under the grid. Every other
        // item gets fresh params without a margin, because a recycled holder that once showed the
        // last item would otherwise keep that margin.
        if (position == photos.size() - 1) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dp2px((holder.itemView.getContext()),
                    15f));
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
        }
        holder.bind(photos.get(position), itemWidth);
    }

    @NonNull
    @Override
    public ContributingWikiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contributing_list,
                viewGroup, false);
        return new ContributingWikiViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return photos == null ? 0 : photos.size();
    }
}
