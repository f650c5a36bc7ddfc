/*
 * Shows saved identification results as swipeable pages and lets the current page be shared. start
 * passes the chosen FlowerInfo in the intent. onCreate then loads all flowers from the repository,
 * builds one DetailFragmentV2 for each flower that has both a title and a crop image, and opens
 * the pager at the chosen flower. The share button in the title bar reads the FlowerInfo that the
 * current page has loaded and hands a ShareInfo to the share dialog.
 */
package cn.com.pelnotor.kanyu.presentation.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zenvavik.bean.FlowerInfo;

public class DetailActivity extends TitledActivityV2 {

    public static void start(Context context, FlowerInfo flowerInfo) {
        Intent intent = new Intent(context, DetailActivity.class);
        // FlowerInfo travels through the intent as a Serializable; onCreate reads it back under
        // the same key to pick the starting page.
        intent.putExtra("flowerInfo", flowerInfo);
        context.startActivity(intent);
    }

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The adapter has no pages until the repository callback calls setFragments.
     */
    private MyPagerAdapter pagerAdapter;
    FlowersRepository repository;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("识别详情页");
        setContentView(R.layout.activity_detail);
        showRightImage(R.drawable.share_black, R.drawable.share_black);
        setTitleLineVisibility(View.GONE);
        ButterKnife.bind(this);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        repository = FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(), FlowersRemoteDataSource.getInstance());
        repository.loadAllFlowers(new FlowersDataSource.LoadFlowersCallback() {
            @Override
            public void onFlowersLoaded(List<FlowerInfo> flowers) {
                // fragments and list grow together, so a flower's index in list equals its page
                // index in the pager.
                List<DetailFragmentV2> fragments = new ArrayList<>();
                List<FlowerInfo> list = new ArrayList<>();
                for(FlowerInfo flowerInfo: flowers) {
                    // A flower lacking a title or a crop URL gets no page and is left out of both
                    // lists.
                    if(!TextUtils.isEmpty(flowerInfo.getTitle())
                            && !TextUtils.isEmpty(flowerInfo.getCropUrl())) {
                        DetailFragmentV2 fragment = DetailFragmentV2.newInstance(flowerInfo.getLocalId());
                        fragments.add(fragment);
                        list.add(flowerInfo);
                    }
                }
                pagerAdapter.setFragments(fragments);
                // indexOf relies on FlowerInfo's equals. If the flower is not among the kept ones,
                // index is -1, which ViewPager clamps to the first page.
                int index = list.indexOf((FlowerInfo) getIntent().getSerializableExtra("flowerInfo"));
                // Passing false jumps to the page without the scroll animation.
                mViewPager.setCurrentItem(index, false);
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // There is nothing to share until the pages are loaded.
        if (pagerAdapter.getCount() == 0) {
            return;
        }
        // getItem returns the fragment stored at the current index. Its flowerInfo stays null
        // until its own load finishes, which also ends the click early.
        DetailFragmentV2 fragment = pagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment == null) {
            return;
        }
        FlowerInfo flowerInfo = fragment.getFlowerInfo();
        if(flowerInfo == null) {
            return;
        }
        Map<String, String> mapPage = new HashMap<>();
        mapPage.put("位置", "202新版历史详情");
        MobclickAgent.onEvent(this, "share", mapPage);

        // decodeFile returns null when the crop file is missing or cannot be decoded. The share
        // text then falls back to the general app text, and ShareInfo gets a null bitmap.
        Bitmap shareBitmap = BitmapFactory.decodeFile(flowerInfo.getCropUrl());
        String content;
        if(shareBitmap == null) {
            content = getString(R.string.share_app);
        } else {
            content = String.format(Locale.CHINA, getString(R.string.share_photo), flowerInfo.getTitle());
        }

        // These static SaveShareUtil fields are set before the dialog opens, so they hold this
        // flower's values for the share that follows.
        SaveShareUtil.shareType = 7;
        SaveShareUtil.shareId = flowerInfo.getFlowerId();
        DialogUtils.showShareDialog(this, new ShareInfo(shareBitmap,
                String.valueOf(flowerInfo.getFlowerId()),
                flowerInfo.getUuid(),
                content, LanguageUtil.buildQueryParams()));
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment it does not already
     * hold in the FragmentManager.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        List<DetailFragmentV2> fragments = new ArrayList<>();

        MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public DetailFragmentV2 getItem(int position) {
            return fragments.get(position);
        }

        void setFragments(List<DetailFragmentV2> list) {
            // The list is stored as given, not copied, and the adapter is told that its count
            // changed.
            fragments = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.discern_detail;
    }
}
