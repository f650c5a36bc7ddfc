/*
 * Helpers for starting activities from any Context, handling push URIs and opening this app's page
 * in an app store. handlePushUri opens a URI and then tells the server which cached message ids
 * belong to it. openAppMarket prefers a known store app that is installed, and shows a toast if
 * launching fails.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.MessageCache;

import com.umeng.analytics.MobclickAgent;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zenvavik.bean.post.MessageIds;
import zenvavik.service.Services;

public class ActivityUtils {
    /**
     * Maps a short market key to its package name. It is filled once in the static block.
     */
    private static final Map<String, String> marketPackageNames = new HashMap<>();

    static {
        marketPackageNames.put("yyb", "com.tencent.android.qqdownloader");
    }

    /**
     * No request is sent when the cache holds no ids for this URI. The asynchronous result is only
     * logged, so failures never reach the user.
     */
    private static void notifyMessagesViewed(Context context, Uri uri) {
        Set<Long> ids = MessageCache.getInstance().getIds(uri);
        if (ids != null && !ids.isEmpty()) {
            MessageIds messageIds = new MessageIds(ids);
            Services.messageService.notifyServerViewed(messageIds, false)
                    .enqueue(new ListenerCallback<Response<Integer>>() {

                @Override
                public void onResponse(Response<Integer> response) {
                    LogUtil.info("Notify", "notify response: "+ response.getPayload());
                }

                @Override
                public void onErrorResponse(InvocationError error) {
                    LogUtil.error("Notify", error.getMessage());
                }
            });
        }
    }

    /**
     * Walks the installed packages in the order the package manager returns them and returns the
     * first one found in the list. When several stores are installed, the list's own order does
     * not decide which one wins. Returns null when none is installed.
     */
    private static String findInstalledMarket(Context context) {
        List<String> list = Arrays.asList("com.huawei.appmarket", "com.oppo.market", "com.heytap.market","com.bbk.appstore", "com.xiaomi.market", "com.tencent.android.qqdownloader");
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i =0; i< packages.size(); i++){
            if (list.contains(packages.get(i).packageName)) {
            return packages.get(i).packageName;
        }
        }
        return null;
    }

    public static Intent createActivityIntent(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // A non-Activity context has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void handlePushUri(Context context, Uri uri) {
        if (uri != null) {
            // The URI is opened before the server is notified. A null URI does neither.
            XingeUtils.openUri(context, uri);
            notifyMessagesViewed(context, uri);
        }
    }

    public static void startNewTaskActivity(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openAppMarket(Context context, String pkgName) {
        try {
            String marketPkg = findInstalledMarket(context);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + pkgName));
            // With no known store installed, the package stays unset and the system resolves the
            // market URI to any handler.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            MobclickAgent.reportError(context, "打开应用市场失败：" + e.getMessage());
            String toast = context.getString(R.string.thanks_support);
            ToastUtils.showShort(toast);
        }
    }

}
