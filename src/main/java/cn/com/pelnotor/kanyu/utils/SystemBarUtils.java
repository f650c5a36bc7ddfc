/*
 * Switches an Activity window to draw under a transparent status bar and tells views how tall that
 * bar is. initSystemBar sets the window flags and icon style. getStatusBarHeight,
 * applyStatusBarHeight and setTitleBar then reserve that height in the layout. All of them read
 * the same version check, so when it fails the window is left alone and the reserved height is 0,
 * keeping layout and window consistent.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：状态栏透明，页面内容从屏幕顶端开始绘制，页面用 VirtualStatusBar 或 setTitleBar 让出状态栏的高度。
 * 系统版本不支持透明状态栏时什么也不做，状态栏高度按 0 处理。
 */
public class SystemBarUtils {

    /**
     * 在 super.onCreate 之前调用
     *
     * @param darkStatusBar true 表示页面顶部为深色，状态栏用浅色图标；false 用深色图标
     */
    public static void initSystemBar(Activity activity, boolean darkStatusBar) {
        // Below the required version the window keeps its default bar, and getStatusBarHeight(…,
        // true) reports 0 to match.
        if (!isTransparentStatusBar()) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would draw a tinted scrim; clearing it and asking the window to
        // paint bar backgrounds lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content start at the top edge under the bar, and LAYOUT_STABLE
        // keeps insets from changing when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons are only available from Android M; on older versions the icons
        // stay light even for light pages.
        if (!darkStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static boolean isTransparentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * @param onlyIfTransparent true 时，状态栏不透明（内容不在其下绘制）就返回 0
     */
    public static int getStatusBarHeight(Resources resources, boolean onlyIfTransparent) {
        // Passing false returns the real bar height even on versions where content is not drawn
        // under the bar.
        if (onlyIfTransparent && !isTransparentStatusBar()) {
            return 0;
        }
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 把占位 View 的高度设为状态栏高度
     */
    public static void applyStatusBarHeight(Resources resources, View view) {
        int height = getStatusBarHeight(resources, true);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent has no params; a new set is made with MATCH_PARENT
        // width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * 标题栏的上内边距设为状态栏高度，使标题内容落在状态栏下方；重复调用结果相同
     */
    public static void setTitleBar(Activity activity, View titleBar) {
        int height = getStatusBarHeight(activity.getResources(), true);
        // Only the top padding is replaced and the other three are kept, so repeated calls do not
        // stack the height.
        titleBar.setPadding(titleBar.getPaddingLeft(), height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
