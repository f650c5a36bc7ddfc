/*
 * Implements press-back-twice-to-exit: the first press, or one after the interval has passed,
 * shows a toast and records the time; a second press within the interval finishes all activities
 * and resets the service timers.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.utils.update.AppManager;

public class ExitBackPressedUtils {

    private long lastBackPressTime = -1; //返回键第一次被点击的时间
    private long exitIntervalMillis = 5 * 1000;// 两次按下返回键的时间间隔.单位毫秒

    /**
     * 两次Back键退出应用程序
     */
    public void handleBackPressed(Context context) {
        // With the 5000 ms interval, presses at 0 and 3000 exit, while presses at 0 and 6000 only
        // show the toast again.
        if (lastBackPressTime == -1 || System.currentTimeMillis() - lastBackPressTime > exitIntervalMillis) {
            lastBackPressTime = System.currentTimeMillis();
            // 提示用户按键
            ToastUtils.showToast(R.string.tip_exit);
        } else {
            AppManager.getInstance().finishAllActivities();
            // 执行退出动作, 并释放资源
            ServiceTimerManager.resetAll();
        }
    }


}
