/*
 * A RecyclerView adapter that shows a list of WikiEdit entries, each inflated from item_add_plants
 * into an AddPlantViewHolder. The holder's views are filled in by Butter Knife when it is
 * constructed. bind then sets the first picture's thumbnail, the name and its background width, a
 * text color chosen by type, a capped view count, the date, the user's nickname and the top and
 * recommend badges. A tap on a row opens BaikeDetailActivity for that entry's name.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import java.util.List;

import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.WikiEdit;

public class AddPlantAdapter extends RecyclerView.Adapter<AddPlantAdapter.AddPlantViewHolder> {

    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private List<WikiEdit> items;

    public AddPlantAdapter(List<WikiEdit> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull AddPlantViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public AddPlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_plants, parent, false);
        return new AddPlantViewHolder(view);
    }


    /**
     * Only swaps the reference and never calls a notify method, so the caller has to tell the
     * RecyclerView that the data changed.
     */
    public void setItems(List<WikiEdit> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 新增物种，内部
     */
    static class AddPlantViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private because the binding class in the same package assigns
         * them directly.
         */
        @BindView(R.id.hot_plant_image)
        AppCompatImageView hotPlantImage;

        @BindView(R.id.hot_plant_tv)
        TextView hotPlantTv;

        @BindView(R.id.hot_plant_bg)
        ImageView hotPlantBg;

        @BindView(R.id.hot_plant_bg_bottom)
        ImageView hotPlantBgBottom;

        @BindView(R.id.item_add_plant_date)
        TextView hotPlantDate;

        @BindView(R.id.item_add_plant_number)
        TextView hotPlantNumber;

        @BindView(R.id.item_add_plant_user_name)
        TextView hotPlantUserName;

        @BindView(R.id.add_plant_top)
        AppCompatImageView mTop;

        @BindView(R.id.add_plant_recommend)
        AppCompatImageView mRecommend;

        /**
         * Taken from the row view and used only to start the detail activity on click.
         */
        private Context context;

        public AddPlantViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }


        public void bind(WikiEdit item) {
            List<PictureInfo> pictureInfos = item.getPictureInfos();

            // With no pictures, a placeholder is shown; otherwise only the first picture's
            // thumbnail is loaded.
            if (pictureInfos == null || pictureInfos.size() == 0) {
                hotPlantImage.setImageResource(R.drawable.image_back);
            } else {
                PictureInfo pictureInfo = pictureInfos.get(0);
                NbzGlide.with(MainApplication.getInstance())
                        .dontAnimate()
                        .load(pictureInfo.getThumbnailUrl())
                        .into(hotPlantImage);
            }

            // Name length picks the layout: up to 3 chars uses the small background, 4–5 chars the
            // big one, and 6 or more shows the first four plus "..." (so "ABCDEFG" becomes
            // "ABCD..."). An empty name leaves whatever a recycled row last showed.
            if (!TextUtils.isEmpty(item.getStdName())) {
                if (item.getStdName().length() <= 3) {
                    hotPlantTv.setText(item.getStdName());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image);
                } else if (item.getStdName().length() > 3 && item.getStdName().length() <= 5) {
                    hotPlantTv.setText(item.getStdName());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                } else {
                    hotPlantTv.setText(item.getStdName().substring(0, 4) + "...");
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                }
            }
            // getType must be non-null. "add" gives dark grey text and any other type gives
            // yellow.
            if (item.getType().equals("add")) {
                hotPlantTv.setTextColor(Color.parseColor("#4A4A4A"));
            } else {
                hotPlantTv.setTextColor(Color.parseColor("#ffcc01"));
            }

            int viewCount = item.getViewCount();
            // Counts are capped for display, so 999 shows "999" and 1000 or more shows "1k+".
            if (viewCount >= 1000){
                hotPlantNumber.setText("1k+");
            }else{
                hotPlantNumber.setText(String.valueOf(viewCount));
            }

            // The creation time is turned into a dash-separated date by DateUtils.
            String date = DateUtils.formatDashDate(item.getCreationTime());
            hotPlantDate.setText(date);

            User user = item.getUserInfo();
            // A null user leaves the name text from the row's previous binding.
            if (null != user) hotPlantUserName.setText("@"+user.getNickname());

            // A null flag leaves the badge visibility from the row's previous binding; true shows
            // it and false removes it from layout.
            if (null!=item.getTop()) mTop.setVisibility(item.getTop()?View.VISIBLE:View.GONE);

            if (null!=item.getRecommend()) mRecommend.setVisibility(item.getRecommend()?View.VISIBLE:View.GONE);

            // Setting the listener on each bind makes a recycled row open the item it shows now,
            // not an older one.
            itemView.setOnClickListener(v -> onItemClick(item,v));
        }

        private void onItemClick(WikiEdit item, View v) {
            // The standard name is what identifies the entry for the detail screen, passed along
            // with the flag true.
            BaikeDetailActivity.startAsLink(context ,item.getStdName(),true);
        }
    }


}
