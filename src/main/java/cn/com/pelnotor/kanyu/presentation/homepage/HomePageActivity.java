/*
 * Shows a user's profile page: a header with nickname, signature, identification counts, a round
 * avatar and a blurred background, a three-tab pager, and two toolbars that crossfade as the
 * header scrolls. onCreate reads the launch Intent to decide whose page it is (the "userId" extra,
 * or the signed-in user when the extra is absent), sets isOwnPage and isMine, and wires the pager,
 * tab strip, animators and refresh view. It then fetches the user through homePageCall, and
 * HomePageCallback binds the result. The adapter's setPrimaryItem records the visible fragment and
 * hands it to ScrollableLayout. Pull-to-refresh on the first page goes to the diary fragment, and
 * reloads from LoadStateView refetch and then notify the registered reload listeners.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.network.LoadStateViewCallback;
import cn.com.pelnotor.kanyu.presentation.BaseAppCompatActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NoticeTabView;
import cn.com.pelnotor.kanyu.presentation.personal.PersonalInfoActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.IndicatorDrawable;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.BlurTransformation;
import cn.com.pelnotor.kanyu.utils.CircleTransformation;
import cn.com.pelnotor.kanyu.utils.DefaultAvatar;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableHelper;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import retrofit.Call;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 介绍：个人主页
 */
public class HomePageActivity extends BaseAppCompatActivity implements AppBarLayout.OnOffsetChangedListener,
        RefreshRotateImageView.OnRefreshListener, RefreshRotateImageView.OnPullListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.homepage_edit_white)
    TextView homepageEditWhite;
    /**
     * Dark toolbar, faded in by toolbarAlphaAnimator as the header scrolls away.
     */
    @BindView(R.id.homepage_toolbar)
    RelativeLayout homepageToolbar;
    /**
     * White toolbar over the header image, faded out by toolbarWhiteAnimator in step with
     * homepageToolbar.
     */
    @BindView(R.id.homepage_toolbar_white)
    RelativeLayout homepageToolbarWhite;
    @BindView(R.id.homepage_correct_count)
    TextView homepageCorrectCount;
    @BindView(R.id.homepage_total_count)
    TextView homepageTotalCount;
    @BindView(R.id.homepage_name)
    TextView homepageName;
    @BindView(R.id.homepage_signature)
    TextView homepageSignature;
    @BindView(R.id.homepage_avatar)
    ImageView homepageAvatar;
    @BindView(R.id.homepage_bgimage)
    ImageView homepageBgimage;
    @BindView(R.id.homepage_tablayout)
    TabLayout homepageTablayout;
    @BindView(R.id.homepage_viewpager)
    ViewPager viewPager;
    @BindView(R.id.homepage_loadstateview)
    LoadStateView loadStateView;
    @BindView(R.id.homepage_edit)
    TextView homepageEdit;
    @BindView(R.id.refreshView)
    RefreshRotateImageView refreshRotateImageView;
    private static final String TAG = "RefreshRotateImageView";
    /**
     * These three are assigned only in HomePageAdapter.setPrimaryItem, so each holds the last
     * fragment made primary at its position and is null before that.
     */
    PublishFragment publishFragment;
    IdentificationFragment identificationFragment;
    DiaryFragment diaryFragment;
    @BindView(R.id.homepage_scrollableLayout)
    ScrollableLayout scrollableLayout;
    /**
     * Created once for the first tab in initTabs and then moved by the tab-selection listener,
     * which is why it is a field rather than a local.
     */
    private IndicatorDrawable indicatorDrawable;

    /**
     * Must run after setupWithViewPager in onCreate, because getTabAt reads the tabs that call
     * creates from the adapter. The loop count of 3 matches HomePageAdapter.getCount. Labels
     * depend on isMine, so isMine must already be set.
     */
    private void initTabs() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(isMine ? R.string.homepage_flower_mine : R.string.homepage_flower));
        strings.add(getString(isMine ? R.string.homepage_publish_mine : R.string.homepage_publish));
        strings.add(getString(isMine ? R.string.homepage_identification_mine : R.string.homepage_identification));

        final int standard = this.getResources().getDimensionPixelOffset(R.dimen.standard);
        final int indicatorPadding = standard * 2;
        // Each indicator slot is a third of the screen, e.g. 1080 px wide gives 360 px, with
        // padding of twice the standard dimen.
        final int indicatorWidth = ScreenUtil.getScreenRect().width() / 3;

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = homepageTablayout.getTabAt(i);
            NoticeTabView noticeTabView = new NoticeTabView(this);
            tab.setCustomView(noticeTabView);
            noticeTabView.setTabName(strings.get(i));
            if (i == 0) {
                noticeTabView.setTabSelected(true);
                // The TabLayout's first child is cast to its tab strip, and the custom drawable
                // becomes the strip's background. This is done once, while setting up tab 0.
                LinearLayout tabStrip = (LinearLayout) homepageTablayout.getChildAt(0);
                indicatorDrawable = new IndicatorDrawable(tabStrip, this);
                indicatorDrawable.updateLayout(indicatorWidth, indicatorPadding, noticeTabView.getOffset());
                tabStrip.setBackground(indicatorDrawable);
            }
        }
        homepageTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
                // Keeps the pager on the chosen tab; the indicator is then moved to the selected
                // view's offset.
                viewPager.setCurrentItem(tab.getPosition());
                if (noticeTabView != null) {
                    noticeTabView.setTabSelected(true);
                    // Passes the view's own dot state back to it, re-applying it after
                    // setTabSelected.
                    noticeTabView.setDotTabGone(noticeTabView.isDotTabGone());
                    indicatorDrawable.updateLayout(indicatorWidth, indicatorPadding, noticeTabView.getOffset());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                NoticeTabView noticeTabView = (NoticeTabView) tab.getCustomView();
                if (noticeTabView != null) {
                    noticeTabView.setTabSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sends no "userId" extra, so onCreate treats the page as the signed-in user's own page when a
     * user is signed in.
     */
    public static void start(Context context) {
        Intent intent = ActivityUtils.createActivityIntent(context, HomePageActivity.class);
        context.startActivity(intent);
    }

    /**
     * With the extra present, isOwnPage stays false even when userId is the signed-in user's id,
     * though isMine then becomes true.
     */
    public static void startWithUserId(Context context, long userId) {
        Intent intent = ActivityUtils.createActivityIntent(context, HomePageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private HomePageCallback homePageCallback;

    /**
     * The call is stored before it is enqueued because HomePageCallback.getCall returns this field
     * and onDestroy cancels it. Each reload replaces the previous reference.
     */
    private void loadHomePage() {
        homePageCall = Services.homePageService.getHomePage(userId);
        homePageCall.enqueue(homePageCallback);
    }

    /**
     * Binds from the locally held account detail, used for the own page on every resume. It leaves
     * the two counts untouched. The same avatar URL is loaded twice: circle-cropped into the
     * avatar and blurred into the background, each with its own default drawable.
     */
    private void bindUserInfo(UserDetailInfo userInfo) {
        homepageName.setText(userInfo.getNickname());
        homepageSignature.setText(userInfo.getSignature());
        tvTitle.setText(userInfo.getNickname());
        CircleTransformation circleTransformation = new CircleTransformation(this);
        NbzGlide.with(this).load(userInfo.getAvatar()).placeholder(DefaultAvatar.getAvatarDrawable(this))
                .error(DefaultAvatar.getAvatarDrawable(this)).transform(circleTransformation).into(homepageAvatar);
        BlurTransformation blurTransformation = new BlurTransformation(this);
        NbzGlide.with(this).load(userInfo.getAvatar()).placeholder(DefaultAvatar.getBackgroundDrawable(this))
                .error(DefaultAvatar.getBackgroundDrawable(this)).transform(blurTransformation).into(homepageBgimage);
    }

    /**
     * Binds the fetched user, including the correct and total identification counts that
     * bindUserInfo does not set.
     */
    private void bindUser(User user) {
        homepageName.setText(user.getNickname());
        homepageSignature.setText(user.getSignature());
        homepageCorrectCount.setText(String.valueOf(user.getCorrectIdentificationCount()));
        homepageTotalCount.setText(String.valueOf(user.getTotalIdentificationCount()));
        tvTitle.setText(user.getNickname());
        CircleTransformation circleTransformation = new CircleTransformation(this);
        NbzGlide.with(this).load(user.getAvatar()).placeholder(DefaultAvatar.getAvatarDrawable(this))
                .error(DefaultAvatar.getAvatarDrawable(this)).transform(circleTransformation).into(homepageAvatar);
        BlurTransformation blurTransformation = new BlurTransformation(this);
        NbzGlide.with(this).load(user.getAvatar()).placeholder(DefaultAvatar.getBackgroundDrawable(this))
                .error(DefaultAvatar.getBackgroundDrawable(this)).transform(blurTransformation).into(homepageBgimage);
    }

    /**
     * Refresh is forwarded only while the first (diary) page is current; on the other pages
     * nothing is done.
     */
    @Override
    public void onRefresh() {
        if (viewPager.getCurrentItem() == 0) {
            diaryFragment.onRefresh();
        }
    }

    /**
     * getItem builds a new fragment each time it is called, so references are captured in
     * setPrimaryItem rather than here. Any position other than 0 or 1 yields an
     * IdentificationFragment.
     */
    private class HomePageAdapter extends FragmentStatePagerAdapter {

        public HomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new DiaryFragment();
            } else if (position == 1) {
                return new PublishFragment();
            }
            return new IdentificationFragment();
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Uses the same isMine-dependent strings as initTabs; these titles fill the tabs made by
         * setupWithViewPager before initTabs sets custom views.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(isMine ? R.string.homepage_flower_mine : R.string.homepage_flower);
            } else if (position == 1) {
                return getString(isMine ? R.string.homepage_publish_mine : R.string.homepage_publish);
            }
            return getString(isMine ? R.string.homepage_identification_mine : R.string.homepage_identification);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast requires every page fragment to implement ScrollableContainer; it tells
            // ScrollableLayout which page's content to use while scrolling.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) object);
            if (position == 0) {
                diaryFragment = (DiaryFragment) object;
            } else if (position == 1) {
                publishFragment = (PublishFragment) object;
            } else if (position == 2) {
                identificationFragment = (IdentificationFragment) object;
            }
        }
    }

    /**
     * Registered only when isMine; hides the white edit button during a pull, and only on the own
     * page, where that button is shown.
     */
    @Override
    public void onPull(int percent) {
        if (isOwnPage) {
            homepageEditWhite.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the white edit button hidden by onPull.
     */
    @Override
    public void onPullFinish() {
        if (isOwnPage) {
            homepageEditWhite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The base class is built with the LoadStateView. onResponse calls super first and only then
     * binds the payload.
     */
    private class HomePageCallback extends LoadStateViewCallback<Response<User>> {

        public HomePageCallback(LoadStateView loadStateView) {
            super(loadStateView);
        }

        @Override
        public Call<Response<User>> getCall() {
            return homePageCall;
        }

        @Override
        public void onResponse(Response<User> response) {
            super.onResponse(response);
            bindUser(response.getPayload());
        }
    }

    /**
     * Notified in order after loadHomePage on each reload. Being a list, a listener added twice is
     * called twice, and remove drops one occurrence.
     */
    private List<OnReloadListener> reloadListeners = new ArrayList<>();

    public void addReloadListener(OnReloadListener listener) {
        reloadListeners.add(listener);
    }

    private AutoLoginCall<Response<User>> homePageCall;

    /**
     * 用户Id
     */
    private long userId;

    private ObjectAnimator toolbarAlphaAnimator;
    private ObjectAnimator toolbarWhiteAnimator;

    /**
     * True only when the activity was opened without a "userId" extra and a user is signed in. It
     * controls the edit buttons, the onResume rebind and hiding the load-state view.
     */
    private boolean isOwnPage;

    /**
     * True when the signed-in user's id equals userId, also via startWithUserId. It stays false
     * when no user is signed in.
     */
    private boolean isMine;

    public long getHomeUserId() {
        return userId;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Maps the scroll offset onto the 200 ms animators, e.g. toolbar height 150 and offset -75
        // give 100 ms, so the dark toolbar is at alpha 0.5 and the white one at 0.5.
        long playTime = (long) (Math.abs(offset) * 200f / homepageToolbar.getHeight());
        toolbarAlphaAnimator.setCurrentPlayTime(playTime);
        toolbarWhiteAnimator.setCurrentPlayTime(playTime);
    }

    /**
     * Stops the spinner and brings back the white edit button on the own page.
     */
    public void finishRefreshing() {
        refreshRotateImageView.stopRefresh();
        if (isOwnPage) {
            homepageEditWhite.setVisibility(View.VISIBLE);
        }
    }

    public void removeReloadListener(OnReloadListener listener) {
        reloadListeners.remove(listener);
    }

    /**
     * Each call replaces the whole flag set. The light flag asks for dark status-bar icons, and
     * both branches keep layout under the status bar.
     */
    @TargetApi(23)
    public void setLightStatusBar(boolean lightStatusBar) {
        View decor = getWindow().getDecorView();
        if (lightStatusBar) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Clears the translucent flag set on the KitKat path so the colour takes effect. Below
     * Lollipop it does nothing.
     */
    public void setStatusBarColor2(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * One back button sits on each toolbar variant; both close the activity.
     */
    @OnClick({R.id.back_black, R.id.back_white})
    public void onBackClicked(View view) {
        switch (view.getId()) {
            case R.id.back_black:
            case R.id.back_white:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the header draw under the status bar: a transparent bar on 21 and up, a translucent
        // flag on 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_homepage);
        ButterKnife.bind(this);
        // Needs the bound loadStateView, so it must follow ButterKnife.bind.
        homePageCallback = new HomePageCallback(loadStateView);
        loadStateView.setOnReloadListener(new OnReloadListener() {
            @Override
            public void onReload() {
                loadHomePage();
                for (OnReloadListener listener : reloadListeners) {
                    listener.onReload();
                }
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };

        isOwnPage = false;
        User currentUser = UserUtils.getCurrentUser();
        Intent intent = getIntent();
        if (intent.hasExtra("userId")) {
            // Falls back to 0 only if the extra is not a long; when neither an extra nor a user
            // exists, userId keeps its default 0.
            userId = intent.getLongExtra("userId", 0);
        } else {
            // 用户自己的主页
            if (currentUser != null) {
                userId = currentUser.getId();
                homepageEdit.setVisibility(View.VISIBLE);
                homepageEditWhite.setVisibility(View.VISIBLE);
                isOwnPage = true;
            }
        }
        if (currentUser != null) {
            if (currentUser.getId() == userId) {
                isMine = true;
            } else {
                isMine = false;
            }
        }
        viewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager()));
        homepageTablayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps the two pages next to the current one alive, so all three stay in
        // memory.
        viewPager.setOffscreenPageLimit(2);
        // Two mirrored 200 ms animators that are never started here, only scrubbed with
        // setCurrentPlayTime by the scroll listeners.
        toolbarAlphaAnimator = ObjectAnimator.ofFloat(homepageToolbar, "alpha", 0, 1).setDuration(200);
        toolbarWhiteAnimator = ObjectAnimator.ofFloat(homepageToolbarWhite, "alpha", 1, 0).setDuration(200);
        homepageAvatar.setImageDrawable(DefaultAvatar.getAvatarDrawable(this));
        homepageBgimage.setImageDrawable(DefaultAvatar.getBackgroundDrawable(this));

        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Same mapping as onOffsetChanged, using scroll progress, e.g. currentY 300 of
                // maxY 600 gives 100 ms, half faded.
                long playTime = (long) (Math.abs(currentY) * 200f / maxY);
                toolbarAlphaAnimator.setCurrentPlayTime(playTime);
                toolbarWhiteAnimator.setCurrentPlayTime(playTime);
            }
        });

        // Shows the first frame so the dark toolbar starts fully transparent before any scroll.
        toolbarAlphaAnimator.setCurrentPlayTime(0);
        loadHomePage();
        // The own page hides and disables the load-state view; its header comes from local account
        // data in onResume.
        if (isOwnPage) {
            loadStateView.setVisibility(View.GONE);
            loadStateView.setEnabled(false);
        }

        // measure(0, 0) passes UNSPECIFIED specs, giving the toolbar's natural height before
        // layout. That height becomes the scroll top margin so the header stops below the toolbar.
        homepageToolbar.measure(0, 0);
        scrollableLayout.setScrollMarginTop(homepageToolbar.getMeasuredHeight());
        scrollableLayout.setRefreshView(refreshRotateImageView);
        refreshRotateImageView.setOnRefreshListener(this);
        if (isMine) {
            refreshRotateImageView.setOnPullListener(this);
        }

        // Runs last because it needs isMine and the tabs created by setupWithViewPager.
        initTabs();
    }

    @OnClick({R.id.homepage_edit, R.id.homepage_edit_white})
    public void onEditClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_edit:
            case R.id.homepage_edit_white: {
                //编辑个人资料
                PersonalInfoActivity.start14(this);
            }
            break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isOwnPage) {
            bindUserInfo(AccountCenter.getInstance().getUserDetailInfo());
        }
    }

    @Override
    protected void onDestroy() {
        if (homePageCall != null) {
            homePageCall.cancel();
        }
        super.onDestroy();
    }
}
