/*
 * Hosts the recommend pages in a ViewPager with a custom tab strip. initFragments builds the
 * fragments and titles lists in matching order; the pager adapter reads both by position, and
 * reloadCurrentPage uses the same index to find the shown page. Whether this is the home tab or
 * the search results is read from the arguments each time. pageType and searchKeyword are plain
 * fields, so the host must set them before the view is created. Once the view is destroyed,
 * binding is null and the public methods do nothing.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentRecommendBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.publish.MenuActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.baike.RecommendBaikeFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.featured.RecommendFeaturedFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.search.RecommendSearchActivity;
import cn.com.pelnotor.kanyu.presentation.user.LeaderboardActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend tab of the main screen: featured, posts, identifications and articles (positions 0
 * to 3, which MainActivity.startWithIndex and the publish screens rely on). As the search result
 * screen (argument "searchView") it drops the featured page, so every position moves down by one,
 * adds encyclopedia, and hands the keyword to each page.
 */
public class RecommendMainFragment extends BaseFragment {
    private FragmentRecommendBinding binding;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Passed only to the diary page; when null, that page keeps its own default.
     */
    private PageType pageType;
    /**
     * Used only in search mode, for the search bar text and for each searchable page.
     */
    private String searchKeyword;

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Missing arguments mean the home tab.
     */
    private boolean isSearchView() {
        return getArguments() != null && getArguments().getBoolean("searchView", false);
    }

    /**
     * The index is a pager position, so one page has different indexes in the two modes: articles
     * are 3 on the home tab and 2 in search.
     */
    public void selectTab(int index) {
        if (binding != null) {
            binding.recommendPager.setCurrentItem(index);
        }
    }

    /**
     * Loads the shown page again from its first page.
     */
    public void reloadCurrentPage() {
        if (binding == null) {
            return;
        }
        Fragment page = fragments.get(binding.recommendPager.getCurrentItem());
        // Pages that are not a BasePageableFragment are left as they are.
        if (page instanceof BasePageableFragment) {
            ((BasePageableFragment<?>) page).startRefreshing();
            ((BasePageableFragment<?>) page).loadPage(0);
        }
    }

    /**
     * The bar above the tabs scrolls away with the list only while the shown list has rows.
     */
    public void setToolbarScrollable(boolean scrollable) {
        if (binding == null) {
            return;
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolBar.getLayoutParams();
        // Scroll plus enter-always lets the bar leave as the list scrolls up and return on any
        // scroll down; flags of 0 pin it in place.
        params.setScrollFlags(scrollable
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : 0);
        binding.toolBar.setLayoutParams(params);
    }

    private void initFragments() {
        // Cleared first because the view, and with it this method, can be created again while the
        // fragment lives. Each run makes new page instances.
        fragments.clear();
        titles.clear();
        if (!isSearchView()) {
            fragments.add(RecommendFeaturedFragment.newInstance());
            titles.add(getString(R.string.recommend_featured));
        }
        RecommendDiaryFragment diaryFragment = RecommendDiaryFragment.newInstance();
        if (pageType != null) {
            diaryFragment.setPageType(pageType);
        }
        fragments.add(diaryFragment);
        titles.add(getString(R.string.recommend_flower));
        fragments.add(RecommendIdentificationFragment2.newInstance(RecommendIdentificationFragment2.FILTER.ALL));
        titles.add(getString(R.string.recommend_identify));
        // The recommend list (RecommendArticleFragment2) heads its articles with the article types.
        fragments.add(isSearchView() ? new RecommendArticleFragment() : new RecommendArticleFragment2());
        titles.add(getString(R.string.recommend_article));
        if (isSearchView()) {
            fragments.add(new RecommendBaikeFragment());
            titles.add(getString(R.string.recommend_baike));
            // The keyword must be set before the pages load.
            for (Fragment fragment : fragments) {
                // Pages that do not implement RecommendSearch get no keyword.
                if (fragment instanceof RecommendSearch) {
                    ((RecommendSearch) fragment).setKeyword(searchKeyword);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
        // The category row is never shown on this screen.
        binding.categoryLayout.setVisibility(View.GONE);
        binding.recommendPager.setAdapter(new RecommendPagerAdapter(getChildFragmentManager()));
        // Every page stays alive, so switching tabs keeps each list where it was.
        binding.recommendPager.setOffscreenPageLimit(fragments.size() - 1);
        // setupWithViewPager makes one tab per adapter page; setupTabs must run after it because
        // it replaces each of those tabs' views.
        binding.recommendTabs.setupWithViewPager(binding.recommendPager);
        setupTabs();
        if (isSearchView()) {
            initSearchViews();
        } else {
            initHomeViews();
        }
    }

    private void initHomeViews() {
        binding.searchCancel.setVisibility(View.GONE);
        binding.recommendSearchLayout.setOnClickListener(v -> RecommendSearchActivity.start(getContext()));
        binding.publishButton.setOnClickListener(v -> MenuActivity.start(getContext()));
        binding.leaderBoardButton.setOnClickListener(v -> LeaderboardActivity.start(getContext()));
    }

    /**
     * The search bar shows the keyword: a tap goes back to edit it, cancel leaves the whole search.
     */
    private void initSearchViews() {
        binding.publishButton.setVisibility(View.GONE);
        binding.publishIcon.setVisibility(View.GONE);
        binding.leaderBoardButton.setVisibility(View.GONE);
        binding.searchTitle.setText(searchKeyword);
        // Finishing without a result leaves the search screen below open, unlike cancel.
        binding.searchTitle.setOnClickListener(v -> getActivity().finish());
        binding.searchCancel.setVisibility(View.VISIBLE);
        binding.searchCancel.setOnClickListener(v -> {
            // Result 1 closes the search screen below as well.
            getActivity().setResult(1);
            getActivity().finish();
        });
        // searchType is a search-mode pager position, 0 (posts) when absent. The arguments are not
        // null here, since isSearchView was true.
        selectTab(getArguments().getInt("searchType", 0));
    }

    private void setupTabs() {
        for (int i = 0; i < titles.size(); i++) {
            RecommendTabView tabView = new RecommendTabView(getContext());
            tabView.setTabName(titles.get(i));
            // The categories icon and its balancing holder are hidden on every tab of this strip.
            tabView.setmIvTabGone(true);
            // The starting state is set by hand because the listener below fires only on later
            // changes.
            tabView.setTabSelected(i == binding.recommendPager.getCurrentItem());
            binding.recommendTabs.getTabAt(i).setCustomView(tabView);
        }
        // Every tab got a RecommendTabView above, so the casts in this listener hold.
        binding.recommendTabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((RecommendTabView) tab.getCustomView()).setTabSelected(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ((RecommendTabView) tab.getCustomView()).setTabSelected(false);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the public methods stop touching the views of a destroyed layout. The
        // fragments list stays until the next initFragments.
        binding = null;
    }

    /**
     * Serves the prebuilt instances from fragments instead of creating pages, so that list is the
     * only source of the pages.
     */
    private class RecommendPagerAdapter extends FragmentStatePagerAdapter {

        RecommendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
