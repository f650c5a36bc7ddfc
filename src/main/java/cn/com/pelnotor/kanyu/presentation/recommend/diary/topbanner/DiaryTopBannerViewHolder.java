/*
 * Hosts the auto-playing banner at the top of the diary feed. setBanners stores the list, then
 * rebuilds the adapter, dot style, click handler and auto play on the Banner found in the
 * constructor. Nothing is shown until setBanners is called. Clicks on types 1, 2 and 4 go to
 * AdJumpUtil with the banner id. Any other type opens DiaryTopicPosterTwoActivity when the banner
 * has a theme.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topbanner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import cn.com.pelnotor.kanyu.utils.AdJumpUtil;

import com.github.wanglu1209.bannerlibrary.Banner;
import com.github.wanglu1209.bannerlibrary.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.BannerBean;

import ptr.ptrview.HFRecyclerView;

public class DiaryTopBannerViewHolder extends HFRecyclerView.HFViewHolder {
    private Context context;
    private Banner banner;
    private DiaryTopBannerAdapter bannerAdapter;
    private List<BannerBean> banners = new ArrayList<>();

    public DiaryTopBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        initBanner();
    }

    private void initBanner() {
        banner = itemView.findViewById(R.id.diary_top_banner);
    }

    private void setupBanner() {
        // Each call creates a new adapter over the current list, so calling setBanners again
        // replaces the pages and starts auto play again.
        bannerAdapter = new DiaryTopBannerAdapter(context);
        bannerAdapter.setData(banners);
        banner.setDotGravity(Banner.CENTER)
                .setDot(R.drawable.bga_banner_point_disabled, R.drawable.bga_banner_point_enabled)
                .setAdapter(bannerAdapter)
                .setOnItemClickListener(new BannerPagerAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the banners field at click time, so after a later setBanners it
                        // indexes the newer list.
                        if (banners.get(position) != null) {
                            if (banners.get(position).getType() == 1 ||
                                    banners.get(position).getType() == 2 ||
                                    banners.get(position).getType() == 4) {
                                AdJumpUtil.getInstance().jumpToAd(context, banners.get(position).getId());
                            } else {
                                // A banner of another type without a theme does nothing when
                                // clicked.
                                if (banners.get(position).getTheme() != null){
                                    DiaryTopicPosterTwoActivity.startWithTopic(context, banners.get(position).getTheme());
                                }
                            }
                        }
                    }
                })
                .startAutoPlay();
    }


    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
        setupBanner();
    }

}
