/*
 * Shows push notifications built from MiPush messages and stores a badge count, doing the work on
 * the IntentService worker thread. Callers use the static updateBadgeCount or sendNotification,
 * which put an action and an extra into an Intent and start the service. onHandleIntent then picks
 * the work by that action. onCreate runs first and gets the NotificationManager, and on API 26 and
 * above creates the channel that showNotification's builder names.
 */
package cn.com.pelnotor.kanyu.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;

import com.xiaomi.mipush.sdk.MiPushMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {
    /**
     * These action strings route each intent in onHandleIntent; an intent with any other action is
     * ignored.
     */
    private static final String ACTION_RECEIVER_NOTIFICATION = "cn.com.pelnotor.kanyu.service.action.RECEIVER_NOTIFICATION";
    private static final String ACTION_RECEIVER_BADGE_COUNT = "cn.com.pelnotor.kanyu.service.action.RECEIVER_BADGE_COUNT";

    private static final String EXTRA_NOTIFICATION = "cn.com.pelnotor.kanyu.service.extra.NOTIFICATION";
    private static final String EXTRA_BADGE_COUNT = "cn.com.pelnotor.kanyu.service.extra.BADGE_COUNT";
    private static final String BADGE_CHANNEL_ID = "cn.com.pelnotor.kanyu.badgeChannel";

    /**
     * Set in onCreate, which runs before any onHandleIntent, so showNotification can use it
     * directly.
     */
    private NotificationManager notificationManager;
    private int badgeCount;
    private int notificationId =0;
    private String notificationTag;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    private void setBadgeCount(int count) {
        badgeCount = count;
    }

    private void showNotification(MiPushMessage message) {
        // The notification shown earlier under the same notify id is cancelled before the new one
        // is posted under that id.
        notificationId = message.getNotifyId();
        notificationTag = message.getMessageId();
        notificationManager.cancel(message.getNotifyId());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), BADGE_CHANNEL_ID)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(new long[]{100L})
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();
        // ShortcutBadger gets the notification before notify, so it can attach the fixed count 5
        // to it.
        ShortcutBadger.applyNotification(MainApplication.getAppContext(), notification,5);
        notificationManager.notify(notificationId, notification);
    }

    @TargetApi(26)
    private void createNotificationChannel() {
        // The channel id must match BADGE_CHANNEL_ID used by the builder, because on API 26 and
        // above a notification needs an existing channel to be shown.
        NotificationChannel channel = new NotificationChannel(BADGE_CHANNEL_ID, "ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
    }

    public static void updateBadgeCount(Context context, int count) {
        Intent intent = new Intent(context, BadgeIntentService.class);
        intent.setAction(BadgeIntentService.ACTION_RECEIVER_BADGE_COUNT);
        intent.putExtra(BadgeIntentService.EXTRA_BADGE_COUNT, count);
        // Each call queues one intent, and IntentService handles them one at a time in arrival
        // order.
        context.startService(intent);
    }

    public static void sendNotification(Context context, MiPushMessage message) {
        Intent intent = new Intent(context, BadgeIntentService.class);
        intent.setAction(BadgeIntentService.ACTION_RECEIVER_NOTIFICATION);
        // The MiPushMessage travels as a Serializable extra and is cast back in onHandleIntent.
        intent.putExtra(BadgeIntentService.EXTRA_NOTIFICATION, message);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, hence this check and the @TargetApi on
        // createNotificationChannel.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_RECEIVER_NOTIFICATION.equals(action)) {
                MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION);
                showNotification(message);
            }else if(ACTION_RECEIVER_BADGE_COUNT.equals(action)){
                // A missing count extra defaults to 0.
                int count = intent.getIntExtra(EXTRA_BADGE_COUNT, 0);
                setBadgeCount(count);
            }
        }
    }
}
