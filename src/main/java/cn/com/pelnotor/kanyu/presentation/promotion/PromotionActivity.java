/*
 * Shows the promotion history as six tabs, one for each promotion module. initViewPager pairs each
 * title in tabTitles with a PromotionFragment and hands both lists to BaseTabAdapter. The tab
 * layout then takes its tabs from the pager. The page-change callbacks are registered but have
 * empty bodies.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.ActivityPromotionLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.BaseTabAdapter;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PromotionActivity extends TitledActivityV2
        implements ViewPager.OnPageChangeListener {

    private ActivityPromotionLayoutBinding binding;
    private List<Fragment> fragments;
    private BaseTabAdapter tabAdapter;
    private List<String> tabTitles = Arrays.asList("启动页", "banner", "鱼迹", "鉴定", "文章", "精选");

    private void initViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Module types start at 1, so tab index 0 ("启动页") loads type 1 and the last tab loads
            // type 6. This is the same numbering PromotionPublishActivity sends as moduleType.
            fragments.add(PromotionFragment.newInstance(i + 1));
        }

        tabAdapter = new BaseTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.promotionViewPager.setAdapter(tabAdapter);
        binding.promotionViewPager.setCurrentItem(0, false);
        // The limit equals the tab count, so every fragment stays alive after its first load and
        // keeps its list when the user switches tabs.
        binding.promotionViewPager.setOffscreenPageLimit(tabTitles.size());
        binding.promotionViewPager.addOnPageChangeListener(this);
        // This must run after setAdapter, because the tab titles come from the adapter that is
        // already attached.
        binding.promotionTabLayout.setupWithViewPager(binding.promotionViewPager);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PromotionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPromotionLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText("推广历史");
        initViewPager();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
