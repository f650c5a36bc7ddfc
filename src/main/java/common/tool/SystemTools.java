/*
 * Groups static wrappers around Android system services; each fetches its service from the given
 * context on every call and does nothing, or returns a negative answer, when the service is
 * missing. Several public names are aliases that delegate to one implementation. applyHostChange
 * instead updates the shared server addresses in BusinessConstants and clears the WebView cookie
 * store.
 */
package common.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import common.utils.LogUtil;
import zenvavik.network.BusinessConstants;

import java.util.List;

/**
 * System services in one place: clipboard, soft keyboard, screen size, network state and app
 * visibility.
 */
public class SystemTools {

    /**
     * Log tag for LogUtil.
     */
    private static final String TAG = "SystemTools";

    /**
     * Returned by getNetworkType when no network is connected.
     */
    public static final String NETWORK_NONE = "none";

    // ------------------------------------------
    // Clipboard
    // ------------------------------------------

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip gets a null label; only the text is set.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Same as copyToClipboard.
     */
    public static void copyText(Context context, CharSequence text) {
        copyToClipboard(context, text);
    }

    // ------------------------------------------
    // Soft keyboard
    // ------------------------------------------

    /**
     * Hides the soft keyboard of the activity's focused view, or of its window when nothing has
     * focus.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view supplies a window token when no view holds focus, so the keyboard can
            // still be hidden.
            view = activity.getWindow().getDecorView();
        }
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * hideKeyboard and hideSoftKeyboard both delegate to hideSoftInput.
     */
    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    // ------------------------------------------
    // Screen
    // ------------------------------------------

    /**
     * The screen as a rect at the origin, in pixels.
     */
    public static Rect getScreenRect(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Sizes come from the resources' display metrics at call time, so they follow the current
        // orientation.
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /**
     * getScreenSize and getScreenBounds return the same rect as getScreenRect.
     */
    public static Rect getScreenSize(Context context) {
        return getScreenRect(context);
    }

    public static Rect getScreenBounds(Context context) {
        return getScreenRect(context);
    }

    // ------------------------------------------
    // Network
    // ------------------------------------------

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Shared by the three network checks below; null covers both a missing service and no
        // active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Connected mobile or other networks give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The type name of the connected network ("WIFI", "MOBILE", ...), or NETWORK_NONE.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Unlike NetworkUtils.getNetworkType, this returns the type's name rather than its int
        // code.
        return info.getTypeName();
    }

    // ------------------------------------------
    // App state
    // ------------------------------------------

    /**
     * True while this app's process is the foreground one.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly after the package is checked, and the loop ends at
            // the first match.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void onAppBackground(Context context) {
        // Only writes a log line.
        LogUtil.info(TAG, context.getPackageName() + " went to background");
    }

    /**
     * Called from Activity.finish: the keyboard must not outlive the screen that opened it.
     */
    public static void onActivityFinish(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * After the server host changes, the products and team servers follow it, as at the app's
     * start, and the cookies of the old host are dropped.
     */
    public static void applyHostChange(Activity activity) {
        // The products URL is built from HOST with mergerUrl and "/rest", and the team URL is HOST
        // itself; both read HOST at call time, so it must already hold the new host.
        BusinessConstants.setProductsBaseUrl(BusinessConstants.mergerUrl(BusinessConstants.HOST, "/rest"));
        BusinessConstants.setTeamBaseUrl(BusinessConstants.HOST);
        // A null callback means no result is reported; the removal completes asynchronously.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
