/*
 * Wraps the Xiaomi push client for registration, account and alias binding, pausing and SDK
 * logging. MiPushReceiver delivers every SDK callback to internalListener, which logs command
 * results and relays notification arrivals and clicks to the single app listener set through
 * setPushListener. Calls such as setUserAccount return at once, and their outcome comes back later
 * as an onCommandResult callback. Only the main process registers with the SDK.
 */
package robu.dfer.mipushlib;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class RobuPush {
    private final static String TAG = "RobuPush";

    /**
     * Package-visible so MiPushReceiver can reach it; it reads pushListener at call time, so a
     * listener set after start-up still receives later events.
     */
    static PushListener internalListener = new PushListener() {
        @Override
        public void onPassThroughMessage(Context context, MiPushMessage miPushMessage) {
        }

        @Override
        public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
            // With no app listener set, the event is only logged as an error and then dropped.
            if (pushListener != null) {
                pushListener.onNotificationMessageArrived(context, miPushMessage);
            } else {
                Log.e(TAG, "onNotificationMessageClicked: 没有设置推送监听事件");
            }

        }

        @Override
        public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
            if (pushListener != null) {
                pushListener.onNotificationMessageClicked(context, miPushMessage);
            } else {
                Log.e(TAG, "onNotificationMessageClicked: 没有设置推送监听事件");
            }
        }

        @Override
        public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        }

        @Override
        public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
            String command = miPushCommandMessage.getCommand();
            List<String> arguments = miPushCommandMessage.getCommandArguments();
            // Only the first argument is used, or null when there are none; for example,
            // set-account with arguments ["u1"] and result code 0 logs userAccount = u1.
            String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            // A result code of 0 is treated as success in each branch; commands other than these
            // three are ignored.
            if (TextUtils.equals(command, "register")) {
                if (miPushCommandMessage.getResultCode() == 0L) {
                    Log.d(TAG, "onCommandResult: registered ok");
                } else {
                    Log.d(TAG, "onCommandResult: register failed " + miPushCommandMessage.getReason());
                }
            } else if (TextUtils.equals(command, "set-account")) {
                if (miPushCommandMessage.getResultCode() == 0L) {
                    Log.d(TAG, "onCommandResult: userAccount = " + cmdArg);
                } else {
                    Log.d(TAG, "onCommandResult: errorCode = " + miPushCommandMessage.getResultCode()
                            + " reason: " + miPushCommandMessage.getReason());
                }
            } else if (TextUtils.equals(command, "unset-account")) {
                if (miPushCommandMessage.getResultCode() == 0L) {
                    Log.d(TAG, "onCommandResult: unsetUserAccount" + cmdArg);
                } else {
                    Log.d(TAG, "onCommandResult: errorCode = " + miPushCommandMessage.getResultCode()
                            + " reason: " + miPushCommandMessage.getReason());
                }
            }
        }
    };

    /**
     * Single slot: each setPushListener call replaces the previous listener, and null stops
     * forwarding.
     */
    private static PushListener pushListener;

    public static void initLogger(Context context) {
        // Routes SDK log output to Logcat at debug level under TAG; setTag is ignored, so the tag
        // never changes.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }

            @Override
            public void setTag(String tag) {
            }
        });


    }

    /**
     * 注册小米推送（仅在主进程中注册）
     *
     * @param context 应用环境上下文
     */
    public static void registerPush(Context context, boolean isPojie) {
        // Secondary processes skip registration entirely.
        boolean isMainProcess = isMainProcess(context);
        if (isMainProcess) {
            // isPojie selects which of the two ID and key pairs is used to register.
            if (isPojie) {
                MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID_1", "YOUR_MIPUSH_APP_KEY_1");
            } else {
                MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID_2", "YOUR_MIPUSH_APP_KEY_2");
            }
        }
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // An empty or unavailable process list counts as not main, so registration is skipped.
        if (processInfos == null || processInfos.size() == 0) return false;
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Requires both this pid and a process name equal to the package name; a process with
            // a suffixed name such as "package:remote" does not match.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 设置小米推送账号
     */
    public static void setUserAccount(Context context, String userAccount) {
        // Returns without a result; any outcome is reported later through onCommandResult.
        MiPushClient.setUserAccount(context, userAccount, null);
    }

    /**
     * 注销小米推送账号
     */
    public static void unsetUserAccount(Context context, String userAccount) {
        MiPushClient.unsetUserAccount(context, userAccount, null);
    }


    /**
     * 设置小米推送别名
     */
    public static void setAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    /**
     * 注销小米推送别名
     */
    public static void unsetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    public static void pausePush(Context context) {
        MiPushClient.pausePush(context, null);
    }

    public static void setPushListener(PushListener pushListener) {
        RobuPush.pushListener = pushListener;
    }

    /**
     * Mirrors the five MiPushReceiver callbacks; implementations receive the same context and SDK
     * message objects.
     */
    public static interface PushListener {
        void onPassThroughMessage(Context context, MiPushMessage miPushMessage);

        void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage);

        void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage);

        void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage);

        void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage);
    }

    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    public static class PushListenerAdapter implements PushListener {
        @Override
        public void onPassThroughMessage(Context context, MiPushMessage miPushMessage) {

        }

        @Override
        public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

        }

        @Override
        public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

        }

        @Override
        public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        }

        @Override
        public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        }
    }
}
