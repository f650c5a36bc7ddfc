/*
 * Runs the start of the app end to end against a BackendRule seeded with StartFlow.SEED, on a
 * phone prepared with mounted storage and a GPS fix. Tests pick where the splash goes by storing
 * the start state (consent, first start, version code) through startedBefore. They then pass the
 * splash and check the screen that StartFlow.next builds. Deep links are resolved through the
 * package manager, and their routing is read back from the intents the opened screen starts.
 */
package cn.com.pelnotor.kanyu.presentation.splash;

import static cn.com.pelnotor.kanyu.presentation.splash.StartFlow.visibleTexts;
import static cn.com.pelnotor.kanyu.presentation.splash.StartFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.StringReader;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.ad.NativeAdActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeActivity;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.discernment.DiscernActivity;
import cn.com.pelnotor.kanyu.presentation.guide.GuideActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;

/**
 * The start of the app as a person goes through it: consent, the first-start guide, sign-in by
 * phone and SMS code, then the main screen's four tabs with data from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The rule seeds the server from SEED for each test; tests use backend.server and
     * backend.signIn.
     */
    @Rule
    public final BackendRule backend = new BackendRule(StartFlow.SEED);

    @Before
    public void phone() {
        // Runs before each test, so every screen sees mounted storage and the GPS fix.
        StartFlow.phone();
    }

    @Test
    public void firstStartGoesThroughConsentGuideAndSignInToTheFourTabs() {
        SplashActivity splash = StartFlow.launch();
        Activity guide = StartFlow.agree(splash);
        assertTrue(guide instanceof GuideActivity);
        Activity login = StartFlow.finishGuide(guide);
        assertTrue(login instanceof MobileLoginActivity);
        Activity main = StartFlow.signIn(login, "13800000000", backend.server);
        assertTrue(main instanceof MainActivity);
        // The decor view is kept for all four tabs, since they swap content within the same
        // window.
        View screen = main.getWindow().getDecorView();

        // Recommend: the featured page shows the featured article.
        waitUntil(() -> visibleTexts(screen).contains("Lotus ponds of the West Lake"));
        // The assertion message prints every visible text, showing what the screen held when the
        // article was missing.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Lotus ponds of the West Lake"));

        // Nearby: the person allows location; the map marks the scenic spot around the fix.
        StartFlow.tapMainTab(main, 1);
        // Opening nearby prompts for location. Allowing it lets the map search around the fix from
        // phone(), where the seeded POI lies.
        StartFlow.allowLocation(main);
        waitUntil(() -> !StartFlow.mapMarks((MainActivity) main).isEmpty());
        assertEquals(List.of("West Lake"), StartFlow.mapMarks((MainActivity) main));

        // Find: the products page lists the product.
        StartFlow.tapMainTab(main, 2);
        // tapText draws the screen twice, so the pager actually scrolls to the products page it
        // tapped.
        StartFlow.tapText(screen, main.getString(R.string.prodect));
        waitUntil(() -> visibleTexts(screen).contains("Lotus seeds"));
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("Lotus seeds"));

        // Mine: the signed-in user's product counts.
        StartFlow.tapMainTab(main, 3);
        TextView published = main.findViewById(R.id.mine_fragment_product_my_publish_number);
        // 3 is productCount in the seeded supply entry for user 7.
        waitUntil(() -> "3".contentEquals(published.getText()));
        assertEquals("3", published.getText().toString());
    }

    @Test
    public void withoutConsentTheSplashStaysOnTheConsent() {
        SplashActivity splash = StartFlow.launch();

        // Three seconds of looper time pass; without consent the splash must neither finish nor
        // start a screen.
        StartFlow.waitFor(3000);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.privacy_ly).getVisibility());
        assertFalse(splash.isFinishing());
        // null means no intent was recorded.
        assertNull(StartFlow.next(splash));
    }

    @Test
    public void laterStartSkipsConsentAndGuideToLoginOrMainAsTheAccountSays() {
        // Storing the installed version code means a later start with the guide already seen.
        startedBefore(currentVersionCode());

        // With no stored token, the splash sends the person to phone login.
        Activity signedOut = StartFlow.next(passSplash());
        assertTrue(signedOut instanceof MobileLoginActivity);

        // Signs in user 7 with the seeded token, so the next start goes to the main screen.
        backend.signIn(7, "t1");
        Activity signedIn = StartFlow.next(passSplash());
        assertTrue(signedIn instanceof MainActivity);
    }

    @Test
    public void aNewVersionShowsTheGuideAgain() {
        // A stored code one above the installed one differs from it, and that difference alone
        // brings back the guide.
        startedBefore(currentVersionCode() + 1);
        backend.signIn(7, "t1");

        assertTrue(StartFlow.next(passSplash()) instanceof GuideActivity);
    }

    @Test
    public void theAdOptionsAStartFetchesShowTheSplashAdAtTheNextStart() {
        // Loads the splash ad option into the server; this first start only fetches it and still
        // goes to login.
        backend.server.load(new StringReader("{\"/ad/splash/option\":{\"imageUrl\":\"http://ads.example/rose.png\","
                + "\"pageUrl\":\"http://ads.example/rose.html\",\"maxRequestPerDay\":3,\"minRequestIntervalInSecond\":60}}"));
        startedBefore(currentVersionCode());

        assertTrue(StartFlow.next(passSplash()) instanceof MobileLoginActivity);
        // The option's maxRequestPerDay of 3 showing up in DataCenter marks the fetch as stored.
        waitUntil(() -> DataCenter.getInstance().getMaxRequestPerDay() == 3);

        // The second start has the stored option and opens the ad screen.
        assertTrue(StartFlow.next(passSplash()) instanceof NativeAdActivity);
    }

    @Test
    public void deepLinksRouteAsHandleDeepLinkSays() {
        backend.signIn(7, "t1");

        ViewPager tabs = openLink("kanyu://hbl-nearby").findViewById(R.id.main_indexviewpager);
        assertEquals(1, tabs.getCurrentItem());

        // The percent-encoded name parameter arrives in the extra decoded, as the assertion shows.
        Intent detail = shadowOf(openLink("kanyu://hbl-baike?name=%E8%8D%B7%E8%8A%B1")).getNextStartedActivity();
        assertEquals(BaikeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("荷花", detail.getStringExtra("name"));

        // Without a name, the link opens the list instead of a detail page.
        Intent list = shadowOf(openLink("kanyu://hbl-baike")).getNextStartedActivity();
        assertEquals(BaikeActivity.class.getName(), list.getComponent().getClassName());

        MainActivity discern = openLink("kanyu://hbl-discern");
        // The discern screen is started only after some looper time, so 100 ms pass before the
        // started intent is read.
        StartFlow.waitFor(100);
        assertEquals(DiscernActivity.class.getName(),
                shadowOf(discern).getNextStartedActivity().getComponent().getClassName());
    }

    /** What an earlier start leaves: consent given, guide seen, this version code stored. */
    private static void startedBefore(int versionCode) {
        DataCenter.getInstance().setPermissionPrivacy(true);
        DataCenter.getInstance().setFirstStart(false);
        DataCenter.getInstance().setVersonCode(versionCode);
    }

    /** Starts the app and waits for the splash to move on by itself. */
    private static SplashActivity passSplash() {
        SplashActivity splash = StartFlow.launch();
        // waitUntil ends silently on timeout, so this assertion names the failure.
        waitUntil(splash::isFinishing);
        assertTrue("the splash stayed", splash.isFinishing());
        return splash;
    }

    private static int currentVersionCode() {
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Reads the int versionCode, the same value startedBefore stores.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a link as the system does: the screen whose intent filter takes it. */
    private static MainActivity openLink(String link) {
        // CATEGORY_BROWSABLE makes the intent look like a link from a browser, so only filters
        // marked browsable resolve it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + link, taker);
        intent.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
        // The screen is built as MainActivity whatever resolved the link; the resolution only
        // proves that some filter takes it.
        return StartFlow.show(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }
}
