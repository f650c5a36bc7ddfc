/*
 * Shows a grid of wiki entries in one of two row styles, chosen by a single string mode rather
 * than by RecyclerView's per-item view type. The mode "add" inflates item_add_plants and binds
 * AddPlantViewHolder rows; any other value uses item_modify_plants and ModifyPlantViewHolder. Both
 * holders fill the image, name badge, date, author and flag icons from a WikiList. On tap they
 * open the entry's detail screen, passing "add" or "modify" as the edit mode.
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
import cn.com.pelnotor.kanyu.utils.StatusUtil;

import java.util.List;

import zenvavik.bean.WikiList;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;

public class AddPlantAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WikiList> wikiLists;
    /**
     * Mode string shared by creation and binding. The two must agree, because onBindViewHolder
     * casts the holder to the class that onCreateViewHolder chose for the same value.
     */
    private String viewType;

    public AddPlantAdapter2(List<WikiList> datas, String viewType) {
        this.wikiLists = datas;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (viewType.equals("add")) {
            ((AddPlantViewHolder) holder).bind(wikiLists.get(position));
        } else {
            ((ModifyPlantViewHolder) holder).bind(wikiLists.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The int viewType parameter is ignored and shadows the field's name, hence the explicit
        // this.viewType.
        if (this.viewType.equals("add")) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_plants, parent, false);
            return new AddPlantViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_modify_plants, parent, false);
            return new ModifyPlantViewHolder(v);
        }

    }

    /**
     * Replaces only the list reference and triggers no redraw, so the caller has to notify the
     * adapter.
     */
    public void setWikiLists(List<WikiList> wikiLists) {
        this.wikiLists = wikiLists;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid instead of throwing.
        return wikiLists == null ? 0 : wikiLists.size();
    }

    static class AddPlantViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.add_plants_state)
        AppCompatImageView mState;

        /**
         * Taken from the row view so openDetail can start the detail screen without a reference to
         * the fragment.
         */
        private Context context;

        public AddPlantViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Fills the @BindView fields; bind() relies on them being set before it runs.
            ButterKnife.bind(this, itemView);
        }

        private void openDetail(WikiList wiki, View v) {
            BaikeDetailActivity.startWithEdit(context, wiki.getNameStd(), wiki.getId(),
                    "add");
        }

        public void bind(WikiList wikiList) {
            PictureInfo pictureInfo = wikiList.getTypicalImage();
            if (pictureInfo != null) {
                // Loads the small image URL through NbzGlide with the application instance and no
                // animation.
                NbzGlide.with(MainApplication.getInstance()).dontAnimate().load(pictureInfo.getSmallUrl()).into(hotPlantImage);
            } else {
                // Without picture info, a fixed placeholder drawable is shown instead.
                hotPlantImage.setImageResource(R.drawable.image_back);
            }


            // Name length picks the badge size and text. Up to 3 characters uses the small badge
            // images; 4 or 5 uses the big ones with the full name; 6 or more uses the big ones and
            // shows the first four characters plus "...". For example, a 7-character name becomes
            // its first 4 characters followed by "...". An empty or null name leaves the text and
            // badges untouched.
            if (!TextUtils.isEmpty(wikiList.getNameStd())) {
                if (wikiList.getNameStd().length() <= 3) {
                    hotPlantTv.setText(wikiList.getNameStd());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image);
                } else if (wikiList.getNameStd().length() > 3 && wikiList.getNameStd().length() <= 5) {
                    hotPlantTv.setText(wikiList.getNameStd());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                } else {
                    hotPlantTv.setText(wikiList.getNameStd().substring(0, 4) + "...");
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                }
            }
            // Text colour is fixed here; ModifyPlantViewHolder uses a different one.
            hotPlantTv.setTextColor(Color.parseColor("#4A4A4A"));

            int viewCount = wikiList.getViewCount();
            // Counts of 1000 and above collapse to a fixed label: 999 shows "999", while 1000 or
            // 1500 shows "1k+".
            if (viewCount >= 1000) {
                hotPlantNumber.setText("1k+");
            } else {
                hotPlantNumber.setText(String.valueOf(viewCount));
            }
            hotPlantDate.setText(DateUtils.formatDashDate(wikiList.getCreationTime()));
            // Only the first user in the list is shown, prefixed with "@". With a null or empty
            // list, the name view is not updated.
            List<User> userInfo = wikiList.getUserInfo();
            if (userInfo != null && userInfo.size() != 0) {
                User user = userInfo.get(0);
                hotPlantUserName.setText("@" + user.getNickname());
            }
            // GONE rather than INVISIBLE, so hidden flags take no space in the row.
            mTop.setVisibility(wikiList.isTop() ? View.VISIBLE : View.GONE);
            mRecommend.setVisibility(wikiList.isRecommend() ? View.VISIBLE : View.GONE);
            StatusUtil.setPreStatusIcon(mState, wikiList.getStatus());

            // A new listener is set on every bind, so the lambda captures the entry now at this
            // position rather than the one first bound to the recycled holder.
            itemView.setOnClickListener(
                    v -> openDetail(wikiList, v)
            );
        }
    }

    /**
     * Same layout fields as AddPlantViewHolder, but with a template name in place of the view
     * count; used for any mode other than "add".
     */
    static class ModifyPlantViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.item_add_plant_user_name)
        TextView hotPlantUserName;
        @BindView(R.id.item_template_name)
        TextView templateName;
        @BindView(R.id.add_plant_top)
        AppCompatImageView mTop;
        @BindView(R.id.add_plant_recommend)
        AppCompatImageView mRecommend;
        @BindView(R.id.add_plants_state)
        AppCompatImageView mState;

        private Context context;

        public ModifyPlantViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        private void openDetail(WikiList wiki, View v) {
            // Opens the same detail screen as the add row, but in "modify" mode.
            BaikeDetailActivity.startWithEdit(context, wiki.getNameStd(), wiki.getId(),
                    "modify");
        }

        public void bind(WikiList wikiList) {
            PictureInfo pictureInfo = wikiList.getTypicalImage();
            if (pictureInfo != null) {
                NbzGlide.with(MainApplication.getInstance()).dontAnimate().load(pictureInfo.getSmallUrl()).into(hotPlantImage);
            } else {
                hotPlantImage.setImageResource(R.drawable.image_back);
            }

            if (!TextUtils.isEmpty(wikiList.getNameStd())) {
                if (wikiList.getNameStd().length() <= 3) {
                    hotPlantTv.setText(wikiList.getNameStd());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image);
                } else if (wikiList.getNameStd().length() > 3 && wikiList.getNameStd().length() <= 5) {
                    hotPlantTv.setText(wikiList.getNameStd());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                } else {
                    hotPlantTv.setText(wikiList.getNameStd().substring(0, 4) + "...");
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                }
            }
            // A different fixed text colour from the add row's.
            hotPlantTv.setTextColor(Color.parseColor("#5D023B"));
            templateName.setText(wikiList.getTemplateName());

            hotPlantDate.setText(DateUtils.formatDashDate(wikiList.getCreationTime()));
            List<User> userInfo = wikiList.getUserInfo();
            if (userInfo != null && userInfo.size() != 0) {
                User user = userInfo.get(0);
                // Unlike the add row, the nickname is shown without an "@" prefix.
                hotPlantUserName.setText(user.getNickname());
            }
            mTop.setVisibility(wikiList.isTop() ? View.VISIBLE : View.GONE);
            mRecommend.setVisibility(wikiList.isRecommend() ? View.VISIBLE : View.GONE);
            // StatusUtil chooses the status icon from the entry's status value, as in the add row.
            StatusUtil.setPreStatusIcon(mState, wikiList.getStatus());

            itemView.setOnClickListener(
                    v -> openDetail(wikiList, v)
            );
        }
    }
}
