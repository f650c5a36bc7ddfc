/*
 * Shows short or long toast messages through one shared Toast. Every public method, resource id or
 * text, ends in makeAndShow, which drops empty text, cancels the previous toast and shows the new
 * one. The many show* variants differ only in name, apart from showLong and showNotice, which use
 * the long duration.
 */
package cn.com.pelnotor.kanyu.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * 全局提示。所有提示共用一个 Toast：新的提示会替换还在显示的旧提示；空文字不提示。
 * showLong、showNotice 显示较长时间，其余都是短提示。
 */
public class ToastUtils {

    /**
     * The last toast shown; kept so the next call can cancel it. Assumes calls happen on the main
     * thread.
     */
    private static Toast toast;

    private static void makeAndShow(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toast != null) {
            // Cancelling first makes the new message replace the old one immediately instead of
            // queueing behind it.
            toast.cancel();
        }
        // Built with the application context, so a toast does not hold on to a page that has
        // closed.
        toast = Toast.makeText(MainApplication.getInstance(), text, duration);
        toast.show();
    }

    private static CharSequence text(int resId) {
        // getText keeps any styling in the string resource, unlike getString.
        return MainApplication.getInstance().getText(resId);
    }

    public static void show(CharSequence text) {
        makeAndShow(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showLong(CharSequence text) {
        makeAndShow(text, Toast.LENGTH_LONG);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMsg(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showStringRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    /**
     * 操作成功的提示
     */
    public static void showSuccess(CharSequence text) {
        show(text);
    }

    /**
     * 操作失败或请求出错的提示
     */
    public static void showError(CharSequence text) {
        show(text);
    }

    /**
     * 输入不合要求等需要用户注意的提示
     */
    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showInfo(CharSequence text) {
        show(text);
    }

    public static void showHint(CharSequence text) {
        show(text);
    }

    public static void showTip(CharSequence text) {
        show(text);
    }

    /**
     * 较长的提醒，显示较长时间
     */
    public static void showNotice(CharSequence text) {
        showLong(text);
    }
}
