package cn.com.pelnotor.kanyu.presentation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.utils.LocaleChangeDetector;
import cn.com.pelnotor.kanyu.widget.dialog.TopToast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * Base of the app's screens: reports the page to analytics under its page name, follows locale
 * changes, hands activity results to the share SDK, and shows the server's extra messages.
 */
public class BaseActivity extends AppCompatActivity {
    private boolean pageNameEditable = true;
    private String pageName;

    /**
     * Shows a message on top of whatever screen is showing, e.g. the text a server answer carries
     * in its extra.
     */
    public static void showGlobalToast(String text) {
        new TopToast(MainApplication.getInstance().getApplicationContext(), text).show();
    }

    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Once called with editable false, the name is locked and later calls are ignored, so a title
     * set afterwards does not rename the page. setPageName(String) still overwrites it.
     */
    public void setPageName(String pageName, boolean editable) {
        if (pageNameEditable) {
            pageNameEditable = editable;
            this.pageName = pageName;
        }
    }

    /**
     * Takes a color resource id; the status bar icons turn dark.
     */
    protected void setStatusBarColor(int colorResId) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorResId));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Hides the status bar (true) or shows it again (false).
     */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageStart(pageName);
        }
        MobclickAgent.onResume(this);
        LocaleChangeDetector.getInstance().attachActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The end pairs with the start in onResume under the same name.
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageEnd(pageName);
        }
        MobclickAgent.onPause(this);
        LocaleChangeDetector.getInstance().detachActivity(this);
    }
}
