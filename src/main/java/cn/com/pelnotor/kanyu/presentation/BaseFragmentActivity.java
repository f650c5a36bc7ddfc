/*
 * Base activity that registers with AppManager for its lifetime and reports finishes and app
 * backgrounding to SystemTools. A subclass can make it finish without a close animation.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.os.Build;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.utils.update.AppManager;

import common.tool.SystemTools;

public class BaseFragmentActivity extends BaseActivity {
    private boolean destroyed = false;
    private boolean appVisible = true;
    private boolean taskRootFinish = true;

    protected void setTaskRootFinish(boolean taskRootFinish) {
        this.taskRootFinish = taskRootFinish;
    }

    @Override
    public void finish() {
        SystemTools.onActivityFinish(this);
        super.finish();
        if (this.taskRootFinish) {
            isTaskRoot();
        } else {
            // Passing 0 for both animations turns off the exit transition; this branch runs only
            // after setTaskRootFinish(false).
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean isDestroyed() {
        // From API 17 the framework state is copied in; before that, only the flag set in
        // onDestroy is returned.
        if (Build.VERSION.SDK_INT >= 17) {
            this.destroyed = super.isDestroyed();
        }
        return this.destroyed;
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onAppBackground is called on each stop of this activity that happens while the app is
        // not in the foreground.
        if (!SystemTools.isAppForeground(MainApplication.getInstance())) {
            this.appVisible = false;
            SystemTools.onAppBackground(MainApplication.getInstance());
        }
    }
}
