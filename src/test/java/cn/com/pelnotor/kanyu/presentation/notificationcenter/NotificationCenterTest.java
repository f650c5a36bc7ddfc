/*
 * Drives the notification centre against the fake backend held by BackendRule, signed in as user
 * 7. The single test opens the centre and waits until both seeded comments are listed and the
 * viewed-all request has reached the server. It then checks the stored viewed id and the tab dots,
 * and finally deletes through the title icon and its confirm dialog. Each wait comes before the
 * assertions that depend on answered requests, because the screen loads asynchronously.
 */
package cn.com.pelnotor.kanyu.presentation.notificationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;

/**
 * The notification centre's comment tab (messages/comment): shown messages are marked viewed up
 * to the newest, here and on the server, and the title's delete empties the tab once confirmed; the
 * unread counts (messages/all/fetchUnViewedCount) mark the tabs that have news.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    /**
     * The seeded counts [0,2,0,1] map to tabs 0 to 3. The comment and system tabs have nothing
     * unread, while votes has 2 and private messages 1.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t1\"}],"
            + "\"messages/comment\":[{\"id\":31,\"text\":\"Nice fern\",\"sendUser\":{\"id\":9,\"nickname\":\"Lily\"}},"
            + "{\"id\":32,\"text\":\"Where was it?\",\"sendUser\":{\"id\":11,\"nickname\":\"Tom\"}}],"
            // unread comments, votes, system and private messages
            + "\"/messages/all/fetchUnViewedCount\":[0,2,0,1]}");

    @Test
    public void commentsAreShownMarkedViewedAndDeletedAfterConfirming() {
        backend.signIn(7, "t1");
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        View root = centre.getWindow().getDecorView();
        // The test waits on both conditions, so neither the list assertion nor the viewed-id
        // assertion below runs before its request is done.
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Tom") != null
                && !backend.server.documents("messages/viewedAll").isEmpty());

        assertNotNull(BackendRule.shownText(root, "Lily"));
        // 32 is the larger of the two seeded comment ids, 31 and 32, so the newest shown message
        // is the one recorded.
        assertEquals(32, DataCenter.getInstance().getNotificationCommentViewedId());
        // The unread counts light the dots of the votes and private tabs only.
        XTabLayout tabs = centre.findViewById(R.id.notification_center_tabLayout);
        // The counts come from their own request, so the dot of tab 1 is awaited before any dot is
        // checked. Tab 0 stays without a dot because its count is 0.
        BackendRule.idleUntil(() -> !((NoticeTabView) tabs.getTabAt(1).getCustomView()).isDotTabGone());
        assertFalse(((NoticeTabView) tabs.getTabAt(1).getCustomView()).isDotTabGone());
        assertFalse(((NoticeTabView) tabs.getTabAt(3).getCustomView()).isDotTabGone());
        assertTrue(((NoticeTabView) tabs.getTabAt(0).getCustomView()).isDotTabGone());

        BackendRule.tap(centre.findViewById(R.id.title_right_iv));
        BackendRule.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive));
        // Tom's row disappearing marks the delete as answered. Lily's row is then checked to be
        // gone as well, and exactly one deleteAll request must have been received.
        BackendRule.idleUntil(() -> BackendRule.shownText(root, "Tom") == null);

        assertNull(BackendRule.shownText(root, "Lily"));
        assertEquals(1, backend.server.documents("messages/deleteAll").size());
    }
}
