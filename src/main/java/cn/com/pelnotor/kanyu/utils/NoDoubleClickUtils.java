/*
 * Detects rapid repeated clicks by comparing the current time with one shared last-click
 * timestamp. All three methods read and overwrite that same timestamp, so calls of different kinds
 * affect each other's results.
 */
package cn.com.pelnotor.kanyu.utils;

import android.view.View;

public class NoDoubleClickUtils {

    /**
     * Window in milliseconds; a gap of exactly 250 still counts as fast.
     */
    private final static int clickInterval = 250;

    private static int clickCount = 0;


    // 上次点击的时间
    private static long lastClickTime;

    // 上次点击的控件
    private static View lastClickView;


    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // 单击时间在规定间隔中，是快速点击
        boolean flag = (time - lastClickTime) <= clickInterval;
        lastClickTime = time;
        return flag;
    }


    public synchronized static boolean isFastClickView(View view) {
        long time = System.currentTimeMillis();
        // Only a repeat on the same view inside the window counts. The first call, or a click on
        // any other view, returns false but still becomes the new reference.
        boolean flag = lastClickView != null && (view != null && view == lastClickView && (time - lastClickTime) <= clickInterval);
        lastClickView = view;
        lastClickTime = time;
        return flag;
    }


    /**
     * 连续点击次数，如果超过了时间间隔重置点击次数为0
     */
    public synchronized static int countConsecutiveClick() {
        long time = System.currentTimeMillis();
        //是否是在频繁短间隔点击
        boolean flag = (time - lastClickTime) <= clickInterval;
        //刷新最后一次点击时间
        lastClickTime = time;
        if (flag) {
            //累加点击次数
            clickCount++;
        } else {
            //因为超时了，重置
            clickCount = 0;
        }
        return clickCount;
    }

}
