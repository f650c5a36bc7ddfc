/*
 * Shows the user's own published products in four tabs: for sale, delisted, draft box and in
 * review. Each tab is a CommodityFragment, and all four share one search box. Tapping search,
 * pressing the keyboard search key, or switching tabs passes the current search text to the
 * fragment on the current page. updateTabCount rewrites the title of the tab matching a type, and
 * its tab indexes must follow the order in which the fragments are added. About half a second
 * after setup a ProductUpdateEvent is posted, and the right title text opens the promotion history
 * screen.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.ActivityMyPublishProductBinding;
import cn.com.pelnotor.kanyu.events.ProductUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.BaseTabAdapter;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.promotion.PromotionActivity;

import com.androidkun.xtablayout.XTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的商品
 */
public class MyPublishProductActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener {

    /**
     * View binding inflated in onCreate; all views are reached through it.
     */
    private ActivityMyPublishProductBinding binding;

    /**
     * Kept in the same order as titles and the tabs, because search indexes into it by the current
     * tab position.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private BaseTabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initViewPager and initListeners, which use its views.
        binding = ActivityMyPublishProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitleText("我发布的");
        initViewPager();
        initListeners();
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("推广历史");
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(CommodityFragment.newInstance(CommodityFragment.COMMODITY_TYPE.FOR_SALE));
        fragments.add(CommodityFragment.newInstance(CommodityFragment.COMMODITY_TYPE.THE_END));
        fragments.add(CommodityFragment.newInstance(CommodityFragment.COMMODITY_TYPE.DRAFT_BOX));
        fragments.add(CommodityFragment.newInstance(CommodityFragment.COMMODITY_TYPE.AUDIT));
        // Each title starts with a count of 0 until updateTabCount replaces it.
        titles.add("售卖中 0");
        titles.add("已下架 0");
        titles.add("草稿箱 0");
        titles.add("审核中 0");
        tabAdapter = new BaseTabAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setCurrentItem(0, false);
        // A limit of 4 with four pages keeps every page's fragment created off screen, rather than
        // destroyed when it is far from the current tab.
        binding.viewPager.setOffscreenPageLimit(titles.size());
        // Page changes are watched only to re-run search on the newly selected page.
        binding.viewPager.addOnPageChangeListener(this);
        // The tabs are built from the adapter's titles, so tab i belongs to fragment i.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 延迟通知各页面刷新商品数据
        new Handler().postDelayed(() -> {
            EventBus.getDefault().post(new ProductUpdateEvent());
        }, 500);
    }

    private void initListeners() {
        binding.searchButton.setOnClickListener(this::onSearchButtonClick);
        binding.searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
    }

    private void onSearchButtonClick(View view) {
        search();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled and consumed. Other actions return false, so their
        // default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPublishProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPageSelected(int position) {
        // Re-applies the current text, so a newly selected tab uses the same filter as the
        // previous one.
        search();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void search() {
        String searchText = binding.searchEditText.getText().toString();
        // The cast holds because every entry added in initViewPager is a CommodityFragment. Only
        // the page currently shown receives the keyword.
        CommodityFragment fragment = (CommodityFragment) fragments.get(binding.viewPager.getCurrentItem());
        fragment.setSearchKeyword(searchText);
    }

    /**
     * Maps each type to its fixed tab index and base title. For example, THE_END with 5 sets tab 1
     * to 已下架5. If getTabAt returns null, nothing changes.
     */
    public void updateTabCount(CommodityFragment.COMMODITY_TYPE type, int count) {
        String orgTitle = "";
        XTabLayout.Tab tab = null;

        switch (type) {
            case FOR_SALE:
                orgTitle = "售卖中";
                tab = binding.tabLayout.getTabAt(0);
                break;
            case THE_END:
                orgTitle = "已下架";
                tab = binding.tabLayout.getTabAt(1);
                break;
            case DRAFT_BOX:
                orgTitle = "草稿箱";
                tab = binding.tabLayout.getTabAt(2);
                break;
            case AUDIT:
                orgTitle = "审核中";
                tab = binding.tabLayout.getTabAt(3);
                break;
        }

        if (tab != null) {
            tab.setText(orgTitle + count);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        PromotionActivity.start(this);
    }
}
