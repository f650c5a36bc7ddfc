/*
 * Shows a list of theme categories in which one row, chosen by selectedPosition, is drawn as
 * highlighted. onCreateViewHolder inflates each row, and the holder's bind fills it with the title
 * and a selected flag. A click on a row passes its category and position to the listener, if one
 * is set. A click does not move the highlight by itself: the caller must call setSelectedPosition,
 * which redraws every row.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.ThemeCategory;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<ThemeCategoryAdapter.ThemeCategoryViewHolder> {
    private List<ThemeCategory> categories;

    /**
     * Starts at 0, so the first category is highlighted before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    private ThemeActivity.OnItemClickListener itemClickListener;

    public ThemeCategoryAdapter(List<ThemeCategory> categories) {
        this.categories = categories;
    }

    private void dispatchItemClick(ThemeCategory category, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(category, position);
        }
    }

    public ThemeActivity.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeCategoryViewHolder holder, int position) {
        ThemeCategory category = categories.get(position);
        holder.bind(category, selectedPosition == position);
        // The category and position passed to the listener are the ones captured when this row was
        // last bound.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(category, position, v));
    }

    @NonNull
    @Override
    public ThemeCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.theme_category_item, parent, false);
        return new ThemeCategoryViewHolder(inflate);
    }

    public void setItemClickListener(ThemeActivity.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row both clears the old highlight and draws the new one, since the
        // adapter does not track which row was highlighted before.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return categories != null ? categories.size() : 0;
    }

    static class ThemeCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_category_layout)
        LinearLayout mLayout;
        @BindView(R.id.theme_category_view)
        View mView;
        @BindView(R.id.theme_category_title)
        TextView mTitle;
        private Context context;

        public ThemeCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        public void bind(ThemeCategory category, boolean selected) {
            if (selected) {
                mLayout.setBackgroundColor(Color.WHITE);
                mView.setVisibility(View.VISIBLE);
            } else {
                mLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                // INVISIBLE keeps the indicator's space, unlike GONE, so titles stay aligned
                // between selected and unselected rows.
                mView.setVisibility(View.INVISIBLE);
            }
            mTitle.setText(category.getTitle());
        }
    }
}
