/*
 * Shows one advertising entry in a recycler row with a large picture, a title, the provider name,
 * a view count and a tag. The three public bind methods take the ad either directly or from an
 * article or diary. Each returns without touching the row when the ad is null. Otherwise it hands
 * the ad to fillContent, so a skipped bind leaves whatever the row showed before.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.AdJumpUtil;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

import com.bumptech.glide.Glide;

import zenvavik.bean.Article;
import zenvavik.bean.Diary;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.Advertising;

import ptr.ptrview.HFRecyclerView;

public class AdOnePictureBigViewHolder extends HFRecyclerView.HFViewHolder {
    /**
     * Context of the item view, used for the dp conversion, the Glide calls and the ad jump.
     */
    private Context mContext;
    private TextView mTvDesc;
    private TextView mTvProvider;
    private TextView mTvViewCount;
    private TextView mTvTag;
    private AppCompatImageView mPictureBig;

    public AdOnePictureBigViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        initViews();
    }

    private void initViews() {
        mTvDesc = itemView.findViewById(R.id.tv_ad_desc);
        mTvProvider = itemView.findViewById(R.id.tv_ad_provider);
        mTvViewCount = itemView.findViewById(R.id.tv_ad_view_count);
        mTvTag = itemView.findViewById(R.id.tv_ad_tag);
        mPictureBig = itemView.findViewById(R.id.iv_ad_picture_big);
    }


    /**
     * A recycled holder is rebound through here, so every text, the picture size and the click
     * listener are overwritten on each bind.
     */
    private void fillContent(final Advertising advertising) {
        mTvDesc.setText(advertising.getTitle());
        mTvProvider.setText(advertising.getProvider().getTitle());
        mTvViewCount.setText(NumFormatUtils.formatLong(advertising.getViewCount()));
        mTvTag.setText(advertising.getTag());
        PictureInfo pictureInfo = advertising.getThumbnailPictureInfos().get(0);
        if (pictureInfo != null) {
            // The picture spans the screen width less 30 dp, and its height follows from a fixed
            // ratio: a 1000 px target gives (int) (1000 / 1.5681819) = 637 px.
            int targetPictureWidth = ScreenUtil.getScreenRect().width() - ScreenUtil.dp2px(mContext, 30f);
            ViewGroup.LayoutParams layoutParams = mPictureBig.getLayoutParams();
            layoutParams.width = targetPictureWidth;
            layoutParams.height = (int) (targetPictureWidth / 1.5681819F);
            mPictureBig.setLayoutParams(layoutParams);
            // Clearing first cancels any load still pending on this recycled view, so an older
            // picture cannot land after the new one.
            Glide.with(mContext).clear(mPictureBig);
            Glide.with(mContext).load(pictureInfo.getLargeUrl()).into(mPictureBig);
        }
        // The listener captures this bind's ad, so a tap jumps to the ad id shown now, not to one
        // from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJumpUtil.getInstance().jumpToAd(mContext, advertising.getId());
            }
        });
    }

    public void bindArticle(final Article article) {
        Advertising advertising = article.getAdvertising();
        if (advertising == null) {
            return;
        }
        fillContent(advertising);
    }

    public void bindDiary(final Diary diary) {
        Advertising advertising = diary.getAdvertising();
        if (advertising == null) {
            return;
        }
        fillContent(advertising);
    }

    public void bindAdvertising(final Advertising advertising) {
        if (advertising == null) {
            return;
        }
        fillContent(advertising);
    }
}
