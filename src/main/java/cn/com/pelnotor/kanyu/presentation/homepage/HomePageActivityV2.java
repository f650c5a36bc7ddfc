/*
 * Shows a user's profile home page. onCreate binds the header views, works out which user is shown
 * and whether it is the signed-in user, then requests the profile and blacklist state
 * asynchronously while building six tab pages in a ViewPager linked to an XTabLayout. Profile
 * responses fill the header and the follow button, and the follow, unfollow and blacklist actions
 * call the user services and update the shared fields user and isBlacklisted. Tabs 4 and 5 can
 * open a sliding category panel; its choice is remembered per tab and passed to the commodity or
 * evaluation page. Tab label colours are blended from ViewPager scroll offsets, and a rightward
 * swipe caught in dispatchTouchEvent closes the activity.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityFragment;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseListFragment;
import cn.com.pelnotor.kanyu.presentation.orderform.EvaluationFragment;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateMessageActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendTabView;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.search.RecommendSearchActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.videolist.VideoListBaseFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.AppBarStateChangeListener;
import cn.com.pelnotor.kanyu.widget.GradientColorText;
import cn.com.pelnotor.kanyu.widget.RecommendCategory;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.UserGroup;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Extends BottomInputActivity, which supplies the hooks overridden below (initContent,
 * onInputSent, onDetailMenuClick and others) and the title and detail-menu helpers used by
 * loadHomePage and showBlacklistPopup.
 */
public class HomePageActivityV2 extends BottomInputActivity {

    // Views
    private AppBarLayout appBar;
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private RoundRectImageView avatarImage;
    private TextView nicknameText;
    private ImageView sexImage;
    private TextView attentionNumText;
    private TextView signatureText;
    private TextView addressText;
    private TextView fansNumText;
    private LinearLayout attentionLayout;
    private TextView attentionText;
    TextView scoreText;
    AppCompatImageView medalImage;
    TextView categoriesText;
    TextView group1Text;
    TextView group2Text;

    LinearLayout bottomLayout;
    LinearLayout privateMessageLayout;
    LinearLayout concernLayout;
    TextView concernText;
    private TextView observesNumText;
    private TextView identifiesNumText;
    RecommendCategory recommendCategory;
    LinearLayout categoryLayout;
    RelativeLayout categoryRealLayout;
    private LinearLayout userSearchDiaryLayout;

    /**
     * Position of the tab last selected, set only in onTabSelected. It decides which page
     * applyTabFilter targets and which slot of categorySelections gets written.
     */
    private int currentTabIndex;
    /**
     * Measured pixel height of categoryRealLayout, captured each time the panel is shown;
     * CategoryAnimation slides the panel by exactly this distance.
     */
    private int categoryHeight;
    private PopupWindow blacklistPopup;

    // Data
    private long userId = -1;
    /**
     * Empty until a profile arrives, then either the avatar URL or the marker "default" when the
     * profile has none. The avatar click handler opens the viewer only when it is neither.
     */
    private String avatarUrl = "";
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Custom tab views keyed by tab position 0 to 5, filled in setupTabs and read on every
     * page-scroll frame.
     */
    private SparseArray<RecommendTabView> tabViews = new SparseArray<>();
    private int tabSwitchState = 0;
    private String[] categoryItems = null;
    /**
     * Selected category index per tab position. SparseIntArray.get returns 0 for a tab with no
     * saved choice, so the first item is preselected the first time.
     */
    private SparseIntArray categorySelections = new SparseIntArray();

    // Fragments
    private RecommendDiaryFragment diaryFragment;
    private VideoListBaseFragment videoFragment;
    private RecommendIdentificationFragment identificationFragment;
    private RecommendArticleFragment2 articleFragment;
    private EnterpriseListFragment enterpriseFragment;
    private CommodityFragment commodityFragment;
    private EvaluationFragment evaluationFragment;

    // State
    private boolean isSelf;
    private User user;
    /**
     * Tab the pager last came to rest on. Comparing it with currentTabIndex tells an adjacent
     * swipe from a jump across two or more tabs.
     */
    private int lastSettledTab = 0;
    /**
     * Starts false, is set from the server by loadBlacklistState and is flipped after each
     * successful toggle; it chooses both the request sent and the popup label.
     */
    private boolean isBlacklisted = false;

    // Touch
    float downX;
    /**
     * Together with downX, holds the touch-down position recorded on ACTION_DOWN, compared with
     * the release point on ACTION_UP.
     */
    float downY;
    // 轻微滑动最小距离
    private final int touchSlop = 150;
    // 边缘触发滑动距离
    private final int edgeSwipeDistance = 150;
    /**
     * Latest profile request, kept so onDestroy can cancel it. Each loadHomePage call overwrites
     * it, so only the most recent request is tracked.
     */
    private AutoLoginCall<Response<User>> userCall;

    /**
     * Serves pages and titles straight from the fragments and tabTitles lists, so both must be
     * filled in the same order before the adapter is set.
     */
    private class HomePageAdapter extends FragmentStatePagerAdapter {
        public HomePageAdapter(FragmentManager fm) {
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
            return tabTitles.get(position);
        }
    }

    /**
     * Slides categoryRealLayout vertically by categoryHeight. Mode 0 moves it from -categoryHeight
     * to 0 (reveal); any other mode moves it from 0 to -categoryHeight (hide). With categoryHeight
     * 300 and interpolatedTime 0.25, mode 0 gives translationY -225 and mode 1 gives -75.
     */
    class CategoryAnimation extends Animation {
        private int mode;

        public CategoryAnimation(int modes) {
            this.mode = modes;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (mode == 0) {
                // The container is made visible on the first frame of a reveal; showCategoryPanel
                // has also set it visible before the animation starts.
                if (interpolatedTime == 0) {
                    categoryLayout.setVisibility(View.VISIBLE);
                }
                ViewCompat.setTranslationY(categoryRealLayout, -categoryHeight * (1 - interpolatedTime));
            } else {
                ViewCompat.setTranslationY(categoryRealLayout, -categoryHeight * interpolatedTime);

                // GONE is applied only on the final frame, so the container stays visible while
                // the panel slides out.
                if (interpolatedTime == 1) {
                    categoryLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    @Override
    protected void initContent() {
        User currentUser = UserUtils.getCurrentUser();
        Intent intent = getIntent();
        if (intent.hasExtra("userId")) {
            userId = intent.getLongExtra("userId", 0L);
        } else if (currentUser != null) {
            userId = currentUser.getId();
        }
        if (currentUser != null) {
            isSelf = currentUser.getId() == userId;
        }
    }

    /**
     * Passes a category index to the page on the current tab. On the commodity page, 0 selects
     * OTHERS_FOR_SALE and any other index selects USER_SOLD. On the evaluation page the index maps
     * inversely: 0 clears the filter, 1 gives level 3, 2 gives 2 and 3 gives 1, while any other
     * index leaves the filter unchanged. Other pages ignore the call.
     */
    private void applyTabFilter(int filterLevel) {
        if (fragments.get(currentTabIndex) instanceof CommodityFragment) {
            CommodityFragment commodityFragment = (CommodityFragment) fragments.get(currentTabIndex);
            if (filterLevel == 0) {
                commodityFragment.switchType(CommodityFragment.COMMODITY_TYPE.OTHERS_FOR_SALE);
            } else {
                commodityFragment.switchType(CommodityFragment.COMMODITY_TYPE.USER_SOLD);
            }
        } else if (fragments.get(currentTabIndex) instanceof EvaluationFragment) {
            EvaluationFragment evaluationFragment = (EvaluationFragment) fragments.get(currentTabIndex);
            switch (filterLevel) {
                case 0:
                    evaluationFragment.setFilterLevel(null);
                    break;
                case 1:
                    evaluationFragment.setFilterLevel(3);
                    break;
                case 2:
                    evaluationFragment.setFilterLevel(2);
                    break;
                case 3:
                    evaluationFragment.setFilterLevel(1);
                    break;
            }
        }
    }

    /**
     * The category name is written only when present, otherwise the earlier text stays. The first
     * group always fills group1Text, and group2Text is shown only when a second group exists. With
     * no groups, both group views keep their earlier state.
     */
    private void showUserGroups(User user) {
        UserGroup category = user.getUserCategory();
        if (category != null && !TextUtils.isEmpty(category.getName())) {
            categoriesText.setText(category.getName());
        }
        List<UserGroup> groups = user.getUserGroups();
        if (groups == null || groups.size() == 0) {
            return;
        }
        UserGroup group1 = groups.get(0);
        group1Text.setText(group1.getName());
        if (groups.size() > 1) {
            UserGroup group2 = groups.get(1);
            group2Text.setVisibility(View.VISIBLE);
            group2Text.setText(group2.getName());
        } else {
            group2Text.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * Asks the server to update relations for userId. On success it posts a SocialContactBean with
     * true on the EventBus for its subscribers; errors are ignored.
     */
    private void syncUserRelations() {
        Services.userService.updateUserRelations(userId).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                EventBus.getDefault().post(new SocialContactBean(userId, true));
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });

    }

    /**
     * Slides the panel out over 400 ms with the default interpolator; CategoryAnimation sets
     * categoryLayout to GONE on the last frame.
     */
    private void startCategoryHideAnimation() {
        Animation animation = new CategoryAnimation(1);
        animation.setDuration(400);
        categoryRealLayout.startAnimation(animation);
    }

    /**
     * Must run after fragments and tabTitles are filled. setupWithViewPager creates one tab per
     * page title, and setupTabs then decorates those tabs, so the order of these calls matters.
     */
    private void setupViewPager() {
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With six pages the limit is 5, so no page is torn down when the user moves away from it.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        setupTabs();
    }

    /**
     * Builds the six pages and their titles in matching order. Positions 4 and 5 are the commodity
     * and evaluation pages, which setupTabs, updateCategoryPanel and applyTabFilter treat
     * specially.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        tabTitles.add(getString(R.string.recommend_flower));
        tabTitles.add(getString(R.string.recommend_identify));
        tabTitles.add(getString(R.string.recommend_article));
        tabTitles.add(getString(R.string.recommend_enterprise));
        tabTitles.add(getString(R.string.prodect));
        tabTitles.add(getString(R.string.Evaluation));

        // 初始化各个Fragment
        diaryFragment = new RecommendDiaryFragment();
        // The diary page receives userId and the HOME_PAGE page type through its arguments instead
        // of a factory method.
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putSerializable("pageType", PageType.HOME_PAGE);
        diaryFragment.setArguments(bundle);

        videoFragment = VideoListBaseFragment.newHomepageInstance(userId);
        identificationFragment = RecommendIdentificationFragment.newInstance(RecommendIdentificationFragment.FILTER.OTHERS);
        articleFragment = RecommendArticleFragment2.newHomePageInstance(userId);
        // The cast narrows userId to int, keeping only its low 32 bits.
        enterpriseFragment = EnterpriseListFragment.newInstanceWithCategory((int) userId, 5);
        commodityFragment = CommodityFragment.newOthersForSaleInstance(userId);
        evaluationFragment = EvaluationFragment.newInstance(userId);

        fragments.add(diaryFragment);
        fragments.add(identificationFragment);
        fragments.add(articleFragment);
        fragments.add(enterpriseFragment);
        fragments.add(commodityFragment);
        fragments.add(evaluationFragment);

        setupViewPager();
    }

    /**
     * Wires the app bar, avatar, follow, private message, category and search handlers. It
     * references diaryFragment and the other page fields, so it must run after initFragments.
     */
    private void setupListeners() {
        // AppBar状态监听
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-down refresh on the diary, identification and enterprise pages is on only
                // while the app bar is fully expanded; the collapsed and in-between states both
                // turn it off.
                if (state == State.EXPANDED) {
                    diaryFragment.setPullDownRefreshEnabled(true);
                    identificationFragment.setPullDownRefreshEnabled(true);
                    enterpriseFragment.setPullDownRefreshEnabled(true);
                } else if (state == State.COLLAPSED) {
                    diaryFragment.setPullDownRefreshEnabled(false);
                    identificationFragment.setPullDownRefreshEnabled(false);
                    enterpriseFragment.setPullDownRefreshEnabled(false);
                } else {
                    diaryFragment.setPullDownRefreshEnabled(false);
                    identificationFragment.setPullDownRefreshEnabled(false);
                    enterpriseFragment.setPullDownRefreshEnabled(false);
                }
            }
        });

        // 头像点击
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer only when a real avatar URL is known (not empty and not the
                // "default" marker) and the image view actually holds an image.
                if (!TextUtils.isEmpty(avatarUrl) && !ImageUtils.isImageEmpty(avatarImage) && !"default".equals(avatarUrl)) {
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.setLargeUrl(avatarUrl);
                    pictureInfo.setSourceUrl(avatarUrl);

                    ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithType(
                            Collections.singletonList(pictureInfo),
                            PhotoUtil.buildViewInfo(avatarImage),
                            PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);

                    // Every bean is marked selected before the viewer is launched; a null list is
                    // passed on unchanged.
                    if (pictureBeans != null) {
                        int i = 0, len = pictureBeans.size();
                        for (; i < len; i++) {
                            pictureBeans.get(i).setSelected(true);
                        }
                    }

                    ShowPhotoVideoActivity.startWithTarget(HomePageActivityV2.this,
                            pictureBeans, -1, -1);
                }
            }
        });

        // 关注按钮
        concernLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the profile arrives there is no relation state to act on, so clicks do
                // nothing.
                if (user == null) {
                    return;
                }
                // The current follow state chooses between unfollow and follow. On success an
                // event carrying the new state is posted, a toast is shown and the profile is
                // reloaded so concernText and the counts match the server; failures change
                // nothing.
                if (user.isRelationFollow()) {
                    UserAttetionUtil.removeAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(new SocialContactBean(user.getId(), false));
                            Toast.makeText(HomePageActivityV2.this, "取关成功", Toast.LENGTH_SHORT).show();
                            loadHomePage();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                } else {
                    UserAttetionUtil.addAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {
                        @Override
                        public void onSuccess() {
                            EventBus.getDefault().post(new SocialContactBean(user.getId(), true));
                            Toast.makeText(HomePageActivityV2.this, "关注成功", Toast.LENGTH_SHORT).show();
                            loadHomePage();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                }
            }
        });

        // 私信按钮
        privateMessageLayout.setOnClickListener(this::onPrivateMessageClick);

        // 分类点击
        recommendCategory.setClickListener(new RecommendCategory.RecommendCategoryClickListener() {
            @Override
            public void onItemClick(int index) {
                // Choosing an item closes the panel at once, records the index for the current tab
                // so updateCategoryPanel can preselect it next time, then filters that tab's page.
                categoryLayout.setVisibility(View.GONE);
                categorySelections.put(currentTabIndex, index);
                // 根据当前页面和选中的索引进行筛选
                applyTabFilter(index);
            }
        });

        // 搜索
        userSearchDiaryLayout.setOnClickListener(this::onSearchClick);
    }

    /**
     * Puts a RecommendTabView on each tab created by setupWithViewPager, marks tab 0 selected, and
     * calls setmIvTabGone(true) on every tab except 4 and 5, the two that have category panels.
     */
    private void setupTabs() {
        // 初始化tab views
        for (int i = 0; i < tabTitles.size(); i++) {
            // getTabAt returns the tabs built by setupWithViewPager, so this loop depends on
            // setupViewPager having run it first.
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            RecommendTabView tabView = new RecommendTabView(this);
            tab.setCustomView(tabView);
            tabView.setTabName(tabTitles.get(i));
            tabView.setTabSelected(i == 0);
            if (i != 4 && i != 5) {
                tabView.setmIvTabGone(true);
            }
            tabViews.put(i, tabView);
        }

        // Tab选择监听
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                if (tabSwitchState == 0) {
                    int height = categoryLayout.getHeight();
                }
                // Reselecting the current tab toggles its category panel open or closed.
                updateCategoryPanel(tab.getPosition());
            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moving to another tab closes any open category panel without animation, and
                // currentTabIndex is updated before the pager moves.
                categoryLayout.setVisibility(View.GONE);
                RecommendTabView view = (RecommendTabView) tab.getCustomView();
                currentTabIndex = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
                if (view != null) {
                    view.setTabSelected(true);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                RecommendTabView view = (RecommendTabView) tab.getCustomView();
                if (view != null) {
                    view.setTabSelected(false);
                }
            }
        });

        // ViewPager页面变化监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 只处理相邻Tab的滚动，避免跳转时的动画
                if (Math.abs(currentTabIndex - lastSettledTab) <= 1) {
                    // 设置当前页的渐变方向和进度
                    RecommendTabView currentTab = tabViews.get(position);
                    // As the page at position scrolls away, its label progress falls from 1 to 0
                    // while the next label rises from 0 to 1. At offset 0.3 the current tab shows
                    // 0.7 and the next tab 0.3.
                    currentTab.setDirection(GradientColorText.Direction.RIGHT_TO_LEFT);
                    currentTab.setProgress(1 - positionOffset);

                    // 设置下一页的渐变方向和进度
                    try {
                        RecommendTabView nextTab = tabViews.get(position + 1);
                        nextTab.setDirection(GradientColorText.Direction.LEFT_TO_RIGHT);
                        nextTab.setProgress(positionOffset);
                    } catch (Exception e) {
                        // 最后一页可能没有下一页
                    }
                } else {
                    // 跳转时直接更新状态，不显示动画
                    // 重置上一个位置的tab状态
                    tabViews.get(lastSettledTab).setProgress(0);
                    // For a jump from tab 1 to tab 4, tab 1 drops to 0 and tab 4 goes straight to
                    // 1 on every scroll frame until the pager settles.
                    tabViews.get(currentTabIndex).setProgress(1);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 当滚动完全结束时
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 如果当前位置与最后一次完全滚动的位置不同
                    if (lastSettledTab != currentTabIndex) {
                        // 确保所有其他tab都被重置
                        for (int i = 0; i < tabViews.size(); i++) {
                            if (i != currentTabIndex) {
                                tabViews.get(i).setProgress(0);
                            }
                        }
                        // Recording the settled tab turns per-frame blending back on for the next
                        // adjacent swipe.
                        lastSettledTab = currentTabIndex;
                    }
                }
            }
        });
    }

    // 查询是否已加入黑名单
    private void loadBlacklistState() {
        // The payload replaces isBlacklisted as received; on error the flag keeps its current
        // value.
        Services.userService.isUserBlacklist(userId).enqueue(new ListenerCallback<Response<Boolean>>() {
            @Override
            public void onResponse(Response<Boolean> response) {
                isBlacklisted = response.getPayload();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    /**
     * Needs the loaded profile for the nickname, so it does nothing until loadHomePage has
     * succeeded.
     */
    private void onPrivateMessageClick(View v) {
        if (user == null) {
            return;
        }
        PrivateMessageActivity.startChat(this, userId, user.getNickname());
    }

    private void onSearchClick(View view) {
        RecommendSearchActivity.startForUser(this, userId);
    }

    /**
     * Sends the toggle request and closes the popup right away; the outcome is reported later by a
     * toast.
     */
    private void onBlacklistItemClick(View view) {
        toggleBlacklist();
        blacklistPopup.dismiss();
    }

    // 静态启动方法
    public static void start(Context context, long userId) {
        Intent intent = ActivityUtils.createActivityIntent(context, HomePageActivityV2.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void startFromActivity(Activity activity, long userId) {
        Intent intent = ActivityUtils.createActivityIntent(activity, HomePageActivityV2.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * context that is not an activity.
     */
    public static void startInNewTask(Context context, long userId) {
        Intent intent = ActivityUtils.createActivityIntent(context, HomePageActivityV2.class);
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The current isBlacklisted value picks delete or add, and the callbacks read the same flag to
     * choose their message. Only success flips the flag; on error it is kept and a failure toast
     * is shown.
     */
    private void toggleBlacklist() {

        (isBlacklisted ?
                Services.userService.deleteUserBlacklist(userId) :
                Services.userService.addUserBlacklist(userId))
                .enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                if (isBlacklisted) {
                    ToastUtils.show("移除黑名单成功");
                } else {
                    ToastUtils.show("加入黑名单成功");
                }
                // 切换黑名单状态
                isBlacklisted = !isBlacklisted;
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                if (isBlacklisted) {
                    ToastUtils.show("移除黑名单失败");
                } else {
                    ToastUtils.show("加入黑名单失败");
                }
            }
        });
    }

    /**
     * Fetches the profile. When the payload is non-null it fills the header, counters and follow
     * button, sets the title and, for another user, shows the detail menu. A null payload or an
     * error leaves the screen as it was. Runs at start and again after each follow change.
     */
    private void loadHomePage() {
        userCall = Services.homePageService.getHomePage(userId);
        userCall.enqueue(new ListenerCallback<Response<User>>() {
            @Override
            public void onResponse(Response<User> response) {
                user = response.getPayload();
                if (user != null) {
                    // An empty avatar is stored as "default" so the click handler knows there is
                    // nothing to enlarge; Glide is still given the raw value.
                    if (TextUtils.isEmpty(user.getAvatar())) {
                        avatarUrl = "default";
                    } else {
                        avatarUrl = user.getAvatar();
                    }

                    // Clearing first drops any image request still bound to the view from an
                    // earlier load.
                    NbzGlide.with(HomePageActivityV2.this).clear(avatarImage);
                    NbzGlide.with(HomePageActivityV2.this).clearOnDetach().load(user.getAvatar()).into(avatarImage);

                    if (!TextUtils.isEmpty(user.getNickname())) {
                        nicknameText.setText(user.getNickname());
                    }

                    // Gender 1 and 2 select the two icons; any other value hides the icon.
                    if (user.getGender() == 1) {
                        sexImage.setVisibility(View.VISIBLE);
                        sexImage.setImageResource(R.drawable.nan);
                    } else if (user.getGender() == 2) {
                        sexImage.setVisibility(View.VISIBLE);
                        sexImage.setImageResource(R.drawable.nv);
                    } else {
                        sexImage.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getSignature())) {
                        signatureText.setText(user.getSignature());
                    } else {
                        signatureText.setText(getString(R.string.personal_base_signature));
                    }
                    if (!TextUtils.isEmpty(user.getRegionFullName())) {
                        addressText.setText(user.getRegionFullName());
                    } else {
                        addressText.setText(getResources().getString(R.string.do_not_display_address));
                    }

                    showUserGroups(user);
                    UserUtils.setLevelBadge(scoreText, user.getScoreName(), user.getScoreLevel());
                    UserUtils.setHonorMedal(medalImage, user.getMedalLevel());

                    // Concatenation turns the counts into text. Calling setText with a bare int
                    // would treat it as a string resource id.
                    fansNumText.setText("" + user.getRelationFollowerCount());
                    attentionNumText.setText("" + user.getRelationFollowCount());
                    identifiesNumText.setText("" + user.getIdentifies());
                    observesNumText.setText("" + user.getObserves());
                    if (isSelf) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    // The four checks reduce to this: when this user is followed, whatever the
                    // reverse relation, the label is not_attention, and otherwise it is attention.
                    // With follow true and follower false, only the first branch matches.
                    if (!isSelf) {
                        if (user.isRelationFollow() && !user.isRelationFollower()) {
                            concernText.setText(R.string.not_attention);
                        }
                        if (user.isRelationFollower() && user.isRelationFollow()) {
                            concernText.setText(R.string.not_attention);
                        }
                        if (user.isRelationFollower() && !user.isRelationFollow()) {
                            concernText.setText(R.string.attention);
                        }
                        if (!user.isRelationFollower() && !user.isRelationFollow()) {
                            concernText.setText(R.string.attention);
                        }
                    }


                    // Only another user's page gets the detail menu, which is where the blacklist
                    // popup opens from.
                    if (isSelf) {
                        setTitleText("我的主页");
                    } else {
                        setTitleText(user.getNickname() + "的主页");
                        showDetailMenu();
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    /**
     * The panel's height is unknown until it has been laid out. So the container is made visible
     * first, and the slide-in starts from a one-time global layout listener that reads the height
     * and then removes itself.
     */
    private void showCategoryPanel() {
        categoryLayout.setVisibility(View.VISIBLE);
        categoryRealLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Animation animation = new CategoryAnimation(0);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setDuration(400);
                categoryHeight = categoryRealLayout.getHeight();
                categoryRealLayout.startAnimation(animation);
                // Removing the listener stops later layout passes from restarting the animation.
                categoryRealLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Works as a toggle: an open panel is slid out and nothing else happens. Otherwise only tabs 4
     * and 5 have panels; their string arrays supply the items, and the tab's saved selection (0 if
     * none) is restored. Other tabs do nothing.
     */
    private void updateCategoryPanel(int tabIndex) {
        if (categoryLayout.getVisibility() == View.VISIBLE) {
            // 如果已经显示,先隐藏
            startCategoryHideAnimation();
            return;
        }

        // 根据tab显示不同的category
        switch (tabIndex) {
            case 4: // 产品tab
            case 5: // 评价tab
                categoryItems = null;
                // 设置对应的items
                if (tabIndex == 4) {
                    categoryItems = getResources().getStringArray(R.array.home_product_category);
                } else {
                    categoryItems = getResources().getStringArray(R.array.home_promotion_category);
                }
                // An empty array shows no panel at all.
                if (categoryItems.length > 0) {
                    showCategoryPanel();
                    recommendCategory.setItems(Arrays.asList(categoryItems));
                    recommendCategory.setSelectedItem(categorySelections.get(tabIndex));
                }
                break;
        }
    }

    /**
     * Inflates a new popup on each call and labels it from isBlacklisted; tapping anywhere in the
     * popup view toggles the blacklist.
     */
    private void showBlacklistPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_user_black, null);

        // The final true makes the window focusable; with setOutsideTouchable below, a touch
        // outside it can dismiss it.
        blacklistPopup = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        blacklistPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        blacklistPopup.setAnimationStyle(R.style.PopupWindowAnimation);
        blacklistPopup.setOutsideTouchable(true);
        blacklistPopup.setFocusable(true);

        TextView toggleBlacklist = popupView.findViewById(R.id.user_black_tv);
        if (isBlacklisted) {
            toggleBlacklist.setText("移除黑名单");
        } else {
            toggleBlacklist.setText("加入黑名单");
        }

        popupView.setOnClickListener(this::onBlacklistItemClick);

        // Anchored directly under the detail menu view, with no offset.
        blacklistPopup.showAsDropDown(getDetailMenu(), 0, 0);
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    protected void onInputSent() {
        if (question == null) {
            return;
        }

        BottomInputActivity.submitAnswer(question, getInputText(),
                getPictures(), getLinks());

    }

    @Override
    public void onVideoSelected(String videoCover, String videoUrl) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 右滑返回
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(ev.getY() - downY) < touchSlop) {
                    //点击事件边缘滑动
                    if (ev.getY() < tabLayout.getTop() + ScreenUtil.dp2px(this, 40) && ev.getX() - downX > edgeSwipeDistance) {
                        finish();
                    }//在recommenddiaryfragment时的滑动
                    else if (ev.getX() - downX > edgeSwipeDistance && diaryFragment.getUserVisibleHint()) {
                        finish();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the resolved userId, or -1 when no extra and no signed-in user supplied one.
     */
    public long getHomeUserId() {
        return userId;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (userCall != null) {
            userCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_v2);

        // 初始化视图
        appBar = findViewById(R.id.appbar);
        tabLayout = findViewById(R.id.homepage_tablayout);
        viewPager = findViewById(R.id.homepage_viewpager);
        avatarImage = findViewById(R.id.home_page_user_head_image);
        nicknameText = findViewById(R.id.home_page_user_name);
        sexImage = findViewById(R.id.home_page_user_sex);
        attentionNumText = findViewById(R.id.home_page_user_attention_num);
        signatureText = findViewById(R.id.home_page_user_signature);
        addressText = findViewById(R.id.home_page_user_address);
        fansNumText = findViewById(R.id.home_page_user_fen_si_num);
        attentionLayout = findViewById(R.id.home_page_user_attention);
        attentionText = findViewById(R.id.home_page_user_attention_tv);
        scoreText = findViewById(R.id.home_page_user_score);
        medalImage = findViewById(R.id.home_page_user_medal);
        categoriesText = findViewById(R.id.home_page_user_categories_tv);
        group1Text = findViewById(R.id.home_page_user_group_tv1);
        group2Text = findViewById(R.id.home_page_user_group_tv2);

        bottomLayout = findViewById(R.id.home_page_bottom_layout);
        privateMessageLayout = findViewById(R.id.home_page_private_message_layout);
        concernLayout = findViewById(R.id.home_page_concern_layout);
        concernText = findViewById(R.id.home_page_concern_tv);
        observesNumText = findViewById(R.id.home_page_user_observes_num);
        identifiesNumText = findViewById(R.id.home_page_user_identifies_num);

        recommendCategory = findViewById(R.id.rc_category);
        categoryLayout = findViewById(R.id.ll_category);
        categoryRealLayout = findViewById(R.id.ll_category_real);
        userSearchDiaryLayout = findViewById(R.id.user_search_diary);

        // 初始化数据
        initContent();
        // Blacklist state is queried only for another user's page, the only case in which the
        // popup is offered.
        if (!isSelf) {
            loadBlacklistState();
        }

        loadHomePage();
        initFragments();
        setupListeners();
        syncUserRelations();
    }

    @Override
    protected void onDetailMenuClick() {
        // The base handling runs first in every case; the blacklist popup follows only on another
        // user's page.
        super.onDetailMenuClick();
        if (!isSelf) {
            showBlacklistPopup();
        }
    }
}
