/*
 * Feed row showing theme categories in a NestGridView. setCategories stores the list, builds a new
 * CategoriesAdapter over it and installs a click listener. A tap opens DiaryCategoryActivity with
 * the chosen category's id and title. The inner ArrayAdapter inflates one cell per category,
 * reuses cells through a ViewHolder kept in the view tag, and loads thumbnails with Glide.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryCategoryActivity;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.ThemeCategory;

import ptr.ptrview.HFRecyclerView;

public class DiaryCategoryViewHolder extends HFRecyclerView.HFViewHolder {

    @BindView(R.id.categories_item_gv)
    NestGridView nestGridView;

    private Context context;

    private CategoriesAdapter categoriesAdapter;


    /**
     * The same list backs the adapter and the click handler, so a clicked grid position indexes it
     * directly.
     */
    private List<ThemeCategory> themeCategories;


    public DiaryCategoryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    private void bindItemClick() {
        nestGridView.setOnItemClickListener((parent, view, position, id) -> {
            onCategoryClick(parent, view, position, id);
        });
    }

    private void bindAdapter() {
        categoriesAdapter = new CategoriesAdapter(context, themeCategories);
        nestGridView.setAdapter(categoriesAdapter);
    }

    private void onCategoryClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeCategory category = themeCategories.get(position);
        DiaryCategoryActivity.launch(context, category.getId(), category.getTitle());
    }


    /**
     * Each call builds a fresh adapter. Rebinding a recycled holder with another list therefore
     * rebuilds the whole grid.
     */
    public void setCategories(List<ThemeCategory> themeCategories) {
        this.themeCategories = themeCategories;
        bindAdapter();
        bindItemClick();
    }


    class CategoriesAdapter extends ArrayAdapter<ThemeCategory> {
        private List<ThemeCategory> themeCategories;
        private Context context;
        private LayoutInflater inflater;

        public CategoriesAdapter(@NonNull Context context, @NonNull List<ThemeCategory> themeCategories) {
            // Resource 0 is passed because getView inflates its own layout.
            super(context, 0, themeCategories);
            this.themeCategories = themeCategories;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Nullable
        @Override
        public ThemeCategory getItem(int position) {
            return themeCategories.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero cells.
            return themeCategories != null ? themeCategories.size() : 0;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder viewHolder;
            ThemeCategory themeCategory = themeCategories.get(position);
            // A new cell is inflated, bound and tagged with its holder. A recycled cell gets its
            // holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.identfication_categories_item_layout,
                        parent,
                        false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (themeCategory != null) {
                viewHolder.categoriesItemTv.setText(themeCategory.getTitle());
                // The Glide load is skipped when a category has no thumbnail URL.
                if (themeCategory.getThumbnailUrl() != null) {
                    Glide.with(context).load(themeCategory.getThumbnailUrl()).into(viewHolder.categoriesItemIv);
                }
            }

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }


        class ViewHolder {
            @BindView(R.id.categories_item_tv)
            TextView categoriesItemTv;
            @BindView(R.id.categories_item_iv)
            ImageView categoriesItemIv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
