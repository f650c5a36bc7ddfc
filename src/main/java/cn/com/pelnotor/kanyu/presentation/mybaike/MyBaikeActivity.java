/*
 * A three-tab screen in which a ViewPager is tied to an XTabLayout. Each tab uses a custom view
 * whose colour progress follows the swipe. Tapping the tab that is already selected toggles a
 * category panel that slides in and out through CategoryAnimation. Picking an item in that panel
 * becomes a filter on the current page's fragment. onCreate binds views, then fills the parallel
 * title and fragment lists, and only then builds the pager, which needs both. onTabSelected sets
 * currentPage, and the category click and page-scroll listeners read it.
 */
package cn.com.pelnotor.kanyu.presentation.mybaike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.baikeidentification.MyWikiIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.classification.MyClassificationFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendAdapter;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendTabView;
import cn.com.pelnotor.kanyu.presentation.recommend.baike.RecommendBaikeCollectionFragment;
import cn.com.pelnotor.kanyu.widget.GradientColorText;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyBaikeActivity extends TitledActivityV2 {

    @BindView(R.id.collection_tab)
    XTabLayout collectionTab;
    @BindView(R.id.collection_view_pager)
    ViewPager collectionViewPager;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_category_real)
    RelativeLayout llCategoryReal;
    @BindView(R.id.rc_category)
    RecommendCategory rcCategory;

    private RecommendBaikeCollectionFragment baikeFragment;
    private MyWikiIdentificationFragment identificationFragment;
    private MyClassificationFragment classificationFragment;

    /**
     * Fragments and tabTitles are parallel: index i in each belongs to tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Custom tab views keyed by tab index, so that scroll callbacks can find them by pager
     * position.
     */
    private SparseArray<RecommendTabView> tabViews = new SparseArray<>();
    /**
     * currentPage changes only in onTabSelected. previousPage catches up once a scroll comes to
     * rest.
     */
    private int currentPage;
    private int previousPage = 0;

    /**
     * Measured in showCategory's layout callback and used by CategoryAnimation as the slide
     * distance.
     */
    private int categoryHeight;
    private int categoryMode = 0;
    private String[] categoryItems = null;

    /**
     * Remembers the chosen category index for each tab. A tab with no entry reads back 0, so the
     * first item is selected by default.
     */
    private SparseIntArray categorySelections = new SparseIntArray();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyBaikeActivity.class));
    }

    private void hideCategory() {
        // Direction 1 slides the panel up by its full height and sets it GONE on the last frame.
        Animation animation = new CategoryAnimation(1);
        animation.setDuration(400);
        llCategoryReal.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Must come before initFragments, because setupViewPager uses the bound views.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.my_baike));

        initFragments();

        setupCategoryListener();
    }

    private void setupCategoryListener() {
        rcCategory.setClickListener(new RecommendCategory.RecommendCategoryClickListener() {
            @Override
            public void onItemClick(int position) {
                // The panel is hidden at once, without animation, and the choice is saved under
                // the current tab before the fragment is filtered.
                llCategory.setVisibility(View.GONE);
                categorySelections.put(currentPage, position);
                onCategorySelected(position);
            }
        });
    }

    private void setupViewPager() {
        // With three fragments the limit is 2, so every page stays alive while the user switches
        // tabs.
        collectionViewPager.setOffscreenPageLimit(fragments.size() - 1);
        collectionViewPager.setAdapter(new RecommendAdapter(fragments, tabTitles
                , getSupportFragmentManager()));
        collectionTab.setupWithViewPager(collectionViewPager);

        for (int i = 0; i < tabTitles.size(); i++) {
            // setupWithViewPager has made one tab per adapter page, so each index up to the title
            // count has a tab. Only tab 0 starts highlighted.
            XTabLayout.Tab tab = collectionTab.getTabAt(i);
            RecommendTabView tabView = new RecommendTabView(this);
            tab.setCustomView(tabView);
            tabView.setTabName(tabTitles.get(i));
            tabView.setTabSelected(i == 0);
            tabView.setmIvTabGone2(false);
            tabViews.put(i, tabView);
        }

        collectionTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

                if (categoryMode == 0) {
                    llCategory.getHeight();
                }
                // Reselecting the current tab toggles the panel: it hides if visible, or shows
                // that tab's categories.
                updateCategoryItems(tab.getPosition());
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moving to another tab hides the panel instantly, with no slide.
                llCategory.setVisibility(View.GONE);
                RecommendTabView tabView = (RecommendTabView) tab.getCustomView();
                currentPage = tab.getPosition();

                // Keeps the pager in step when the user taps a tab instead of swiping.
                collectionViewPager.setCurrentItem(tab.getPosition());
                if (tabView != null) {
                    tabView.setTabSelected(true);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                RecommendTabView tabView = (RecommendTabView) tab.getCustomView();
                if (tabView != null) {
                    tabView.setTabSelected(false);
                }
            }
        });

        collectionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a swipe settles on a new page, every other tab's highlight is cleared, so
                // only the current one stays lit.
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && previousPage != currentPage) {
                    for (int i = 0; i < tabViews.size(); i++) {
                        if (i != currentPage) {
                            tabViews.get(i).setProgress(0);
                        }
                    }
                    previousPage = currentPage;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When the move is to an adjacent tab, the highlight is split between the two
                // tabs. For example, an offset of 0.3 gives the left tab 0.7 and the right tab
                // 0.3. A longer jump snaps the highlight from the old tab to the new one.
                if (Math.abs(currentPage - previousPage) <= 1) {
                    RecommendTabView tabView = tabViews.get(position);
                    tabView.setDirection(GradientColorText.Direction.RIGHT_TO_LEFT);
                    tabView.setProgress(1 - positionOffset);

                    // On the last page, position + 1 has no tab view, so get returns null and the
                    // call throws. The catch then ends the callback.
                    try {
                        tabView = tabViews.get(position + 1);
                        tabView.setDirection(GradientColorText.Direction.LEFT_TO_RIGHT);
                        tabView.setProgress(positionOffset);
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    tabViews.get(previousPage).setProgress(0);
                    tabViews.get(currentPage).setProgress(1);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }


    private void initFragments() {
        // This order fixes the positions 0, 1 and 2 that updateCategoryItems switches on.
        tabTitles.add("物种");
        tabTitles.add("如何鉴别");
        tabTitles.add("分类");

        baikeFragment = RecommendBaikeCollectionFragment.newCollectionFragment();
        baikeFragment.setPageType(PageType.MY_WIKI);
        identificationFragment = MyWikiIdentificationFragment.newInstance();
        classificationFragment = MyClassificationFragment.newInstance();

        fragments.add(baikeFragment);
        fragments.add(identificationFragment);
        fragments.add(classificationFragment);

        // Called only after both lists are filled, because the adapter and the tab loop read them.
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 将中间的分类显隐动画实现
     */
    private void showCategory() {
        // The panel is made visible first so that layout can give it a height, which the slide
        // distance needs.
        llCategory.setVisibility(View.VISIBLE);
        llCategoryReal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Animation animation = new CategoryAnimation(0);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setDuration(400);
                categoryHeight = llCategoryReal.getHeight();
                llCategoryReal.startAnimation(animation);
                llCategoryReal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Direction 0 slides the panel down from -height to 0, and any other value slides it up to
     * -height. For example, with a height of 300 at t = 0.5, both give -150.
     */
    class CategoryAnimation extends Animation {

        private int direction;

        public CategoryAnimation(int direction) {
            this.direction = direction;
        }

        @Override
        protected void applyTransformation(float t, Transformation transformation) {
            if (direction == 0) {
                // Makes the panel visible on the first frame of the slide-in.
                if (t == 0) {
                    llCategory.setVisibility(View.VISIBLE);
                }
                ViewCompat.setTranslationY(llCategoryReal, -categoryHeight * (1 - t));
            } else {
                ViewCompat.setTranslationY(llCategoryReal, -categoryHeight * t);
                // Hides the panel only when the slide-out reaches its final frame.
                if (t == 1) {
                    llCategory.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateCategoryItems(int position) {

        // A second reselect while the panel is open closes it rather than reloading it.
        if (llCategory.getVisibility() == View.VISIBLE) {
            hideCategory();
            return;
        }

        categoryItems = null;

        // Only position 2 (the classification tab) uses the classification array. Every other
        // position uses the species array.
        switch (position) {
            case 0:
                categoryItems = getResources().getStringArray(R.array.home_species_category);
                break;
            case 2:
                categoryItems = getResources().getStringArray(R.array.home_classification_category);
                break;
            default:
                categoryItems = getResources().getStringArray(R.array.home_species_category);
                break;
        }
        // The panel opens only for a non-empty array. It restores this tab's last choice, or 0 if
        // none was saved.
        if (categoryItems.length > 0) {
            showCategory();
            rcCategory.setItems(Arrays.asList(categoryItems));
            rcCategory.setSelectedItem(categorySelections.get(position));
        }
    }

    private void onCategorySelected(int position) {
        // Routes by the type of the current fragment. The collection fragment takes the item index
        // as its type. For classification, indexes 0 to 3 become status -1 to 2. For
        // identification, index 0 becomes a null user id and indexes 1 to 3 become 0 to 2. Any
        // other index is ignored.
        if (fragments.get(currentPage) instanceof RecommendBaikeCollectionFragment) {

            ((RecommendBaikeCollectionFragment) fragments.get(currentPage))
                    .setType(position);
        } else if (fragments.get(currentPage) instanceof MyClassificationFragment) {

            MyClassificationFragment classicationFragment = (MyClassificationFragment) fragments.get(currentPage);
            switch (position) {
                case 0:
                    classicationFragment.setStatusFilter(-1);
                    break;
                case 1:
                    classicationFragment.setStatusFilter(0);
                    break;
                case 2:
                    classicationFragment.setStatusFilter(1);
                    break;
                case 3:
                    classicationFragment.setStatusFilter(2);
                    break;
                default:
                    break;
            }
        } else if (fragments.get(currentPage) instanceof MyWikiIdentificationFragment) {
            MyWikiIdentificationFragment classicationFragment = (MyWikiIdentificationFragment) fragments.get(currentPage);
            switch (position) {
                case 0:
                    classicationFragment.setUserId(null);
                    break;
                case 1:
                    classicationFragment.setUserId(0);
                    break;
                case 2:
                    classicationFragment.setUserId(1);
                    break;
                case 3:
                    classicationFragment.setUserId(2);
                    break;
                default:
                    break;
            }
        }
    }
}
