// Stand-in for UMeng sign-in (com.umeng.socialize.UMShareAPI). No platform is ever reached and no
// real account is ever used: a sign-in answers what a test chose with chooseAnswer (the data map
// the platform would hand back), and is cancelled when nothing was chosen. A platform counts as
// installed when its app's package is on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;
    private static Map<String, String> chosenAnswer;

    private UMShareConfig config;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** What the next sign-ins answer; null makes them cancel. Set by a test only. */
    public static void chooseAnswer(Map<String, String> data) {
        chosenAnswer = data;
    }

    /**
     * Kept but never read: getPlatformInfo answers alike whatever this config says, unlike the
     * real API.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkg = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                pkg = "com.tencent.mobileqq";
                break;
            case SINA:
                pkg = "com.sina.weibo";
                break;
            default:
                return true;
        }
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTH, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_INFO, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new java.util.HashMap<String, String>());
    }

    /**
     * Empty here, where the real one hands the platform app's reply back to finish a sign-in;
     * answers come at once instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        if (chosenAnswer == null) {
            listener.onCancel(platform, action);
        } else {
            listener.onComplete(platform, action, chosenAnswer);
        }
    }
}
