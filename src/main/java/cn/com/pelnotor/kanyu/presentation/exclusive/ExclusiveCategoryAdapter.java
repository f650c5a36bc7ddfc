/*
 * Shows product categories as a vertical list in which exactly one row, chosen by
 * selectedPosition, is drawn as selected. Rows are bound from the caller's list, which the adapter
 * holds by reference, so the owner must notify after changing it. A click does not change the
 * selection by itself. It only reports the item and position to the registered listener, and the
 * owner is expected to call setSelectedPosition in response.
 */
package cn.com.pelnotor.kanyu.presentation.exclusive;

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

import zenvavik.bean.ProductCategories;

public class ExclusiveCategoryAdapter extends RecyclerView.Adapter<ExclusiveCategoryAdapter.ThemeCategoryViewHolder> {

    private List<ProductCategories> categories;

    public interface OnItemClickListener {
        void onItemClick(ProductCategories item, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first category is highlighted before any click.
     */
    private int selectedPosition = 0;

    public ExclusiveCategoryAdapter(List<ProductCategories> categories) {
        this.categories = categories;
    }

    /**
     * The clicked view is not used; with no listener registered, clicks are ignored.
     */
    private void onItemClicked(final ProductCategories item, int position, final View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    public ExclusiveCategoryAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeCategoryViewHolder holder, int position) {
        ProductCategories item = categories.get(position);
        holder.bind(item, selectedPosition == position);
        // The lambda captures the position at bind time, which stays valid because every selection
        // change rebinds all rows.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(item, position, v);
        });
    }

    @Override
    public @NonNull
    ThemeCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.exclusive_category_item, parent, false);
        return new ThemeCategoryViewHolder(root);
    }

    public void setOnItemClickListener(ExclusiveCategoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return categories != null ? categories.size() : 0;
    }

    static class ThemeCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exclusive_category_layout)
        LinearLayout mLayout;
        @BindView(R.id.exclusive_category_view)
        View mView;
        @BindView(R.id.exclusive_category_title)
        TextView mTitle;
        private Context context;

        public ThemeCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        /**
         * A selected row gets a white background and a visible indicator. Other rows get a grey
         * background, and their indicator is INVISIBLE, not GONE, so the row keeps its width and
         * the title does not shift when the selection moves.
         */
        public void bind(ProductCategories item, boolean selected) {
            if (selected) {
                mLayout.setBackgroundColor(Color.WHITE);
                mView.setVisibility(View.VISIBLE);
            } else {
                mLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));
                mView.setVisibility(View.INVISIBLE);
            }
            mTitle.setText(item.getCategoryName());
        }
    }


}
