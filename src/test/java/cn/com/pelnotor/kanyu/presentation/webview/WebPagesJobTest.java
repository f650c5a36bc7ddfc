/*
 * Robolectric tests that start the web-page activities from a bare host activity, build the
 * activity named by the host's next started intent, and check what its WebView last loaded. The
 * backend rule supplies the server base URL that page addresses are built on or checked against.
 * Two helpers read the last loaded URL and turn a started intent into a set-up activity.
 */
package cn.com.pelnotor.kanyu.presentation.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.UserProtocolActivity;
import cn.com.pelnotor.kanyu.presentation.login.UserProtocolURLActivity;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

/**
 * Web pages: WebActivity shows the URL it is given; the protocol pages show the backend's pages
 * or the text the app carries.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    /**
     * Its server gives each test a base URL, and the protocol test expects the app's protocol
     * pages to start with it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Reads the URL through the Robolectric shadow of the wrapped WebView, so it reflects the last
     * load call rather than rendered content; the activity's layout must contain aw_webView.
     */
    private static String loaded(Activity activity) {
        ProgressWebViewWrap web = activity.findViewById(R.id.aw_webView);
        return shadowOf(web.getWebView()).getLastLoadedUrl();
    }

    /**
     * Consumes the host's next started intent, checks its target class, then builds the activity
     * with that same intent so its extras reach creation; it throws if nothing was started.
     */
    private static <T extends Activity> T next(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void webPageOpensTheUrlGivenAndKeepsWebLinksInside() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = backend.server.baseUrl() + "/files/garden.html";
        WebActivity.startWithUrl(host, page);
        WebActivity web = next(host, WebActivity.class);
        assertEquals(page, loaded(web));

        // A web link stays in the page; another scheme goes out to the system.
        WebView view = ((ProgressWebViewWrap) web.findViewById(R.id.aw_webView)).getWebView();
        // A true result means the client kept the fragment link and loaded it into this WebView,
        // which the next check confirms.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "#roses"));
        assertEquals(page + "#roses", loaded(web));
        // For the tel scheme the test expects an intent started from the web activity that carries
        // the URI as its data.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086");
        assertEquals("tel:10086", shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingTheWebPageGivesBackTheAudioFocus() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startWithUrl(host, backend.server.baseUrl() + "/files/garden.html");
        ActivityController<WebActivity> controller =
                Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ShadowAudioManager audio =
                shadowOf((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE));

        // Pausing takes audio focus; the listener from that request is the one resume must give
        // back.
        controller.pause();
        AudioManager.OnAudioFocusChangeListener first = audio.getLastAudioFocusRequest().listener;
        controller.resume();
        assertSame(first, audio.getLastAbandonedAudioFocusListener());

        // Leaving for good gives back the focus taken at the last pause.
        controller.pause().stop().destroy();
        // The second pause makes a newer request, and destroying must abandon that request's
        // listener.
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void protocolPagesComeFromTheServerSetting() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserProtocolURLActivity.start(host, UserProtocolURLActivity.TYPE_PRIVACY_POLICY);
        UserProtocolURLActivity privacy = next(host, UserProtocolURLActivity.class);
        assertTrue(loaded(privacy), loaded(privacy).startsWith(backend.server.baseUrl()));
        assertTrue(loaded(privacy).endsWith("/mobile/user_privacy.html"));

        // An unknown type shows the user agreement.
        UserProtocolURLActivity.start(host, 7);
        assertTrue(loaded(next(host, UserProtocolURLActivity.class)).endsWith("/mobile/user_agreement.html"));

        UserProtocolActivity.launch(host);
        UserProtocolActivity text = next(host, UserProtocolActivity.class);
        // Only that the bundled text is non-empty is checked, not its content.
        assertTrue(((TextView) text.findViewById(R.id.user_prtotocol_tv)).getText().length() > 0);
    }
}
