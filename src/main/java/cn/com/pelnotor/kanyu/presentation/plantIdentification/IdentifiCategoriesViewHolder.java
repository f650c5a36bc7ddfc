/*
 * Shows a user's categories as a grid of icon-and-name cells and opens
 * MyPostedIdentificationActivity for the one tapped. setCategories stores the list, builds a
 * CategoriesAdapter over it and attaches the click listener. setSelectionParams stores a mode and
 * location values that the listener reads at tap time. Mode 0 opens the category screen with type
 * 3; any other mode opens a filtered screen with type 4 that also carries the mode and the
 * location. The adapter and the listener read the same list, so a grid position indexes straight
 * into it.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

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
import cn.com.pelnotor.kanyu.presentation.recommend.MyPostedIdentificationActivity;
import cn.com.pelnotor.kanyu.widget.NestGridView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.UserCategories;

import ptr.ptrview.HFRecyclerView;

public class IdentifiCategoriesViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.categories_item_gv)
    NestGridView nestGridView;

    /**
     * Shared by the adapter and the click listener. It is replaced whole on each setCategories.
     */
    private List<UserCategories> categories;
    private CategoriesAdapter adapter;

    private Context context;

    /**
     * Zero picks the plain category screen in the click listener. It stays 0 until
     * setSelectionParams is called.
     */
    private int mode;

    /**
     * Passed unchanged to startWithFilter. These stay 0.0 until setSelectionParams runs.
     */
    private double latitude;
    private double longitude;
    private double accuracy;
    private double altitude;

    public IdentifiCategoriesViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    private void setItemClickListener() {
        nestGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows the list in order, so the grid position is the list index.
                UserCategories userCategories = categories.get(position);
                String categoriesName = userCategories.getName();

                // A name with any text around 其他类 is sent as 其他类 alone, matching the label getView
                // shows in the cell.
                if (userCategories.getName() != null && userCategories.getName().contains("其他类")) {
                    categoriesName = "其他类";
                }

                if(mode==0){
                    MyPostedIdentificationActivity.startWithCategory(context, 3
                            , userCategories.getId(), categoriesName);
                }else {
                    MyPostedIdentificationActivity.startWithFilter(context,4
                            ,userCategories.getId(),categoriesName,mode,latitude,longitude,accuracy,altitude,null);
                }
            }
        });
    }

    private void setupAdapter() {
        adapter = new CategoriesAdapter(context
                , categories);
        nestGridView.setAdapter(adapter);
    }

    /**
     * Builds a fresh adapter on each call. Mode and location are read only when a cell is tapped,
     * so setSelectionParams may come before or after this and still apply.
     */
    public void setCategories(List<UserCategories> categories) {
        this.categories = categories;

        setupAdapter();

        setItemClickListener();
    }

    public void setSelectionParams(int mode, double latitude, double longitude, double accuracy, double altitude) {
        this.mode = mode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
    }

    /**
     * An ArrayAdapter over the same list. getView recycles cells through a ViewHolder kept in each
     * cell's tag.
     */
    class CategoriesAdapter extends ArrayAdapter<UserCategories> {
        private List<UserCategories> items;
        private Context context;
        private LayoutInflater inflater;

        public CategoriesAdapter(@NonNull Context context, @NonNull List<UserCategories> items) {
            // Resource id 0 is passed because getView inflates its own layout and never uses
            // ArrayAdapter's.
            super(context, 0, items);
            this.items = items;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Nullable
        @Override
        public UserCategories getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id.
            return position;
        }

        class ViewHolder {
            @BindView(R.id.categories_item_iv)
            ImageView categoriesItemIv;

            @BindView(R.id.categories_item_tv)
            TextView categoriesItemTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero cells.
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            UserCategories userCategories = items.get(position);
            ViewHolder h;

            // On a cell's first use, the layout is inflated and its ViewHolder stored in the tag.
            // Recycled cells read the holder back, so the view lookup runs once per cell.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.identfication_categories_item_layout, parent, false);

                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }

            if (userCategories != null) {
                // This is the same shortening the click handler does, so the label shown and the
                // name passed on match.
                if (userCategories.getName() != null && userCategories.getName().contains("其他类")) {
                    h.categoriesItemTv.setText("其他类");
                } else {
                    h.categoriesItemTv.setText(userCategories.getName());
                }

                if (userCategories.getAvatar() != null) {
                    Glide.with(context).load(userCategories.getIcon())
                            .into(h.categoriesItemIv);
                }
            }

            return convertView;
        }
    }
}
