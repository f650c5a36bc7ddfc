/*
 * Runs the organization screens of the find tab and the discover page under Robolectric against a
 * fake backend seeded with two organizations and one hot keyword. Tests host the fragments in a
 * bare activity, follow the intents they start, and poll until text shows. Two tests add an
 * organization detail document, load its page, then stop the server or drive the lifecycle to
 * check how collect failures and audio focus are handled.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.JingDongWebActivity;

/**
 * The organizations page of the find tab: searching organizations, an organization category,
 * and the JD flower shop link of the discover page.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobTest {

    /**
     * Organization 41 is in category 2 and organization 42 in category 3; the category check
     * relies on this.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"orgs/apps\":[" + org(41, "Green Garden", 2) + "," + org(42, "Blue Farm", 3) + "],"
            + "\"search/hots\":[{\"keyword\":\"Green\"}]}");

    private static String org(long id, String name, int category) {
        // Builds the JSON by concatenation, so a name must not contain quotes.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"category\":" + category + ",\"userId\":3,"
                + "\"vote\":{},\"userInfo\":{\"id\":3,\"nickname\":\"Ann\"}}";
    }

    @Test
    public void searchOrganizationsBrowseACategoryAndOpenTheJdShop() {
        backend.signIn(7, "t7");
        FragmentActivity page = host(new EnterpriseMainFragment());
        // The search screen is started through the application context, so its intent is read
        // there.
        page.findViewById(R.id.ll_recommend_search).performClick();
        EnterpriseSearchActivity search = Robolectric.buildActivity(EnterpriseSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.org_search_editText)).setText("Green");
        waitFor(search, "Green").performClick();
        waitFor(search, "Green Garden");

        // The started page lists organization 41 (category 2) but not organization 42 (category
        // 3).
        CategoriesActivity.start(page, 2, "Nurseries", 2);
        CategoriesActivity category = Robolectric.buildActivity(CategoriesActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(category, "Green Garden");
        assertNull(BackendRule.shownText(category.getWindow().getDecorView(), "Blue Farm"));

        FragmentActivity discover = host(new DiscoverMainFragment());
        discover.findViewById(R.id.rl_find_jd).performClick();
        // peekNextStartedActivity leaves the intent in place, so the loop can wait for it before
        // getNextStartedActivity takes it.
        BackendRule.idleUntil(() -> shadowOf(discover).peekNextStartedActivity() != null);
        Intent shop = shadowOf(discover).getNextStartedActivity();
        assertEquals(JingDongWebActivity.class.getName(), shop.getComponent().getClassName());
        assertNotNull(shop.getStringExtra("url"));
    }

    @Test
    public void aCollectThatFailsLeavesTheOrganizationUncollected() {
        // Adds the detail document the organization page loads, on top of the rule's seed.
        backend.server.load(new java.io.StringReader("{\"orgs\":[{\"id\":41,\"name\":\"Green Garden\","
                + "\"contents\":\"<p>Roses</p>\",\"userId\":3,\"vote\":{},\"coverPicture\":{}}]}"));
        backend.signIn(7, "t7");
        EnterpriseDetailActivity.launch(RuntimeEnvironment.getApplication(), 41);
        EnterpriseDetailActivity org = Robolectric.buildActivity(EnterpriseDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        BackendRule.idleUntilAnswered();
        // Stops the server only after the page has loaded, so only the collect request fails.
        backend.server.stop(); // the server can no longer be reached
        BackendRule.tap(org.findViewById(R.id.title_detailMenu));
        // Taps the row that holds the collect label rather than the label itself.
        BackendRule.tap((View) shownInMenu("收藏").getParent());
        BackendRule.idleUntilAnswered();

        BackendRule.tap(org.findViewById(R.id.title_detailMenu));
        // After the failure the reopened menu still offers collecting.
        assertNotNull(shownInMenu("收藏"));
    }

    @Test
    public void leavingTheOrganizationPageGivesBackTheAudioFocus() {
        backend.server.load(new java.io.StringReader("{\"orgs\":[{\"id\":41,\"name\":\"Green Garden\","
                + "\"contents\":\"<p>Roses</p>\",\"userId\":3,\"vote\":{},\"coverPicture\":{}}]}"));
        backend.signIn(7, "t7");
        EnterpriseDetailActivity.launch(RuntimeEnvironment.getApplication(), 41);
        ActivityController<EnterpriseDetailActivity> org = Robolectric.buildActivity(EnterpriseDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        BackendRule.idleUntilAnswered();
        ShadowAudioManager audio = shadowOf((AudioManager) org.get().getSystemService(Context.AUDIO_SERVICE));
        org.pause();
        // Records the listener of the latest focus request at this pause; the following resume
        // must abandon that same listener.
        AudioManager.OnAudioFocusChangeListener paused = audio.getLastAudioFocusRequest().listener;
        org.resume();
        assertSame(paused, audio.getLastAbandonedAudioFocusListener());
        org.pause();
        // The same must hold when the page is stopped and destroyed after a second pause.
        paused = audio.getLastAudioFocusRequest().listener;
        org.stop().destroy();
        assertSame(paused, audio.getLastAbandonedAudioFocusListener());
    }

    /** The row label with this text in the menu the page shows last, or null. */
    private static TextView shownInMenu(String text) {
        // Looks in the most recent dialog's window and returns null when the text is absent.
        return BackendRule.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // Sets the app theme before setup so the fragment inflates with it; commitNow adds it at
        // once.
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return host.get();
    }

    private static TextView waitFor(Activity activity, String text) {
        // Polls the window until the text shows, fails naming it, and returns the view that shows
        // it.
        View root = activity.getWindow().getDecorView();
        BackendRule.idleUntil(() -> BackendRule.shownText(root, text) != null);
        assertNotNull(text + " is not shown", BackendRule.shownText(root, text));
        return BackendRule.shownText(root, text);
    }
}
