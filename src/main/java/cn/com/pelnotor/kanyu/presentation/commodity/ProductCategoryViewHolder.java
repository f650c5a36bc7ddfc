/*
 * Shows a grid of product categories as one row of a list. bindData stores the list, builds a
 * fresh CategoriesAdapter over it and sets the item click listener. Tapping a cell opens
 * CommodityActivity with that category's id and name, using the cell position to index the same
 * list the adapter draws from. The inner adapter inflates each cell once, keeps the cell's views
 * in a ViewHolder stored in its tag, and loads the category image with Glide.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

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
import cn.com.pelnotor.kanyu.widget.NestGridView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.CategoriesProduct;

import ptr.ptrview.HFRecyclerView;

public class ProductCategoryViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.categories_item_gv)
    NestGridView nestGridView;

    /**
     * Shared with the adapter, so a grid position is also a valid index here.
     */
    private List<CategoriesProduct> categories;
    private Context context;
    private CategoriesAdapter adapter;

    public ProductCategoryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(List<CategoriesProduct> categories) {
        this.categories = categories;
        // A new adapter is built on every bind, so the grid always shows the last list passed in.
        initAdapter();

        bindClickListeners();
    }

    private void bindClickListeners() {
        nestGridView.setOnItemClickListener(this::onCategoryClick);
    }

    private void onCategoryClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid, which counts through the adapter over this same list.
        CategoriesProduct categoriesProduct = categories.get(position);
        CommodityActivity.start(context, categoriesProduct.getId(), categoriesProduct.getName());
    }

    class CategoriesAdapter extends ArrayAdapter<CategoriesProduct> {
        private List<CategoriesProduct> categories;
        private LayoutInflater inflater;
        private Context context;

        public CategoriesAdapter(@NonNull Context context, @NonNull List<CategoriesProduct> data) {
            // Resource id 0 is passed because getView is overridden and inflates its own layout.
            super(context, 0, data);
            this.categories = data;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Nullable
        @Override
        public CategoriesProduct getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an exception.
            return categories != null ? categories.size() : 0;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            CategoriesProduct item = categories.get(position);
            ViewHolder viewHolder;

            // A holder is inflated and bound only for a new cell; a recycled cell reuses the
            // holder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.identfication_categories_item_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (item != null) {
                viewHolder.categoriesItemTv.setText(item.getName());
                // The image is loaded only when a URL is present.
                if (item.getUrl() != null) {
                    Glide.with(context)
                            .load(item.getUrl())
                            .into(viewHolder.categoriesItemIv);
                }
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.categories_item_iv)
            ImageView categoriesItemIv;
            @BindView(R.id.categories_item_tv)
            TextView categoriesItemTv;

            /**
             * ButterKnife fills the two fields from the inflated cell view.
             */
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void initAdapter() {
        adapter = new CategoriesAdapter(context, categories);
        nestGridView.setAdapter(adapter);
    }
}
