/*
 * Reads screen width, status bar height and network state through the application instance, so
 * callers need no Context. The ad switch is derived from network availability alone.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.res.Resources;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * 以应用 Context 读取的系统信息
 */
public class SystemUtils {

    public static int getScreenWidth() {
        // Width in pixels at call time; it follows orientation changes.
        return MainApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 系统状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = MainApplication.getInstance().getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system defines no such dimension.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(MainApplication.getInstance());
    }

    /**
     * 广告总开关：广告图片和内容都从网络加载，没有网络时不展示广告
     */
    public static boolean isAdEnabled() {
        // Returns exactly the network state, so ads turn on as soon as any connection is reported.
        return isNetworkAvailable();
    }
}
