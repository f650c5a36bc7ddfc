/*
 * Runs push handling end to end against the test backend. After the privacy policy is agreed to
 * and the app restarts, a signed-in MainActivity shows the unread badge from the server's count. A
 * delivered push makes the app fetch that count again. A clicked push starts MainActivity, which
 * in turn starts the screen the action link names. The server's fetchUnViewedCount document is
 * swapped between steps to change the answer.
 */
package cn.com.pelnotor.kanyu.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.io.StringReader;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityDetailActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Push: a message the push service hands over reaches MiPushReceiver (from the manifest); its arrival
 * refreshes the unread badge of the "me" tab from the backend, and tapping it opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * The unread count starts at 0, so the badge is expected to be hidden after the first load.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"/messages/fetchUnViewedCount\":0}");

    @Test
    public void pushedMessageUpdatesTheBadgeAndOpensItsTargetWhenTapped() throws Exception {
        // Push starts once the privacy policy is agreed to, with the app's next start.
        DataCenter.getInstance().setAgreePrivacyPolicy(true);
        backend.restartApp();
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the start-up requests, the unread count among them, are answered before the
        // badge is read.
        BackendRule.idleUntilAnswered();
        View badge = main.findViewById(R.id.main_indicator).findViewById(R.id.cd_information);
        assertEquals(View.GONE, badge.getVisibility());

        // Loading the same key again with 3 changes the answer to the next count request.
        backend.server.load(new StringReader("{\"/messages/fetchUnViewedCount\":3}"));
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setTitle("New comment");
        message.setExtra(Map.of("action", "kanyu://www.portal-a.example.com/m/messages"));
        MiPushClient.deliverMessage(app, message);
        BackendRule.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());

        MiPushClient.clickMessage(app, message);
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        BackendRule.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // A push tap lands on MainActivity first; building it with that intent is what makes it
        // start the screen for the messages path.
        MainActivity front = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(NotificationCenterActivity.class.getName(),
                shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedPushForAProductLinkWithAQueryOpensTheProduct() throws Exception {
        DataCenter.getInstance().setAgreePrivacyPolicy(true);
        backend.restartApp();
        backend.signIn(7, "t7");
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setTitle("Your order shipped");
        // The action link carries product 12 followed by a query, checking that the query stops
        // neither the route nor the id.
        message.setExtra(Map.of("action", "kanyu://www.portal-a.example.com/m/products/12?from=push"));

        MiPushClient.clickMessage(app, message);
        BackendRule.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity front = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent product = shadowOf(front).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), product.getComponent().getClassName());
        // The id is read as a long with default 0, so a missing or unparsed extra fails the check.
        assertEquals(12L, product.getLongExtra("CommodityDetailActivitycommodity_id", 0));
    }
}
