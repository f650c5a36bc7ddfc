/*
 * Shows a user's home page: a header filled from an asynchronous profile request, and a five-tab
 * pager of that user's diaries, videos, identifications, articles and enterprises. The loaded User
 * is shared state: the follow button, the chat button and the avatar viewer all do nothing until
 * it arrives, and a successful follow change reloads it. The resolved userId feeds both the
 * profile request and the fragments, and the listeners call into the fragments, so setup order
 * matters. A rightward horizontal swipe, caught in dispatchTouchEvent, closes the page.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseListFragment;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NoticeTabView;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateMessageActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.presentation.videolist.VideoListBaseFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.UserAttetionUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.AppBarStateChangeListener;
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
import java.util.Collections;
import java.util.List;

import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 个人主页
 */

public class HomePageActivity1 extends BottomInputActivity {
    /**
     * Stays -1 when the intent carries no id and nobody is logged in; initContent sets it before
     * anything reads it.
     */
    private long userId = -1;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Position of the selected tab, kept in step by the tab listener.
     */
    private int currentTab;
    private AppBarLayout appBarLayout;
    private RecommendDiaryFragment diaryFragment;
    private VideoListBaseFragment videoFragment;
    private RecommendIdentificationFragment identificationFragment;
    private RecommendArticleFragment2 articleFragment;
    private EnterpriseListFragment enterpriseFragment;
    private RoundRectImageView avatarImage;
    private TextView nameText;
    private ImageView sexImage;
    private TextView followCountText;
    private TextView signatureText;
    private TextView addressText;
    private TextView fansCountText;
    private LinearLayout attentionLayout;
    private TextView attentionLabelText;
    /**
     * True only when a logged-in user opens their own page; it keeps the follow button hidden and
     * hides the right-hand image after loading.
     */
    private boolean isSelfPage;
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView attentionImage;
    private User user;
    /**
     * Empty until the profile loads, then the avatar address, or the marker "default" when the
     * user has none; the avatar click handler checks for both.
     */
    private String avatarUrl = "";
    private LinearLayout attentionImageLayout;
    /**
     * Holds the latest profile request so onDestroy can cancel it; each loadUserInfo call replaces
     * it.
     */
    private AutoLoginCall<Response<User>> homePageCall;

    /**
     * Must run after fragments is filled, because setupWithViewPager creates one tab per adapter
     * page and setupTabs then decorates them. An offscreen limit of size minus one (4 for five
     * pages) keeps every page alive once built instead of letting the state adapter drop distant
     * ones.
     */
    private void setupViewPager() {
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        setupTabs();
    }

    /**
     * Titles and fragments are added in the same order, so index i of titles labels index i of
     * fragments; the adapter and setupTabs both rely on that pairing. Every fragment except the
     * identification one is scoped to userId.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.recommend_flower));
        titles.add(getString(R.string.video));
        titles.add(getString(R.string.recommend_identify));
        titles.add(getString(R.string.recommend_article));
        titles.add(getString(R.string.recommend_enterprise));
        diaryFragment = new RecommendDiaryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        diaryFragment.setArguments(bundle);
        diaryFragment.setPageType(PageType.HOME_PAGE);

        videoFragment = VideoListBaseFragment.newHomepageInstance(userId);
        identificationFragment = RecommendIdentificationFragment.newInstance(RecommendIdentificationFragment.FILTER.OTHERS);
        articleFragment = RecommendArticleFragment2.newHomePageInstance(userId);
        // The id is narrowed to int for this fragment and paired with category 5.
        enterpriseFragment = EnterpriseListFragment.newInstanceWithCategory((int) userId, 5);
        fragments.add(diaryFragment);
        fragments.add(videoFragment);
        fragments.add(identificationFragment);
        fragments.add(articleFragment);
        fragments.add(enterpriseFragment);
        setupViewPager();
    }

    /**
     * Requires initFragments to have run, because the app bar callback calls into three fragments
     * directly.
     */
    private void setListeners() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh on the diary, identification and enterprise lists is on only
                // while the header is fully expanded; collapsed and intermediate states both turn
                // it off.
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
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer only when an address is loaded, is not the "default" marker,
                // and the image view shows something; before the profile arrives avatarUrl is
                // empty, so taps do nothing.
                if (!(TextUtils.isEmpty(avatarUrl) || ImageUtils.isImageEmpty(avatarImage) || "default".equals(avatarUrl))) {
                    PictureInfo pictureInfo = new PictureInfo();
                    pictureInfo.setLargeUrl(avatarUrl);
                    pictureInfo.setSourceUrl(avatarUrl);
                    // Wraps the single avatar address as both the large and the source URL,
                    // together with the avatar view's position info, and marks each resulting
                    // entry selected before launching the viewer.
                    ArrayList<PictureBean> pictureBeans = PictureBeanUtil.fromPictureInfosWithType(Collections.singletonList(pictureInfo), PhotoUtil.buildViewInfo(avatarImage), PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
                    if (pictureBeans != null) {
                        for (int i = 0; i < pictureBeans.size(); i++) {
                            pictureBeans.get(i).setSelected(true);
                        }
                    }

                    ShowPhotoVideoActivity.startWithTarget(HomePageActivity1.this, pictureBeans, -1, -1);

                }
            }
        });

        attentionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the profile has loaded; the current follow flag picks the
                // direction, so a followed user is unfollowed and anyone else is followed.
                if (user != null) {
                    if (user.isRelationFollow()) {
                        UserAttetionUtil.removeAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {

                            @Override
                            public void onSuccess() {
                                // Posts the new follow state (false) on the event bus for
                                // subscribers, then reloads the profile so the counts and the
                                // attention icon reflect the change.
                                EventBus.getDefault().post(new SocialContactBean(user.getId(), false));
                                Toast.makeText(HomePageActivity1.this, "取关成功", Toast.LENGTH_SHORT).show();
                                loadUserInfo();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    } else {
                        UserAttetionUtil.addAttention(user.getId(), new UserAttetionUtil.OnAttentionListner() {
                            @Override
                            public void onSuccess() {
                                // Same as the unfollow path, with the follow state posted as true.
                                EventBus.getDefault().post(new SocialContactBean(user.getId(), true));
                                Toast.makeText(HomePageActivity1.this, "关注成功", Toast.LENGTH_SHORT).show();
                                loadUserInfo();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    }
                }


            }
        });
    }

    /**
     * Each tab gets a NoticeTabView; only the first starts selected, matching the pager's initial
     * page 0.
     */
    private void setupTabs() {
        for (int i = 0; i < titles.size(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            NoticeTabView tabView = new NoticeTabView(this);
            tab.setCustomView(tabView);
            tabView.setTabName(titles.get(i));
            tabView.setTabSelected(i == 0);
        }
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Records the position, moves the pager to it and restyles the custom view,
                // re-applying the view's current dot visibility.
                NoticeTabView tabView = (NoticeTabView) tab.getCustomView();
                currentTab = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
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

    /**
     * The three starters differ only in the receiver: any Context, an Activity, or a Context plus
     * FLAG_ACTIVITY_NEW_TASK, which Android needs when starting an activity from outside an
     * activity context. Each passes the id as the "userId" extra that initContent reads.
     */
    public static void start12(Context context, long userId) {
        Intent i = ActivityUtils.createActivityIntent(context, HomePageActivity1.class);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    public static void startFromActivity(Activity activity, long userId) {
        Intent i = ActivityUtils.createActivityIntent(activity, HomePageActivity1.class);
        i.putExtra("userId", userId);
        activity.startActivity(i);
    }

    public static void startInNewTask(Context context, long userId) {
        Intent i = ActivityUtils.createActivityIntent(context, HomePageActivity1.class);
        i.putExtra("userId", userId);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Fetches the profile for userId asynchronously and fills the header in the callback; it runs
     * once from onCreate and again after each successful follow change. A null payload leaves the
     * header untouched, and error responses change nothing.
     */
    private void loadUserInfo() {
        homePageCall = Services.homePageService.getHomePage(userId);
        homePageCall.enqueue(new ListenerCallback<Response<User>>() {
            @Override
            public void onResponse(Response<User> response) {
                user = response.getPayload();
                if (user != null) {
                    if (TextUtils.isEmpty(user.getAvatar())) {
                        avatarUrl = "default";
                    } else {
                        avatarUrl = user.getAvatar();
                    }
                    // Clears the previous image on the view before loading the new avatar, so a
                    // reload replaces it.
                    NbzGlide.with(HomePageActivity1.this).clear(avatarImage);
                    NbzGlide.with(HomePageActivity1.this).clearOnDetach().loadAvatar(user.getAvatar()).into(avatarImage);
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        nameText.setText(user.getNickname());
                    }
                    // Gender 1 and 2 each show their own icon; any other value hides the icon.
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

                        signatureText.setVisibility(View.VISIBLE);
                        signatureText.setText(user.getSignature());
                    } else {
                        // An empty signature falls back to a default string, leaving visibility as
                        // it was.
                        signatureText.setText(getString(R.string.personal_base_signature));
                    }
                    if (!TextUtils.isEmpty(user.getRegionFullName())) {
                        addressText.setVisibility(View.VISIBLE);
                        addressText.setText(user.getRegionFullName());
                    } else {
                        addressText.setVisibility(View.GONE);
                    }

                    // Appending "" turns the counts into strings, so setText treats them as text
                    // rather than a resource id.
                    fansCountText.setText(user.getRelationFollowerCount() + "");
                    followCountText.setText(user.getRelationFollowCount() + "");
                    if (!isSelfPage) {
                        attentionImageLayout.setVisibility(View.VISIBLE);
                    }
                    if (!isSelfPage) {
                        // Exactly one of these four conditions matches: following only gives the
                        // first icon, mutual gives the second, and followed-by only or neither
                        // give the plain follow icon.
                        if (user.isRelationFollow() && !user.isRelationFollower()) {
                            attentionImage.setImageResource(R.drawable.yi_guan_zhu_two);
                        }
                        if (user.isRelationFollower() && user.isRelationFollow()) {
                            attentionImage.setImageResource(R.drawable.yi_hu_guan_two);
                        }
                        if (user.isRelationFollower() && !user.isRelationFollow()) {
                            attentionImage.setImageResource(R.drawable.guan_zhu_two);
                        }
                        if (!user.isRelationFollower() && !user.isRelationFollow()) {
                            attentionImage.setImageResource(R.drawable.guan_zhu_two);
                        }
                    }
                    // On one's own page, hides the right-hand image shown in onCreate, whose click
                    // opens a chat.
                    if (isSelfPage) {
                        hideRightImage();
                    }


                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * Returns the resolved id, or -1 when neither the intent nor a logged-in user supplied one.
     */
    public long getHomeUserId() {
        return userId;
    }

    /**
     * Serves pages straight from the prebuilt fragments and titles lists, so both must be filled
     * before it is attached.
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
            return titles.get(position);
        }
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    /**
     * An explicit "userId" extra wins; without it the page falls back to the logged-in user.
     * isSelfPage stays false when no one is logged in.
     */
    @Override
    protected void initContent() {
        User currentUser = UserUtils.getCurrentUser();
        Intent intent = getIntent();
        if (intent.hasExtra("userId")) {
            userId = intent.getLongExtra("userId", 0);
        } else if (currentUser != null) {
            userId = currentUser.getId();
        }
        if (currentUser != null) {
            isSelfPage = currentUser.getId() == userId;
        }
    }


    /**
     * Does nothing unless a question is set; otherwise submits the typed text with any attached
     * pictures and links.
     */
    @Override
    protected void onInputSent() {
        if (question == null) {
            return;
        }
        submitAnswer(question, getInputText(), getPictures(), getLinks());
    }

    @Override
    public void onVideoSelected(final String thumbnailPath, final String videoPath) {
    }

    /**
     * Touch-down coordinates, kept between the down and up events of one gesture.
     */
    float downX;
    float downY;
    private final int swipeThresholdX = 150; //滑动屏幕的x最小值，决定可以滑动界面
    private final int swipeThresholdY = 150; //滑动屏幕的y最小值，决定可以滑动界面

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (Math.abs(ev.getY() - downY) < swipeThresholdY) {
                    if (ev.getY() < tabLayout.getTop() + ScreenUtil.dp2px(HomePageActivity1.this, 40)) {
                        if (ev.getX() - downX > swipeThresholdX) { //现在为从左至右滑动
                            HomePageActivity1.this.finish();
                        }
                    } else {
                        if (ev.getX() - downX > swipeThresholdX && diaryFragment.getUserVisibleHint()) {
                            HomePageActivity1.this.finish();
                        }
                    }


                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The view lookups come first because every later step writes to or wires these views.
     * initContent must then resolve userId before loadUserInfo and initFragments use it, and
     * setListeners must follow initFragments. The profile request runs in the background while the
     * pager is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page1);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (XTabLayout) findViewById(R.id.homepage_tablayout);
        viewPager = (ViewPager) findViewById(R.id.homepage_viewpager);
        avatarImage = (RoundRectImageView) findViewById(R.id.home_page_user_head_image);
        nameText = (TextView) findViewById(R.id.home_page_user_name);
        sexImage = (ImageView) findViewById(R.id.home_page_user_sex);
        followCountText = (TextView) findViewById(R.id.home_page_user_attention_num);
        signatureText = (TextView) findViewById(R.id.home_page_user_signature);
        addressText = (TextView) findViewById(R.id.home_page_user_address);
        fansCountText = (TextView) findViewById(R.id.home_page_user_fen_si_num);
        attentionLayout = (LinearLayout) findViewById(R.id.home_page_user_attention);
        attentionLabelText = (TextView) findViewById(R.id.home_page_user_attention_tv);
        attentionImage = (ImageView) findViewById(R.id.attention_image);
        attentionImageLayout = (LinearLayout) findViewById(R.id.attention_image_ly);
        initContent();
        loadUserInfo();
        initFragments();
        showRightImage(R.drawable.sixin, R.drawable.sixin);
        setListeners();
    }

    /**
     * Opens a private chat with the page's user under the loaded nickname; does nothing until the
     * profile has loaded.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (user == null) {
            return;
        }
        PrivateMessageActivity.startChat(this, userId, user.getNickname());
    }

    @Override
    public void hideLoading(int callerId) {

    }

    /**
     * Cancels the latest profile request before teardown, so its callback is not left pending
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (homePageCall != null) {
            homePageCall.cancel();
        }
        super.onDestroy();
    }
}
