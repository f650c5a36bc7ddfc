/*
 * Base activity that registers each instance with AppManager in onCreate and removes it in
 * onDestroy. It colours the status bar from an overridable colour resource and pairs Umeng page
 * and session events across onResume and onPause. It also shows app-wide pending messages:
 * setPendingMessage stores text on MainApplication, and the next instance of any subclass to
 * resume shows it as a TopToast 200 ms later and then clears it.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.LocaleChangeDetector;
import cn.com.pelnotor.kanyu.utils.update.AppManager;
import cn.com.pelnotor.kanyu.widget.dialog.TopToast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public abstract class BaseActivity3 extends AppCompatActivity {
    private boolean destroyed = false;
    private boolean pageNameEditable = true;
    private String pageName;
    private static final String statisticsKey = "um_path_statistics";

    /**
     * Clearing the shared value after showing it means the message appears once, not on every
     * later resume.
     */
    private void showPendingToast() {
        showToast(MainApplication.getInstance().getPendingUrl());
        MainApplication.getInstance().setPendingUrl("");
    }

    public static void showGlobalToast(String message) {
        new TopToast(MainApplication.getInstance().getApplicationContext(), message).show();
    }

    protected void setPageName(String name) {
        this.pageName = name;
    }

    /**
     * Once called with editable false, the name is locked and later calls are ignored. setPageName
     * still overwrites it.
     */
    public void setPageName(String name, boolean editable) {
        if (this.pageNameEditable) {
            this.pageNameEditable = editable;
            this.pageName = name;
        }
    }

    /**
     * Subclasses override this to choose the colour that onCreate applies; the value is a colour
     * resource id, resolved in setStatusBarColor.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected void setStatusBarColor(int colorRes) {
        // Window.setStatusBarColor exists only from API 21, so older devices are left unchanged;
        // subclasses can also opt out through shouldSkipStatusBar.
        if (shouldSkipStatusBar() || Build.VERSION.SDK_INT < 21) {
            return;
        }
        setStatusBarColorValue(getResources().getColor(colorRes));
        // Dark icons are requested whatever colour was passed.
        setLightStatusBar(true);
    }

    public boolean shouldSkipStatusBar() {
        return false;
    }

    @TargetApi(23)
    public void setLightStatusBar(boolean light) {
        View decorView = getWindow().getDecorView();
        if (light) {
            // layout fullscreen and dark status bar icons
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // layout fullscreen and stable layout
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * The translucent flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for the
     * colour to take effect; below API 21 the call does nothing.
     */
    public void setStatusBarColorValue(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * On API 21 and up, one resource colours both the status and navigation bars, and content is
     * laid out under the status bar. On API 19 and 20 only the translucent flags are set and
     * colorRes is unused; below 19 nothing happens.
     */
    public void setTranslucentStatusBar(int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorRes));
            window.setNavigationBarColor(getResources().getColor(colorRes));
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * The message is stored on the application, not on this activity, so it is shown by the next
     * instance to resume, for example the one underneath after this one finishes.
     */
    protected void setPendingMessage(String message) {
        MainApplication.getInstance().setPendingUrl(message);
    }

    protected void showToast(String message) {
        new TopToast(this, message).show();
    }

    @Override
    public boolean isDestroyed() {
        // From API 17 the framework's own state is copied in; on older versions only the flag set
        // in onDestroy is returned.
        if (Build.VERSION.SDK_INT >= 17) {
            this.destroyed = super.isDestroyed();
        }
        return this.destroyed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to Umeng's share API so share flows started from this activity
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppManager.getInstance().addActivity(this);
        setStatusBarColor(getStatusBarColor());
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so isDestroyed already returns true during
        // teardown on pre-17 devices.
        this.destroyed = true;
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(this.pageName)) {
            MobclickAgent.onPageEnd(this.pageName);
        }
        MobclickAgent.onPause(this);
        LocaleChangeDetector.getInstance().detachActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page start is sent only for a non-empty name, matching the end event in onPause as
        // long as the name does not change in between.
        if (!TextUtils.isEmpty(this.pageName)) {
            MobclickAgent.onPageStart(this.pageName);
        }
        MobclickAgent.onResume(this);
        LocaleChangeDetector.getInstance().attachActivity(this);
        if (TextUtils.isEmpty(MainApplication.getInstance().getPendingUrl())) {
            return;
        }
        // Handler() binds to the calling thread's looper, the main thread here. showPendingToast
        // reads the message again when the runnable fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                BaseActivity3.this.showPendingToast();
            }
        }, 200L);
    }
}
