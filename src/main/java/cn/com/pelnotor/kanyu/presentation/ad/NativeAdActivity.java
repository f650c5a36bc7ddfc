/*
 * Launch splash screen that shows an image ad, then moves on to the main screen or to login after
 * three seconds. onCreate asks ADManager whether an ad is due. If one is, loadAdContent shows an
 * ad built from cached DataCenter settings, or fetches one through RemoteModule when nothing is
 * cached. A single handler runs goHomeTask, and startCountdown restarts it from the full delay on
 * each call. Tapping the ad opens its target and sets adClicked; onPause then cancels the
 * countdown and sets skipOnResume, so returning to this screen leads to goHome after 100 ms.
 */
package cn.com.pelnotor.kanyu.presentation.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.ADManager;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.listener.OnADOptionListener;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.LianMengJump;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.XingeUtils;
import cn.com.pelnotor.kanyu.widget.ADNameView;

import com.umeng.analytics.MobclickAgent;

import compat.http.InvocationError;

import zenvavik.bean.ADInfo;

public class NativeAdActivity extends BaseActivity {

    /**
     * Countdown length in milliseconds before goHome runs.
     */
    private static final long DELAY_MILLIS = 3000;

    private static final String TAG = NativeAdActivity.class.getSimpleName();

    private static final String TOKEN_HEX = "YOUR_TOKEN_HEX";

    private Unbinder unbinder;

    @BindView(R.id.ad_source_mark)
    TextView mAdSourceMark;

    @BindView(R.id.iv_ad)
    ImageView mIvAD;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_name)
    ADNameView mADName;

    /**
     * skipOnResume is set only in onPause after an ad tap; adClicked is set by either ad click
     * listener.
     */
    private boolean skipOnResume = false;
    private boolean adClicked = false;

    /**
     * Bound to the main looper, so goHomeTask runs on the UI thread; startCountdown and onDestroy
     * clear every pending post on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable goHomeTask = new Runnable() {
        @Override
        public void run() {
            goHome();
        }
    };

    /**
     * Opens login in LOGIN mode and logs an analytics event for it.
     */
    private void openLogin() {
        Intent intent = new Intent(NativeAdActivity.this, MobileLoginActivity.class);
        intent.putExtra("loginType", MobileLoginActivity.TYPE.LOGIN);
        startActivity(intent);
        MobclickAgent.onEvent(NativeAdActivity.this, "side_item_login");
    }

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, NativeAdActivity.class));
    }

    private Bitmap cachedBitmap;

    /**
     * When ADManager reports an ad due, the ad is loaded. Otherwise only the show count and last
     * start time are updated, no image is loaded, and the screen waits out the countdown started
     * in onCreate.
     */
    private void checkAdStatus() {
        if (ADManager.isDailyAdDue()) {
            loadAdContent();
        } else {
            recordAdShown();
        }
    }

    private void recordAdShown() {
        //已显示广告
        DataCenter.getInstance().increaseShowADCount();
        DataCenter.getInstance().setLastStartTime(System.currentTimeMillis());
    }

    private void loadAdContent() {

        String imageUrl = DataCenter.getInstance().getImageUrl(); //广告url;
        String url = DataCenter.getInstance().getAdWebUrl(); //广告链接
        String title = DataCenter.getInstance().getAdWebTitle();
        String desc = DataCenter.getInstance().getAdWebDesc();
        String shareImage = DataCenter.getInstance().getAdWebShareImageUrl();

        // The cached path needs both an image URL and a link; if either is empty, the ad is
        // fetched remotely instead.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(url)) {  //有广告选项时
            startCountdown();
            NbzGlide.with(NativeAdActivity.this).load(imageUrl).into(mIvAD);
            mIvAD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adClicked = true;
                    // With goods attached, open type 0 opens the link inside the app and any other
                    // value goes through LianMengJump; without goods, the link always opens inside
                    // the app.
                    if(DataCenter.getInstance().isAdSplashIsHaveGoods()){
                        if(DataCenter.getInstance().getAdSplashOpenType() == 0){    //0为应用内打开；1为联盟打开
                            if (url.contains("kanyu://")) {
                                XingeUtils.openUriInWebActivity(view.getContext(), Uri.parse(url));
                            } else {
                                WebActivity.startWithShare(NativeAdActivity.this, url, title, desc, shareImage, true);
                            }
                        }else{
                            // Source type 1 opens either the custom source URL (ad type 1) or the
                            // shop id page (any other ad type). Source type 2 calls openJdPage
                            // with the source URL, and any other source type opens nothing.
                            if(DataCenter.getInstance().getAdSplashSourceType() == 1){  // 1为淘宝；2为京东
                                if(DataCenter.getInstance().getAdSplashType() == 1){    // 1为自定义链接；2为店铺id
                                    LianMengJump.getInstance().openCustomPage(NativeAdActivity.this, DataCenter.getInstance().getAdSplashSourceUrl());
                                }else{
                                    LianMengJump.getInstance().openAppPage(NativeAdActivity.this, DataCenter.getInstance().getAdSplashThirdShopId());
                                }
                            }else if(DataCenter.getInstance().getAdSplashSourceType() == 2){
                                LianMengJump.getInstance().openJdPage(NativeAdActivity.this,DataCenter.getInstance().getAdSplashSourceUrl());
                            }
                        }
                    }else{
                        if (url.contains("kanyu://")) {
                            XingeUtils.openUriInWebActivity(view.getContext(), Uri.parse(url));
                        } else {
                            WebActivity.startWithShare(NativeAdActivity.this, url, title, desc, shareImage, true);
                        }
                    }

                }
            });

            // The time view is shown only once an ad image has been set.
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            RemoteModule.fetchAdOptions(new OnADOptionListener() {
                @Override
                public void onFailure(InvocationError err) {
                    // The response can arrive after the activity is gone; such late results are
                    // dropped.
                    if (isDestroyed()) {
                        return;
                    }
                    // On failure the screen still leaves after a full countdown from this moment;
                    // for example, a failure at 1 s moves goHome from about 3 s to about 4 s.
                    NativeAdActivity.this.startCountdown();
                }

                @Override
                public void onSuccess(ADInfo info) {
                    if (isDestroyed()) {
                        return;
                    }

                    // Restarted before the result is checked, so even an empty answer gives a
                    // fresh three seconds.
                    NativeAdActivity.this.startCountdown();

                    if (info != null && !TextUtils.isEmpty(info.getImageUrl())) {
                        NbzGlide.with(NativeAdActivity.this).load(info.getImageUrl()).into(mIvAD);
                        mIvAD.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String pageUrl = info.getPageUrl();
                                // An ad with no page URL ignores taps and leaves adClicked unset,
                                // so the countdown keeps running.
                                if (TextUtils.isEmpty(pageUrl)) {
                                    return;
                                }
                                adClicked = true;
                                // Same routing as the cached path, but driven by the fetched
                                // ADInfo and its goods.
                                if(info.getGoods() != null){
                                    if(info.getGoods().getOpenType() == 0){
                                        if (pageUrl.contains("kanyu://")) {
                                            XingeUtils.openUriInWebActivity(view.getContext(), Uri.parse(pageUrl));
                                        } else {
                                            WebActivity.startWithShare(NativeAdActivity.this, pageUrl, info.getShareTitle(),
                                                    info.getShareDesc(), info.getShareImage(), true);
                                        }
                                    }else{
                                        if(info.getGoods().getSourceType() == 1){//1为淘宝，2为京东;
                                            if(info.getGoods().getType() == 1){//1为自定义链接，2为店铺id:
                                                LianMengJump.getInstance().openCustomPage(NativeAdActivity.this, info.getGoods().getSourceUrl());
                                            }else{
                                                LianMengJump.getInstance().openAppPage(NativeAdActivity.this, info.getGoods().getThirdShopId());
                                            }
                                        }else if(info.getGoods().getSourceType() == 2){
                                            LianMengJump.getInstance().openJdPage(NativeAdActivity.this, info.getGoods().getSourceUrl());
                                        }
                                    }
                                }else{
                                    if (pageUrl.contains("kanyu://")) {
                                        XingeUtils.openUriInWebActivity(view.getContext(), Uri.parse(pageUrl));
                                    } else {
                                        WebActivity.startWithShare(NativeAdActivity.this, pageUrl, info.getShareTitle(),
                                                info.getShareDesc(), info.getShareImage(), true);
                                    }
                                }

                            }
                        });
                        mTvTime.setVisibility(View.VISIBLE);

                    }
                }
            });
            // The request bookkeeping is written on a background thread through AsyncTask's
            // default executor. It runs right after the request is issued, whatever the request's
            // outcome.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    DataCenter.getInstance().setLastGetADOptionTime(System.currentTimeMillis());
                    DataCenter.getInstance().increaseShowSelfADCount();
                    DataCenter.getInstance().setLastSelfADRequestStartTime(System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops anything already pending, so at most one goHomeTask
     * is queued and every call restarts the full 3000 ms.
     */
    private void startCountdown() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(goHomeTask, DELAY_MILLIS);
    }

    /**
     * Also bound to taps on the time view, so it can run before the countdown ends.
     */
    @OnClick(R.id.tv_time)
    void goHome() {
        if (DataCenter.getInstance().isLogin()) {
            MainActivity.start2(this);
        } else {
            openLogin();
        }
        // Issues another ad-options request with no listener, so nothing here handles its result.
        RemoteModule.fetchAdOptions(null);
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 28 and up, lets the window draw into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_native);
        unbinder = ButterKnife.bind(this);
        checkAdStatus();
        // Ensures a countdown is running whichever path checkAdStatus took; if the cached-ad path
        // already started one, this call restarts it with the same timing.
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending goHomeTask from running after destruction.
        handler.removeCallbacksAndMessages(null);
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

        // unbinder stays null if onCreate failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After an ad tap the user has left for the ad target. The countdown stops so the home
        // screen does not open behind it, and the time view text changes.
        if (adClicked) {
            handler.removeCallbacksAndMessages(null);
            skipOnResume = true;
            mTvTime.setText(getString(R.string.ad_jump));
        }
        mADName.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the ad target, so go home after a short 100 ms delay.
        if (skipOnResume) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHome();
                }
            }, 100);
        }
    }
}
