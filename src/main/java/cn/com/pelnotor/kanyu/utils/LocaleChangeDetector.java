/*
 * Listens for system locale-change broadcasts and sends the UI back to MainActivity with a flag
 * that wasLocaleChanged can read. init builds and registers the single instance. attachActivity
 * sets the activity the receiver acts on, and detachActivity clears it. If no activity is attached
 * when the broadcast arrives, the restart waits for the next attach, but only when the app had a
 * task at that time.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.presentation.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 区域发生变化的广播检测,重启app
 */

public class LocaleChangeDetector extends BroadcastReceiver {

    public static final String EXTRA_LOCALE_CHANGED = "localeChanged";

    private static LocaleChangeDetector instance;

    private WeakReference<Activity> activityRef;

    private boolean restartPending;

    /**
     * Each construction registers another receiver with the given context.
     */
    public LocaleChangeDetector(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public static LocaleChangeDetector getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new LocaleChangeDetector(context);
    }

    /**
     * On API 21 and later, any task belonging to this app counts. Below that, it scans up to 10
     * running tasks for one whose base activity is in this package.
     */
    private boolean isAppInForeground(Context context) {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                result = true;
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo :
                    taskInfos) {
                if (TextUtils.equals(context.getPackageName(), taskInfo.baseActivity.getPackageName())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean wasLocaleChanged(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_LOCALE_CHANGED, false);
    }

    private void restartApp() {
        // The extra, together with FLAG_ACTIVITY_CLEAR_TOP, brings MainActivity forward so it can
        // detect the change with wasLocaleChanged.
        Intent restartIntent = new Intent(activityRef.get(), MainActivity.class);
        restartIntent.putExtra(EXTRA_LOCALE_CHANGED, true);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //语言切换后，从任何页面都清空到MainActivity处理
        if (activityRef.get().getClass().equals(MainActivity.class)) {
            // When MainActivity itself is attached, no intent is sent; applyLocale is called with
            // the Simplified Chinese locale instead.
            LanguageUtil.applyLocale(activityRef.get(), LanguageUtil.getChineseLocale());
        } else {
            activityRef.get().startActivity(restartIntent);
        }
    }

    public void detachActivity(Activity activity) {
        // Clears the reference only if this exact activity is attached, so a late detach from an
        // older activity cannot drop a newer one.
        if (activityRef != null && activityRef.get() != null && activityRef.get() == activity) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void attachActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);

        // The new reference is stored before restarting because restartApp reads activityRef.
        if (restartPending) {
            restartApp();
            restartPending = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_LOCALE_CHANGED.equalsIgnoreCase(intent.getAction())) {
            LanguageUtil.refreshDefaultLocale();
            if (activityRef != null && activityRef.get() != null) {
                restartApp();
            } else {
                // Overwritten on every broadcast, so only the latest foreground check decides
                // whether a deferred restart happens.
                restartPending = isAppInForeground(context);
            }
        }
    }
}
