/*
 * Runs the app's four-tab main screen: a ViewPager fed by an inner adapter that builds fragments
 * from a class-name array, kept in step with a TabPageIndicator, plus a floating button that opens
 * DiscernActivity once camera permission is held. In onCreate, deep-link data and the "xm_action"
 * push string are routed to tabs or activities; onNewIntent handles those again and also reads the
 * "index" and "tab_type" extras. The adapter's setPrimaryItem records the visible fragment and
 * caches typed tab fragments, which permission results, page selection and tab reselection then
 * use. The badge on the fourth tab adds EventBus NotificationCenterEvent counts to the unviewed
 * follower count fetched from the user service.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteQueryModule;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discernment.DiscernActivity;
import cn.com.pelnotor.kanyu.presentation.discover.EnterpriseDetailActivity;
import cn.com.pelnotor.kanyu.presentation.nearby.NearbyFragment;
import cn.com.pelnotor.kanyu.presentation.personal.MineFragmentV2;
import cn.com.pelnotor.kanyu.presentation.personal.PersonalFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendMainFragment;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.ExitBackPressedUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.update.ApkVersionManager;
import cn.com.pelnotor.kanyu.widget.IndexViewPager;
import cn.com.pelnotor.kanyu.widget.TabPageIndicator;
import cn.com.pelnotor.kanyu.widget.dialog.TopPopupWindow;

import common.tool.PermissionsTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import zenvavik.bean.Enterprise;
import zenvavik.bean.FollowerViewed;
import zenvavik.bean.Question;
import zenvavik.service.Services;

/**
 * Inherits the bottom input bar from BaseInputActivity-style parent BottomInputActivity, whose
 * onInputSent hook is filled in below, and listens to its own pager and permission results.
 */
public class MainActivity extends BottomInputActivity implements ViewPager.OnPageChangeListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * REQUEST_CODE_LOCATION serves both the location permission request and the settings screen
     * opened after a location denial. REQUEST_CODE_CAMERA_SETTINGS marks the return from the
     * camera settings screen.
     */
    static final int REQUEST_CODE_STORAGE = 1;
    static final int REQUEST_CODE_CAMERA = 11;
    static final int REQUEST_CODE_LOCATION = 12;
    static final int REQUEST_CODE_CAMERA_SETTINGS = 21;
    static final int REQUEST_CODE_SETTINGS_RETURN = 22;
    /**
     * Read by handleTabTypeIntent. Values 1 and 3 select tab 2 with subpage 0 or 1, value 2
     * selects tab 1, and any other value leaves the pager alone.
     */
    private static final String TAB_TYPE_EXTRA = "tab_type";
    private IndexViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private TabAdapter tabAdapter;
    /**
     * TabAdapter.setPrimaryItem sets this to the visible page when it is a BaseFragment, and to
     * null otherwise. onBackPressed and the intent handlers read it.
     */
    private BaseFragment currentFragment;
    AlertDialog permissionDialog;
    private ExitBackPressedUtils exitBackPressedUtils;
    /**
     * Assigned whenever this tab becomes the primary item and null until then, so each use checks
     * for null first.
     */
    private NearbyFragment nearbyFragment;
    private RecommendMainFragment recommendFragment;
    /**
     * Scaled by the touch animations, and also used to post the 50 ms delayed launch of
     * DiscernActivity.
     */
    View discernView;
    // 放大动画
    private AnimatorSet scaleUpAnimatorSet;
    // 缩小动画;
    private AnimatorSet scaleDownAnimatorSet;
    // 检测apk更新
    private ApkVersionManager apkVersionManager;
    // 呼吸动画
    private Animation dotAnimation;
    // 我的页面
    private MineFragmentV2 mineFragment;
    private PersonalFragment personalFragment;
    /**
     * Last NotificationCenterEvent received. Its notificationId is counted into the badge total,
     * and its read flag decides whether the badge pulses.
     */
    private NotificationCenterEvent notificationEvent;
    /**
     * Last payload from fetchFollowerViewed. Its unviewed follower count is added to the badge
     * total.
     */
    private FollowerViewed followerViewed;
    // 各标签页的Fragment类名
    private String[] fragmentClassNames = new String[]{RecommendMainFragment.class.getName(),
            NearbyFragment.class.getName(),
            FindFragment.class.getName(),
            MineFragmentV2.class.getName()
    };

    private TopPopupWindow topPopupWindow;
    /**
     * Makes onPageSelected ask for location permission only on the first switch to tab 1 in this
     * activity instance.
     */
    private boolean firstNearbyVisit = true;
    // 是否是第一次申请定位权限
    private boolean locationPermissionPending = true;

    /**
     * Builds each page new from fragmentClassNames through createFragment. Because a state pager
     * adapter creates the instances itself, the activity learns of the live ones only through
     * setPrimaryItem.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return fragmentClassNames.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // This runs on every primary-item update, not only when the page changes, so the
            // fields below are refreshed repeatedly.
            super.setPrimaryItem(container, position, object);
            if (object instanceof BaseFragment) {
                currentFragment = (BaseFragment) object;
            } else {
                currentFragment = null;
            }

            // The typed caches are only overwritten and never cleared. They keep pointing at the
            // last instance seen even after another tab becomes primary.
            if (object instanceof MineFragmentV2) {
                mineFragment = (MineFragmentV2) object;
            }

            if (object instanceof NearbyFragment) {
                nearbyFragment = (NearbyFragment) object;
            }
            if (object instanceof RecommendMainFragment) {
                recommendFragment = (RecommendMainFragment) object;
            }
        }
    }

    // 判断相机运行时权限
    private boolean requestCameraPermission() {
        // Returns true when the camera permission is already held. Otherwise it shows a top
        // explanation popup, starts the system request and returns false, and
        // onRequestPermissionsResult then either opens DiscernActivity or shows the settings
        // dialog.
        if (PermissionsTools.lacksPermission(this, Manifest.permission.CAMERA)) {
            topPopupWindow = DialogUtils.createTopPopupWindow(this, getResources().getString(R.string.camera_permission_tip), getResources().getString(R.string.camera_permission_tip_title));
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            return false;
        }
        return true;
    }

    private void checkApkUpdate() {
        // 检测更新
        apkVersionManager.checkApkVersionByLanguage();
    }

    /**
     * Dispatches on substrings of the intent's data string: "hbl-nearby", then "hbl-baike", then
     * "hbl-discern". Because the checks run in that order, a string containing more than one
     * marker takes the first match.
     */
    private void handleDeepLink() {
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            return;
        }

        String data = intent.getData().toString();
        if (TextUtils.isEmpty(data)) {
            return;
        }

        //附近页
        if (data.contains("hbl-nearby")) {
            // The indicator is set explicitly here as well as the pager.
            tabIndicator.setSelectedTab(1);
            viewPager.setCurrentItem(1);
        } else if (data.contains("hbl-baike")) {
            //百科
            String[] params = data.split("=");
            if (params.length > 1) {
                String name = params[1];
                // An empty value or the literal text "null" also opens the list screen.
                if (TextUtils.isEmpty(name) || name.equals("null")) {
                    BaikeActivity.start(this);
                    return;
                }
                // A malformed percent escape makes decode throw IllegalArgumentException, and that
                // case falls back to the list screen too.
                try {
                    BaikeDetailActivity.start(this, URLDecoder.decode(name, "utf-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    BaikeActivity.start(this);
                }
            } else {
                BaikeActivity.start(this);
            }
        } else if (data.contains("hbl-discern")) {
            // Uses the same 50 ms delayed launch and enter animation as openDiscernActivity.
            discernView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, DiscernActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_fade_in_from_down, 0);
                }
            }, 50);

        }

    }

    private void handleIndexIntent() {
        // An absent "index" extra reads as -1, which does nothing. Any other value switches to tab
        // 0 and is passed to selectTab through currentFragment, cast to RecommendMainFragment.
        int index = getIntent().getIntExtra("index", -1);
        if (index != -1) {
            viewPager.setCurrentItem(0);
            ((RecommendMainFragment) currentFragment).selectTab(index);
        }
    }

    private void handleTabTypeIntent() {
        // The FindFragment subpage is selected only if currentFragment is already a FindFragment
        // right after the page switch.
        int type = getIntent().getIntExtra(TAB_TYPE_EXTRA, -1);
        if (type == 1) {
            viewPager.setCurrentItem(2);
            if (currentFragment instanceof FindFragment) {
                ((FindFragment) currentFragment).selectPage(0);
            }
        } else if (type == 2) {
            viewPager.setCurrentItem(1);
        } else if (type == 3) {
            viewPager.setCurrentItem(2);
            if (currentFragment instanceof FindFragment) {
                ((FindFragment) currentFragment).selectPage(1);
            }
        }
    }

    /**
     * A non-empty "xm_action" string extra is parsed as a URI and handed to
     * ActivityUtils.handlePushUri.
     */
    private void handleXmAction() {
        Intent intent = getIntent();
        if (intent != null) {
            String uri = intent.getStringExtra("xm_action");
            if (!TextUtils.isEmpty(uri)) {
                ActivityUtils.handlePushUri(this, Uri.parse(uri));
            }
        }
    }

    /**
     * Fragment.instantiate builds the class by name, which needs a public no-argument constructor.
     * The index must be 0 to 3, the array's range, or the lookup throws.
     */
    private Fragment createFragment(int index) {
        String name = fragmentClassNames[index];
        if (!TextUtils.isEmpty(name)) {
            return Fragment.instantiate(this, name);
        }
        return null;
    }

    public static void start2(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    /**
     * handleIndexIntent reads this extra only in onNewIntent, not in onCreate.
     */
    public static void startWithIndex(Context context, int index) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("index", index);
        context.startActivity(i);
    }

    public static void startWithDefaultTab(Context context) {
        // Type 1 opens tab 2 on its subpage 0.
        startWithTabType(context, 1);
    }

    public static void startWithTabType(Context context, int type) {
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra(TAB_TYPE_EXTRA, type);
        context.startActivity(i);
    }

    /**
     * Calls loadFlowersPage(0, 100, null) on the repository singleton built from the local and
     * remote sources. Nothing here consumes the result.
     */
    private void loadFlowers() {
        FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(),
                FlowersRemoteDataSource.getInstance())
                .loadFlowersPage(0, 100, null);
    }

    /**
     * Shows a non-cancelable dialog linking to the app's system settings page; "not now" only
     * closes it. isCamera picks the request code, and onActivityResult acts only on the camera
     * code.
     */
    private void showPermissionSettingsDialog(String message, boolean isCamera) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.reminder2);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final int requestCode;
        if (isCamera) {
            requestCode = REQUEST_CODE_CAMERA_SETTINGS;
        } else {
            requestCode = REQUEST_CODE_LOCATION;
        }
        builder.setPositiveButton(R.string.permission_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme plus the package name is the URI form the
                // application-details settings action expects.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, requestCode);
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        // Kept in a field, which is replaced on each call.
        permissionDialog = builder.create();
        permissionDialog.show();
    }

    /**
     * Posts the launch 50 ms later through discernView. It then applies a fade-in-from-down enter
     * animation with no exit animation.
     */
    private void openDiscernActivity() {
        discernView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, DiscernActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_fade_in_from_down, 0);
            }
        }, 50);

    }

    /**
     * Stores the event and redraws the badge, and also forwards the event to personalFragment when
     * that field is set.
     */
    private void updateNotification(NotificationCenterEvent event) {
        notificationEvent = event;
        refreshNotificationBadge();
        if (personalFragment != null) {
            personalFragment.updateNotification(event);
        }
    }

    private void refreshNotificationBadge() {
        // 底部“我”标签上的徽标: 通知数加上未查看的关注者数
        View info = tabIndicator.getTabView(3);
        // Tab view 3 is the fourth tab. The method returns quietly if the indicator has no view
        // for it yet.
        if (info == null) {
            return;
        }
        View badge = info.findViewById(R.id.cd_information);

        // Example: a notificationId of 3 and 2 unviewed followers give 5, so the badge shows. With
        // 0 and 0 it is hidden.
        long id;
        if (notificationEvent != null) {
            id = notificationEvent.notificationId;
        } else {
            id = 0;
        }

        if (followerViewed != null) {
            id += (long) followerViewed.getUnViewedFollowers();
        }

        if (badge != null) {
            badge.setVisibility(id > 0 ? View.VISIBLE : View.GONE);
            if (id > 0 && notificationEvent != null && notificationEvent.read) {
                // 如果有有效地徽标并且需要呼吸，则添加呼吸动画
                dotAnimation.setRepeatMode(Animation.RESTART);
                // RESTART with a repeat count of 2 plays the pulse three times in total.
                dotAnimation.setRepeatCount(2);
                badge.startAnimation(dotAnimation);
            }
        }
    }

    /**
     * Works like requestCameraPermission, but for fine location. When the permission is already
     * held it runs the APK update check right away; when it has to ask, the check runs after the
     * answer in onRequestPermissionsResult.
     */
    public boolean requestLocationPermission() {
        boolean denied = PermissionsTools.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (denied) {
            topPopupWindow = DialogUtils.createTopPopupWindow(this, getResources().getString(R.string.location_permission_tip), getResources().getString(R.string.location_permission_tip_title));
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
            return false;
        } else {
            checkApkUpdate();
            return true;
        }
    }

    /**
     * Calls the API 23 checkSelfPermission directly, hence the API level annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Every request made through this uses REQUEST_CODE_STORAGE. onRequestPermissionsResult only
     * dismisses the popup for that code.
     */
    public void requestPermissionsCompat(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_STORAGE);
    }

    /**
     * 刷新远程数据
     */
    public void refreshRemoteData(boolean force) {
        // force is passed straight to RemoteQueryModule's unread-badge update; onResume passes
        // false.
        RemoteQueryModule.getInstance().updateUnreadBadge(force);
    }

    /**
     * Loads the follower payload asynchronously, stores it, redraws the badge and pushes it to
     * mineFragment. The error callback is empty, so a failure keeps the previous value.
     */
    public void fetchFollowerViewed() {
        Services.userService.getFollowerViewed().enqueue(new ListenerCallback<Response<FollowerViewed>>() {
            @Override
            public void onResponse(Response<FollowerViewed> response) {
                FollowerViewed followerViewed = response.getPayload();
                MainActivity.this.followerViewed = followerViewed;
                refreshNotificationBadge();
                if (mineFragment != null) {
                    mineFragment.updateFollowerInfo(followerViewed);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    @Override
    protected void onInputSent() {
        // targetType 1 submits the input as an answer to question. Type 2 posts it as a comment on
        // enterprise, with the chosen index. Any other type, or a null target, sends nothing.
        if (targetType == 1 && question != null) {
            submitAnswer(question, getInputText(), getPictures(), getLinks());
        } else if (targetType == 2 && enterprise != null) {
            EnterpriseDetailActivity.publishComment(enterprise.getId(), getInputText(), getPictures(), getLinks(),
                    getChosenIndex(), null
            );
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored because the permission state is checked again directly. If the
        // camera is now allowed DiscernActivity opens; otherwise the request is made again.
        if (requestCode == REQUEST_CODE_CAMERA_SETTINGS) {
            if (requestCameraPermission()) {
                openDiscernActivity();
            }
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    public void onBackPressed() {
        // Back is consumed entirely while the current fragment reports isManualPageTracking.
        // Otherwise ExitBackPressedUtils handles it, and the default behavior runs only if that
        // helper was never created.
        if (currentFragment != null && currentFragment.isManualPageTracking()) {
            return;
        }

        if (exitBackPressedUtils != null) {
            exitBackPressedUtils.handleBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. onEvent receives NotificationCenterEvent
        // on the main thread.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().setMainActivity(this);
        // step 1. 先隐藏分享
        setTitleBarVisible(false);
        // step 2. 再不显示输入按钮
        setInputLayoutShown(false);
        dotAnimation = AnimationUtils.loadAnimation(this, R.anim.dot_scale);
        discernView = findViewById(R.id.main_discernStateImageView);
        // Press feedback: one set scales both axes up to 1.1 in 100 ms and the other scales them
        // back to 1. onDiscernBtnTouch starts them.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(discernView, "scaleX", 1, 1.1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(discernView, "scaleY", 1, 1.1f);
        scaleUpAnimatorSet = new AnimatorSet();
        scaleUpAnimatorSet.playTogether(scalex, scaley);
        scaleUpAnimatorSet.setDuration(100);

        scalex = ObjectAnimator.ofFloat(discernView, "scaleX", 1.1f, 1);
        scaley = ObjectAnimator.ofFloat(discernView, "scaleY", 1.1f, 1);
        scaleDownAnimatorSet = new AnimatorSet();
        scaleDownAnimatorSet.playTogether(scalex, scaley);
        scaleDownAnimatorSet.setDuration(100);

        exitBackPressedUtils = new ExitBackPressedUtils();
        // The update check waits 2 seconds after creation. It also runs when location permission
        // is already held or has just been answered, so it may run more than once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkApkUpdate();
            }
        }, 2000);

        tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager = (IndexViewPager) findViewById(R.id.main_indexviewpager);
        viewPager.setScanScroll(false);
        tabIndicator = (TabPageIndicator) findViewById(R.id.main_indicator);
        viewPager.setAdapter(tabAdapter);
        // A limit of length - 1, here 3, keeps all four pages alive, so no page is destroyed
        // because of its distance from the current one.
        viewPager.setOffscreenPageLimit(fragmentClassNames.length - 1);
        viewPager.addOnPageChangeListener(this);
        tabIndicator.setViewPager(viewPager, 0);

        final ImageView shadowView = (ImageView) findViewById(R.id.iv_shadow);
        // Created after the delayed check is posted but before it fires 2 seconds later, so that
        // check finds the manager set.
        apkVersionManager = new ApkVersionManager(this);
        // One-shot listener: once the indicator has a height, the shadow's bottom margin is set to
        // it so the shadow sits just above the tab bar, and then the listener removes itself.
        tabIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int tabBarHeight = tabIndicator.getHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                layoutParams.bottomMargin = tabBarHeight;
                shadowView.setLayoutParams(layoutParams);
                tabIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Tapping the already-selected first tab reloads the current recommend page.
        tabIndicator.setOnReselectedListener(new TabPageIndicator.OnReselectedListener() {
            @Override
            public void onReselected(int position) {
                if (position == 0) {
                    if (recommendFragment != null) {
                        recommendFragment.reloadCurrentPage();
                    }
                }
            }
        });
        // handle deep link
        handleDeepLink();
        // Only the deep link and the push action are handled at creation; the index and tab_type
        // extras are handled in onNewIntent.
        handleXmAction();
        loadFlowers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister call is guarded by isRegistered, so it is skipped if this activity is not
        // registered at that point.
        if (apkVersionManager != null) {
            apkVersionManager.detach();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.main_showDiscernView)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onDiscernBtnClick() {
        if (requestCameraPermission()) {
            openDiscernActivity();
        }
    }

    @OnTouch(R.id.main_showDiscernView)
    public boolean onDiscernBtnTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scaleUpAnimatorSet.cancel();
                scaleDownAnimatorSet.cancel();
                scaleUpAnimatorSet.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scaleUpAnimatorSet.cancel();
                scaleDownAnimatorSet.cancel();
                scaleDownAnimatorSet.start();
                break;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NotificationCenterEvent event) {
        updateNotification(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces getIntent() so the handlers below read the new intent rather than the one the
        // activity was launched with.
        setIntent(intent);
        handleDeepLink();
        handleXmAction();
        handleIndexIntent();
        handleTabTypeIntent();
    }

    @Override
    public void onPageSelected(int position) {
        if (tabIndicator != null) {
            tabIndicator.setSelectedTab(position);
        }
        // Only the first visit to tab 1 asks for location permission.
        if (position == 1 && firstNearbyVisit) {
            requestLocationPermission();
            firstNearbyVisit = false;
        }
        // 选中“我”
        if (position == 3 && mineFragment != null) {
            // 获取数据;
            fetchFollowerViewed();
            // Each time the fourth tab is selected, the user detail is reloaded with true, and
            // product counts and diaries are refreshed.
            mineFragment.loadUserDetail(true);
            mineFragment.loadProductCounts();
            mineFragment.refreshDiaries();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is dismissed for any request code. An empty grantResults array
        // skips the branch logic below.
        if (topPopupWindow != null) {
            topPopupWindow.dismiss();
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionSettingsDialog(getString(R.string.permission_camera_desc), true);
                } else {
                    openDiscernActivity();
                }
            }
        }
        if (requestCode == REQUEST_CODE_LOCATION) {
            if (grantResults.length > 0) {
                // A denial reloads the map points of interest. The settings dialog appears only
                // when locationPermissionPending is already false, that is, after a location
                // answer has been processed before. DataCenter then records
                // setLocationPermission(true).
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (nearbyFragment != null) {
                        nearbyFragment.reloadMapPois();
                    }
                    if (!locationPermissionPending) {
                        showPermissionSettingsDialog(getString(R.string.permission_camera_location), false);
                    }
                    DataCenter.getInstance().setLocationPermission(true);
                } else {
                    if (nearbyFragment != null) {
                        nearbyFragment.reloadMapPlants();
                    }
                }
            }
            // Cleared whatever the result, and the update check runs after every location answer.
            locationPermissionPending = false;
            checkApkUpdate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When UserUtils' stored flag is set, unread counts are refreshed without force. Otherwise
        // the stored event is replaced with a NotificationCenterEvent(0, false), which removes its
        // share of the badge.
        if (UserUtils.isStoredFlagEnabled()) {
            refreshRemoteData(false);
        } else {
            // 清除提示
            updateNotification(new NotificationCenterEvent(0, false));
        }
    }

}
