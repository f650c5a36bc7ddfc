package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import cn.com.pelnotor.kanyu.MainApplication;

/**
 * dp 换算和尺寸资源读取。不带 Context 的方法使用应用的资源。
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return dp2px(MainApplication.getInstance(), dp);
    }

    /**
     * 尺寸资源的像素值（未取整）
     */
    public static float getDimension(int dimenResId) {
        return MainApplication.getInstance().getResources().getDimension(dimenResId);
    }

    public static int getDimensionPixelSize(int dimenResId) {
        return MainApplication.getInstance().getResources().getDimensionPixelSize(dimenResId);
    }
}
