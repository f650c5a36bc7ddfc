/*
 * Turns two back presses within five seconds into finishing every Activity tracked by AppManager;
 * the first press only shows a hint toast and starts the window.
 */
package cn.com.pelnotor.kanyu.utils.update;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

/**
 * 用于双击返回键退出的工具
 */
public class ExitBackPressedUtil {

    private static final long EXIT_INTERVAL_MILLIS = 5 * 1000;

    private long lastBackPressedTime = -1;

    /**
     * 在Activity的onBackPressed方法体中调用
     */
    public void handleBackPress() {
        // For example, a press at 0 ms shows the toast and a press at 3000 ms falls inside the
        // 5000 ms window and exits; a second press at 6000 ms would instead show the toast again
        // and restart the window.
        if (lastBackPressedTime == -1 || (System.currentTimeMillis() - lastBackPressedTime) > EXIT_INTERVAL_MILLIS) {
            lastBackPressedTime = System.currentTimeMillis();
            ToastUtils.showToastRes(R.string.tip_exit);
        } else {
            AppManager.getInstance().finishAllActivities();
        }
    }
}
