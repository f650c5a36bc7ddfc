/*
 * Lists contributed galleries in a display mode fixed at construction, with extra space below the
 * last cell. Each bind first rewrites the cell's layout params and then passes the gallery and the
 * mode to ContributingViewHolder. A null list yields zero items, so onBindViewHolder is never
 * reached and never reads the list's size.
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

import zenvavik.bean.ContributingGallery;

public class ContributingAdapter extends RecyclerView.Adapter<ContributingViewHolder> {
    /**
     * Set once in the constructor and passed unchanged to every bind.
     */
    private int displayMode;
    private List<ContributingGallery> galleries;

    public ContributingAdapter(List<ContributingGallery> galleries, int displayMode) {
        this.displayMode = displayMode;
        this.galleries = galleries;
    }

    @Override
    public void onBindViewHolder(@NonNull ContributingViewHolder holder, int position) {
        // Only the final position gets a 15dp bottom margin; with five galleries, that is position
        // 4.
        if (position == galleries.size() - 1) {
            final FrameLayout.LayoutParams params
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = ScreenUtil.dp2px(holder.itemView.getContext(), 15f);
            holder.itemView.setLayoutParams(params);
        } else {
            final FrameLayout.LayoutParams params
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(params);
        }
        holder.bind(galleries.get(position), displayMode);
    }

    @NonNull
    @Override
    public ContributingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contributing_list, parent, false);
        return new ContributingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return galleries == null ? 0 : galleries.size();
    }
}
