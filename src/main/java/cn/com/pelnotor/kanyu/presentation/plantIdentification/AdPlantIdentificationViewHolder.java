/*
 * Shows one advertising entry in a recycler list. bind takes the Advertising out of a Question
 * and, if there is one, sizes and loads its first thumbnail, fills in the provider avatar, name
 * and tag, and makes the whole row open the ad when tapped. ButterKnife finds the views once in
 * the constructor, so every later bind reuses them. Each bind that has an ad replaces the image
 * request and click listener left by the previous item.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.AdJumpUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import zenvavik.bean.Question;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.Advertising;
import zenvavik.bean.post.Provider;

import ptr.ptrview.HFRecyclerView;

/**
 * 广告viewHolder
 */
public class AdPlantIdentificationViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.plant_identification_iv)
    ImageView mImageView;
    @BindView(R.id.plant_identification_user_avatar)
    ImageView mUserAvatarIv;
    @BindView(R.id.plant_identification_user_name)
    TextView mUserNameTv;
    @BindView(R.id.plant_identification_date)
    TextView mDateTv;
    @BindView(R.id.tv_ad_tag)
    TextView mAdTag;

    /**
     * Taken from the item view and kept for the click handler, which passes it to AdJumpUtil.
     */
    private Context context;

    public AdPlantIdentificationViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * The height keeps the picture's aspect ratio at the given width. For example, width 540 and
     * an 800x600 picture give 540*600/800 = 405. A stored width of 0 falls back to a square, so
     * the division never runs on zero. Only the first thumbnail is read, so the list needs at
     * least one entry.
     */
    private void bindImage(Advertising advertising, int viewWidth) {
        PictureInfo mediumPicInfo = advertising.getThumbnailPictureInfos().get(0);
        int ivHeight;
        if (mediumPicInfo.getWidth() != 0) {
            ivHeight = viewWidth * mediumPicInfo.getHeight() / mediumPicInfo.getWidth();
        } else {
            ivHeight = viewWidth;
        }

        // The width is MATCH_PARENT, so only the height comes from the picture.
        RelativeLayout.LayoutParams ivLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ivHeight);
        mImageView.setLayoutParams(ivLp);

        NbzGlide.clear(mImageView);
        // Loads the medium-size URL of that same first thumbnail into the view sized above.
        NbzGlide.with(itemView.getContext()).loadWithDefault(mediumPicInfo.getMediumUrl()).clearOnDetach().into(mImageView);
    }

    /**
     * The listener captures this ad's id, so rebinding the row to another ad installs a new
     * listener with the new id.
     */
    private void bindClickListener(Advertising advertising) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJumpUtil.getInstance().jumpToAd(context,advertising.getId());

            }
        });
    }

    private void bindProvider(Advertising advertising) {

        Provider provider = advertising.getProvider();
        if (provider == null) {//provider 为空时直接return，不影响其他控件展示
            return;
        }

        UserUtils.loadDefaultAvatarAndUserId(mUserAvatarIv, provider.getPictureInfo().getSmallUrl()
                , provider.getId());
        UserUtils.bindNicknameAndUserId(mUserNameTv, provider.getTitle(), provider.getId());
        // The tag is set only after the provider check, so an ad without a provider leaves the tag
        // text as it was.
        mAdTag.setText(advertising.getTag());
    }

    /**
     * itemViewWidth is the row width that the image height is derived from. A question with no
     * advertisement leaves the row's views and listener unchanged.
     */
    public void bind(Question item, int itemViewWidth) {
        Advertising advertising = item.getAdvertising();
        if (advertising == null) {
            return;
        }


        bindImage(advertising, itemViewWidth);
        bindProvider(advertising);
        bindClickListener(advertising);
    }
}
