/*
 * Hosts the notification center as one fragment under a titled screen, opening on the tab index
 * passed in the intent extra, or 0 when the extra is absent. On create it cancels the system
 * notifications whose ids the message cache reports and posts a NotificationCenterEvent; when an
 * existing instance receives a new intent it asks for unread counts by type and posts a
 * NotificationRefreshEvent. Clicks on the title bar's right image are forwarded to whatever
 * listener was registered through setOnRightClickListener.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.cache.MessageCache;
import cn.com.pelnotor.kanyu.events.NotificationCenterEvent;
import cn.com.pelnotor.kanyu.events.NotificationRefreshEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteQueryModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//通知中心

public class NotificationCenterActivity extends TitledActivityV2 {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, NotificationCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final String EXTRA_CURRENT_TAB = "notification_current_tab";

    /**
     * The tab index is read back in onCreate and handed to the fragment.
     */
    public static void startWithTab(Context context, int currentTab) {
        Intent intent = new Intent(context, NotificationCenterActivity.class);
        intent.putExtra(EXTRA_CURRENT_TAB, currentTab);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationCenterActivity.class));
    }

    @Override
    public int getTitleResId() {
        return R.string.notification_center;
    }
    NotificationCenterFragment fragment;

    public void setOnRightClickListener(
        OnRightClickLister rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    private OnRightClickLister rightClickListener;

    public interface OnRightClickLister {
        void onRightClick();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than running the inherited back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRightImage(R.drawable.delete_title, R.drawable.delete_title);
        fragment = NotificationCenterFragment.newInstance(
            getIntent().getIntExtra(EXTRA_CURRENT_TAB, 0));
        replaceFragment(fragment);
        NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Copying into a new list means the loop iterates its own collection, not the cache's.
        List<Integer> messages =
            new ArrayList<>(MessageCache.getInstance().getTypesWithoutIds());
        for (Integer t : messages) {
            // Each cached type value is used as the id of the system notification to cancel.
            notificationManager.cancel(t);
        }
        EventBus.getDefault().post(new NotificationCenterEvent(0, false));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs only on a new intent to an existing instance, not on first creation.
        RemoteQueryModule.getInstance().postUnreadByType();
        EventBus.getDefault().post(new NotificationRefreshEvent(true));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Null until something registers, so right clicks before that do nothing beyond the
        // superclass handling.
        if (rightClickListener != null) {
            rightClickListener.onRightClick();
        }
    }
}
