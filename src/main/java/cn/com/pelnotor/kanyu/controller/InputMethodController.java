/*
 * Detects the keyboard only by measuring: attach puts a global layout listener on the window's
 * decor view, and every layout pass compares the visible frame with the root height. Only changes
 * of state reach the single listener. keyboardShowing, keyboardHeight and adjustOnHide are shared
 * between that layout path and hideSoftInput, which sets adjustOnHide just before asking the
 * system to hide, so the next SYSTEM_HIDED carries it. Show and hide do nothing until attach has
 * run, and release undoes attach.
 */
package cn.com.pelnotor.kanyu.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;

/**
 * 系统键盘控制器：监听页面可见区域的变化判断系统键盘的弹出和收起，并负责弹出、收起键盘。
 * <p>
 * 收起键盘时可以要求“保留键盘区域”（hideSoftInput(view, true)），用于切换到表情等自定义面板：
 * 随后的 SYSTEM_HIDED 回调的 isAdjust 为 true，并带上键盘高度；普通收起时 isAdjust 为 false，高度为 0。
 * 若要求保留区域时系统键盘本就没有弹出，不会有系统回调，控制器直接回调 INITIATIVE_CUSTOM_HIDING。
 */
public class InputMethodController {

    public enum KEY_BOARD_STATE {
        /**
         * 系统键盘弹出
         */
        SYSTEM_SHOWED,
        /**
         * 系统键盘收起
         */
        SYSTEM_HIDED,
        /**
         * 系统键盘未弹出时，主动切换到自定义面板
         */
        INITIATIVE_CUSTOM_HIDING
    }

    public interface OnKeyBoardChangeListener {
        /**
         * @param state          键盘状态
         * @param keyBoardHeight 键盘高度，普通收起时为 0
         * @param isAdjust       收起时是否保留键盘区域（给自定义面板使用）
         */
        void onKeyBoardChange(KEY_BOARD_STATE state, int keyBoardHeight, boolean isAdjust);
    }

    private View rootView;
    private InputMethodManager inputMethodManager;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private OnKeyBoardChangeListener onKeyBoardChangeListener;

    /**
     * Last reported state. checkKeyboard notifies only when a new measurement differs from it, so
     * repeated layouts with the keyboard up send a single SYSTEM_SHOWED.
     */
    private boolean keyboardShowing;
    /**
     * Last measured height in pixels; it stays after hiding so an adjusting hide can reuse it, and
     * it is 0 until the first show.
     */
    private int keyboardHeight;
    /**
     * One-shot flag set by hideSoftInput and cleared by the next SYSTEM_HIDED.
     */
    private boolean adjustOnHide;

    public void attach(Activity activity) {
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.onKeyBoardChangeListener = listener;
    }

    /**
     * 可见区域底部以下被挡住的高度超过屏幕的 1/4 时，认为是系统键盘（导航栏不会这么高）
     */
    private void checkKeyboard() {
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Example: with a root height of 2000 and a visible frame ending at 1200, 800 pixels are
        // covered. That is above 2000 / 4 = 500, so the keyboard counts as shown with height 800,
        // while a 130-pixel bar stays below the threshold.
        int screenHeight = rootView.getRootView().getHeight();
        int coveredHeight = screenHeight - visible.bottom;
        // screenHeight > 0 rules out a root that has not been laid out yet.
        boolean showing = screenHeight > 0 && coveredHeight > screenHeight / 4;
        if (showing == keyboardShowing) {
            return;
        }
        keyboardShowing = showing;
        if (showing) {
            keyboardHeight = coveredHeight;
            notifyChange(KEY_BOARD_STATE.SYSTEM_SHOWED, keyboardHeight, false);
        } else {
            // Read and cleared in one step, so only the first hide after hideSoftInput(view, true)
            // adjusts; any other hide reports height 0.
            boolean adjust = adjustOnHide;
            adjustOnHide = false;
            notifyChange(KEY_BOARD_STATE.SYSTEM_HIDED, adjust ? getKeyboardHeight() : 0, adjust);
        }
    }

    private void notifyChange(KEY_BOARD_STATE state, int height, boolean isAdjust) {
        if (onKeyBoardChangeListener != null) {
            onKeyBoardChangeListener.onKeyBoardChange(state, height, isAdjust);
        }
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    /**
     * 最近一次量到的键盘高度，还没弹出过时取保存的高度
     */
    public int getKeyboardHeight() {
        // When nothing has been measured in this controller yet, it falls back to the height
        // DataCenter keeps.
        if (keyboardHeight > 0) {
            return keyboardHeight;
        }
        return DataCenter.getInstance().getKeyboardHeight();
    }

    public void showSoftInput(View view) {
        if (inputMethodManager == null || view == null) {
            return;
        }
        // The view is focused first, because showSoftInput acts on the view the input method is
        // serving.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput(View view) {
        hideSoftInput(view, false);
    }

    /**
     * @param isAdjust true 时保留键盘区域，用于切换到自定义面板
     */
    public void hideSoftInput(View view, boolean isAdjust) {
        if (inputMethodManager == null || view == null) {
            return;
        }
        // A plain hide while the keyboard is already down does nothing; only an adjust request is
        // answered at once, since no layout change will come.
        if (keyboardShowing) {
            // Set before the hide request, because the layout callback that reports SYSTEM_HIDED
            // reads it.
            adjustOnHide = isAdjust;
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (isAdjust) {
            notifyChange(KEY_BOARD_STATE.INITIATIVE_CUSTOM_HIDING, getKeyboardHeight(), true);
        }
    }

    /**
     * 页面结束时调用，移除布局监听
     */
    public void release() {
        // Once rootView is null, a layout pass that is already queued returns early in
        // checkKeyboard.
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        rootView = null;
        onKeyBoardChangeListener = null;
    }
}
