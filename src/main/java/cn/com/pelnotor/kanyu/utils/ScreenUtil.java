/*
 * Screen size and dp/sp-to-pixel conversion helpers. Every value is read from the display metrics
 * of a Resources object, taken either from the caller's Context or Activity or from the
 * application instance.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtil {

    /**
     * 屏幕区域，左上角为 (0, 0)，宽高为屏幕像素宽高
     */
    public static Rect getScreenRect() {
        // Uses the application's resources, so no Context is needed; the size is whatever those
        // metrics report at call time.
        DisplayMetrics metrics = MainApplication.getInstance().getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度减去 dp 宽的边距后可用的像素宽度
     */
    public static int getAvailableWidth(Context context, float dp) {
        // The margin is converted with dp2px and subtracted from the full width; a margin wider
        // than the screen gives a negative result.
        return context.getResources().getDisplayMetrics().widthPixels - dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * 系统状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, which is why 0 is the
        // fallback.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
