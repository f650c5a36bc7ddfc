/*
 * Keeps a process-wide stack of Activities that callers push and remove explicitly, so the app can
 * finish all instances of one Activity class, the top Activity, or every Activity at once. The
 * stack is static, so the lazily created singleton and all callers share one list.
 */
package cn.com.pelnotor.kanyu.utils.update;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {
    private static AppManager instance;
    private static Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Walks from top to bottom finishing each Activity, then empties the stack in one step
        // instead of relying on each Activity to remove itself.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterating backwards keeps the indexes below i valid after removeActivity shifts the
        // later elements, so every instance of cls is finished, not only the first.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                // 删除栈中的activity
                removeActivity(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束栈顶的Activity
     */
    public void finishTopActivity() {
        // Finishes the top Activity without removing it from the stack; on an empty stack
        // lastElement throws NoSuchElementException, and so does getTopActivity.
        Activity activity = activityStack.lastElement();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 获取当前Activity
     */
    public Activity getTopActivity() {
        return activityStack.lastElement();
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
