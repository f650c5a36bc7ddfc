/*
 * Asks the server for the latest APK version and, when it is newer than the installed version code
 * and marked as an optional or forced update, opens VersionUpdateActivity on the held Activity.
 * checkApkVersion queries with a fixed app type and shows a toast when the app is already current;
 * checkApkVersionByLanguage uses the language-dependent app type, runs at most once per day and
 * stays silent when current. Responses arrive later on a callback, so the Activity reference is
 * read and cleared under the instance lock, and detach() must be called when that Activity goes
 * away so no late callback starts a screen or shows a toast on it.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.app.Activity;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.AppData;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.ApkVersion;
import zenvavik.service.Services;

public class ApkVersionManager {

    /**
     * Status values reported by the server; only STATUS_OPTIONAL_UPDATE and STATUS_FORCE_UPDATE
     * lead to the update screen, and VersionUpdateActivity uses the same two to choose its layout.
     */
    public static final byte STATUS_LATEST = 1;  // 已经是最新版本
    public static final byte STATUS_OPTIONAL_UPDATE = 2;  // 有新版本，可以选择升级
    public static final byte STATUS_FORCE_UPDATE = 3;  // 有新版本，必须强制升级

    private Activity activity;
    /**
     * Installed version code, written before each request and read inside its callback to compare
     * against the server's latest version.
     */
    private int currentVersionCode;

    public ApkVersionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从服务器获取APK信息进行检查
     */

    public void checkApkVersion() {
        currentVersionCode = ApkUtil.getVersionCode(MainApplication.getInstance());
        Services.appService.getApkVersion("android_hbl", currentVersionCode)
                .enqueue(new ListenerCallback<Response<ApkVersion>>() {
                    @Override
                    public void onResponse(Response<ApkVersion> response) {
                        ApkVersion apkVersion = response.getPayload();

                        if (apkVersion != null) {

                            // For example, installed 12 with latest 13 and status 3 opens the
                            // update screen, while latest 13 with status 1 does nothing. Latest 12
                            // shows the already-newest toast, and a null payload produces neither.
                            if (currentVersionCode < apkVersion.getLatestVersion()) {
                                if (apkVersion.getStatus() == STATUS_OPTIONAL_UPDATE || apkVersion.getStatus() == STATUS_FORCE_UPDATE) {
                                    // Locking on the manager pairs with detach(), so the Activity
                                    // cannot be cleared between the null check and its use.
                                    synchronized (ApkVersionManager.this) {
                                        if (activity != null) {
                                            VersionUpdateActivity.start(activity, apkVersion);
                                        }
                                    }
                                }
                            } else {
                                //已经是最新版本
                                // 点击“更新版本界面”提示你已经是最新版本了
                                synchronized (ApkVersionManager.this) {
                                    if (activity != null) {
                                        ToastUtils.showToast(activity.getString(R.string.version_is_the_newest));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures are only logged; the user sees nothing.
                        LogUtil.logInfo("版本信息", error.getMessage());
                    }
                });
    }


    /**
     * 从服务器获取APK信息进行检查
     */

    public void checkApkVersionByLanguage() {
        // Skips the request entirely when a check already got a response today, going by the time
        // stored from the last non-null payload.
        if(TimeFormatUtils.isToday(AppData.getInstance().getLastCheckVersionTime())){

            return;
        }
        currentVersionCode = ApkUtil.getVersionCode(MainApplication.getInstance());
        Services.appService.getApkVersion(LanguageUtil.getHybridAppType(), currentVersionCode)
                .enqueue(new ListenerCallback<Response<ApkVersion>>() {
                    @Override
                    public void onResponse(Response<ApkVersion> response) {
                        ApkVersion apkVersion = response.getPayload();

                        if (apkVersion != null) {
                            // The timestamp is stored only when a payload arrives, so an error or
                            // an empty response lets the next call try again on the same day.
                            AppData.getInstance().setLastCheckVersionTime(System.currentTimeMillis());
                            LogUtil.logInfo("版本信息", apkVersion.toString());

                            if (currentVersionCode < apkVersion.getLatestVersion()) {
                                if (apkVersion.getStatus() == STATUS_OPTIONAL_UPDATE || apkVersion.getStatus() == STATUS_FORCE_UPDATE) {
                                    synchronized (ApkVersionManager.this) {
                                        if (activity != null) {
                                            VersionUpdateActivity.start(activity, apkVersion);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        LogUtil.logInfo("版本信息", error.getMessage());
                    }
                });
    }


    /**
     * Drops the Activity under the same lock the callbacks use; any response arriving afterwards
     * finds it null and does nothing.
     */
    public void detach() {
        synchronized (this) {
            activity = null;
        }
    }
}
