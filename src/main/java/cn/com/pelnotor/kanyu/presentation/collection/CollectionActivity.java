/*
 * Builds the collection screen: seven list fragments, each set to collection mode by a setter or
 * factory argument, are paired by index with seven tab titles and handed to a RecommendAdapter on
 * a ViewPager linked to an XTabLayout. onCreate must bind views with ButterKnife before
 * initContent runs, because setupTabs uses collectionTab and collectionViewPager. Each tab gets a
 * NoticeTabView as its custom view, and the tab listener switches that view's selected state as
 * the user moves between pages.
 */
package cn.com.pelnotor.kanyu.presentation.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityFragment;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseListFragment;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NoticeTabView;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.baike.RecommendBaikeCollectionFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.videolist.VideoListBaseFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends TitledActivityV2 {
    private RecommendDiaryFragment diaryFragment;
    private VideoListBaseFragment videoFragment;
    private RecommendIdentificationFragment identificationFragment;
    private RecommendArticleFragment2 articleFragment;
    private RecommendBaikeCollectionFragment baikeFragment;
    private EnterpriseListFragment enterpriseFragment;
    private CommodityFragment commodityFragment;
    /**
     * fragments and tabTitles are matched by index, so page i shows under title i; both lists must
     * be filled in the same order and to the same length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Handed to the diary fragment in initContent as its page type.
     */
    private PageType pageType = PageType.MY_COLLECTION;
    @BindView(R.id.collection_tab)
    XTabLayout collectionTab;
    @BindView(R.id.collection_view_pager)
    ViewPager collectionViewPager;

    /**
     * Starts the screen with no extras; everything it shows is configured in initContent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the activity directly instead of delegating to the superclass's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding has to come before initContent, since setupTabs works on the bound tab layout
        // and pager.
        ButterKnife.bind(this);
        setTitleText("收藏");
        initContent();
    }

    private void initContent() {
        // The order of these titles must match the order of the fragments added below: diary,
        // video, identification, article, baike, enterprise, commodity.
        tabTitles.add(getResources().getString(R.string.recommend_flower));
        tabTitles.add(getResources().getString(R.string.video));
        tabTitles.add(getResources().getString(R.string.recommend_identify));
        tabTitles.add(getResources().getString(R.string.recommend_article));
        tabTitles.add(getResources().getString(R.string.recommend_baike));
        tabTitles.add(getResources().getString(R.string.recommend_enterprise));
        tabTitles.add("商品");
        diaryFragment = new RecommendDiaryFragment();
        // Only the diary fragment takes the shared pageType; each other fragment gets its
        // collection mode from its own setter or factory argument.
        diaryFragment.setPageType(pageType);
        videoFragment = VideoListBaseFragment.newCollectionInstance();
        identificationFragment = RecommendIdentificationFragment.newInstance(RecommendIdentificationFragment.FILTER.COLLECTION);
        articleFragment = new RecommendArticleFragment2();
        articleFragment.setMyCollection(true);
        baikeFragment = new RecommendBaikeCollectionFragment();
        enterpriseFragment = EnterpriseListFragment.newInstance(3);
        commodityFragment = CommodityFragment.newInstance(CommodityFragment.COMMODITY_TYPE.COLLECTION);
        fragments.add(diaryFragment);
        fragments.add(videoFragment);
        fragments.add(identificationFragment);
        fragments.add(articleFragment);
        fragments.add(baikeFragment);
        fragments.add(enterpriseFragment);
        fragments.add(commodityFragment);
        setupTabs();
    }

    /**
     * Binds the tab layout to the view pager and gives every tab a custom view.
     */
    private void setupTabs() {
        // With the limit at size minus one (6 for seven pages), every page is within the limit
        // from any other, so the pager keeps all created pages alive instead of destroying and
        // recreating them on tab switches.
        collectionViewPager.setOffscreenPageLimit(fragments.size() - 1);
        collectionViewPager.setAdapter(new RecommendAdapter(fragments, tabTitles, getSupportFragmentManager()));
        // setupWithViewPager creates the tabs from the adapter's pages, which is why getTabAt can
        // be called below for every title index.
        collectionTab.setupWithViewPager(collectionViewPager);
        // Every tab starts unselected except index 0, which matches the pager's first page.
        for (int i = 0; i < tabTitles.size(); i++) {
            XTabLayout.Tab tab = collectionTab.getTabAt(i);
            NoticeTabView tabView = new NoticeTabView(this);
            tab.setCustomView(tabView);
            tabView.setTabName(tabTitles.get(i));
            tabView.setTabSelected(false);
            if (i == 0) {
                tabView.setTabSelected(true);
            }
        }
        collectionTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                NoticeTabView tabView = (NoticeTabView) tab.getCustomView();
                collectionViewPager.setCurrentItem(tab.getPosition());
                if (tabView != null) {
                    tabView.setTabSelected(true);
                    tabView.setDotTabGone(tabView.isDotTabGone());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                NoticeTabView tabView = (NoticeTabView) tab.getCustomView();
                if (tabView != null) {
                    tabView.setTabSelected(false);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
