/*
 * Shows NewSpeciesClassify entries as RecyclerView cards with a thumbnail, a shortened Chinese
 * name, view count, date, author nickname and top, recommend and status icons. The adapter
 * inflates item_add_classifition rows. On every bind it pushes its current viewMode into the
 * holder before calling bind, so the value given to setViewMode decides both the name colour and
 * the detail type opened on tap. A tap starts ClassificationDetailActivity with the entry's level
 * and ID. The list is kept by reference, and setClassifications only swaps that reference without
 * refreshing the view itself.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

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
import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.StatusUtil;

import java.util.List;

import zenvavik.bean.NewSpeciesClassify;
import zenvavik.bean.PlantPhoto;
import zenvavik.bean.nest.User;

public class MainClassifitionAdapter extends RecyclerView.Adapter<MainClassifitionAdapter.MainClassifitionViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private List<NewSpeciesClassify> classifications;

    //页面模式：4 为默认样式并以类型 1 打开详情，其他值以类型 2 打开详情
    private int viewMode = 4;

    public MainClassifitionAdapter(List<NewSpeciesClassify> classifications) {
        this.classifications = classifications;
    }

    @Override
    public void onBindViewHolder(@NonNull MainClassifitionViewHolder holder, int position) {
        final NewSpeciesClassify classification = classifications.get(position);
        // The mode must be set before bind, because bind reads it for the text colour and the
        // click handler reads it when tapped; a recycled holder picks up the adapter's current
        // mode here.
        holder.setMode(viewMode);
        holder.bind(classification);
    }

    @NonNull
    @Override
    public MainClassifitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_classifition, parent, false);
        return new MainClassifitionViewHolder(view);
    }

    /**
     * Only rows bound after this call use the new mode; rows already on screen keep their colour
     * and detail type until they are rebound.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setClassifications(List<NewSpeciesClassify> classifications) {
        this.classifications = classifications;
    }

    @Override
    public int getItemCount() {
        return classifications == null ? 0 : classifications.size();
    }

    static class MainClassifitionViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.classification_top)
        AppCompatImageView mTop;
        @BindView(R.id.classification_recommend)
        AppCompatImageView mRecommend;
        @BindView(R.id.classification_state)
        AppCompatImageView mState;
        @BindView(R.id.item_add_plant_number)
        TextView itemAddPlantNumber;

        /**
         * Starts at 4 like the adapter, but the adapter overwrites it before every bind.
         */
        private int mode = 4;
        private Context context;

        public MainClassifitionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * The entry last bound; openDetail reads it when the row is tapped, so a recycled holder
         * opens the entry it currently shows.
         */
        private NewSpeciesClassify classify;

        private void openDetail(View view) {

            // Mode 4 opens detail type 1 and any other value opens type 2, e.g. after
            // setViewMode(3) a tap passes 2.
            if(mode==4){
                ClassificationDetailActivity.startWithType(context, classify.getLevel(), classify.getId(), 1);
            }else {
                ClassificationDetailActivity.startWithType(context, classify.getLevel(), classify.getId(),2);
            }


        }

        public void bind(NewSpeciesClassify classification) {
            this.classify = classification;
            final PlantPhoto picture = classification.getPictureInfo();

            if (picture != null) {
                NbzGlide.with(MainApplication.getInstance())
                        .dontAnimate()
                        .load(picture.getThumbnail_path())
                        .into(hotPlantImage);
            } else {
                // Without photo info, the local placeholder replaces whatever image the recycled
                // view showed before.
                hotPlantImage.setImageResource(R.drawable.image_back);
            }

            //设置名称
            if (!TextUtils.isEmpty(classification.getNameCn())) {

                // Name length picks the badge size: up to 3 characters uses the small backgrounds,
                // 4 or 5 the big ones, and longer names use the big ones with only the first four
                // characters plus "...", so a 6-character name shows as 7 characters.
                if (classification.getNameCn().length() <= 3) {
                    hotPlantTv.setText(classification.getNameCn());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image);
                } else if (classification.getNameCn().length() > 3&&classification.getNameCn().length()<=5) {

                    hotPlantTv.setText(classification.getNameCn());
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);

                } else {
                    hotPlantTv.setText(classification.getNameCn().substring(0, 4) + "...");
                    hotPlantBgBottom.setImageResource(R.drawable.hot_plant_top_image_bottom_big);
                    hotPlantBg.setImageResource(R.drawable.hot_plant_top_image_big);
                }

            }
            // Mode 4 gets one fixed text colour and every other mode a second one; this runs even
            // when the name was empty and left unchanged.
            if (mode == 4){
                hotPlantTv.setTextColor(Color.parseColor("#4A4A4A"));
            }else {
                hotPlantTv.setTextColor(Color.parseColor("#100579"));
            }

            int count = classification.getViewCount();
            // The count comes back as an int and is widened to long for formatLong.
            itemAddPlantNumber.setText(NumFormatUtils.formatLong(count));
            long time = classification.getCreationTime();
            hotPlantDate.setText(DateUtils.formatDashDate(time));
             User userInfo = classification.getUserInfo();
            // With no user info, the name view keeps whatever text it already had.
            if (userInfo != null) {
                hotPlantUserName.setText("@"+userInfo.getNickname());
            }

            // GONE rather than INVISIBLE, so hidden badges take no space in the row.
            mTop.setVisibility(classification.isTop() ? View.VISIBLE : View.GONE);
            mRecommend.setVisibility(classification.isRecommend() ? View.VISIBLE : View.GONE);
            StatusUtil.setPreStatusIcon(mState, classification.getStatus());
            // The listener is set again on every bind; the method reference reads classify and
            // mode only at tap time.
            itemView.setOnClickListener(this::openDetail);

        }


        public void setMode(int mode) {
            this.mode = mode;
        }

    }
}
