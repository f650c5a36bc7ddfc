/*
 * Lighter base activity than BaseActivity3. It initialises the system bars through SystemBarUtils
 * before the superclass onCreate, registers each instance with AppManager for its lifetime, and
 * sends Umeng page and session events on resume and pause. It has no status bar colour hook and no
 * pending-message toast.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.pelnotor.kanyu.utils.LocaleChangeDetector;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.update.AppManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

public class BaseAppCompatActivity extends AppCompatActivity {
    private boolean destroyed = false;
    private boolean pageNameEditable = true;
    private String pageName;
    private static final String statisticsKey = "um_path_statistics";

    protected void setPageName(String name) {
        this.pageName = name;
    }

    /**
     * After a call with editable false, later calls are ignored. setPageName still overwrites the
     * name.
     */
    public void setPageNameIfAllowed(String name, boolean editable) {
        if (this.pageNameEditable) {
            this.pageNameEditable = editable;
            this.pageName = name;
        }
    }

    @Override
    public boolean isDestroyed() {
        // On API 17 and later the framework value overwrites the flag; earlier versions rely only
        // on onDestroy having set it.
        if (Build.VERSION.SDK_INT >= 17) {
            this.destroyed = super.isDestroyed();
        }
        return this.destroyed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Runs before super.onCreate, so it acts on the window before the superclass or any
        // subclass sets content.
        SystemBarUtils.initSystemBar(this, false);
        super.onCreate(bundle);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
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
        // Nothing is tracked until a name is set before onResume. A name set after resume is first
        // reported in onPause, as a page end with no matching start.
        if (!TextUtils.isEmpty(this.pageName)) {
            MobclickAgent.onPageStart(this.pageName);
        }
        MobclickAgent.onResume(this);
        LocaleChangeDetector.getInstance().attachActivity(this);
    }
}
