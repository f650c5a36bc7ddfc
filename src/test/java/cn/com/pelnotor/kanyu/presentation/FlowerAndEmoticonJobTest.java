/*
 * Robolectric tests open the one-flower-a-day screen and the article screen through the screens'
 * own static starters, with BackendRule serving the JSON seeded below. Each test builds a bare
 * host Activity, starts the screen from it, and takes the started screen as its real class through
 * RecommendUi.opened or an ActivityController. It then checks what the screen shows, which
 * activity it starts next, which document the backend recorded, or which audio-focus listener was
 * given up. Tests that act as a user call backend.signIn with the seeded id 7 and token t7 before
 * the screen opens.
 */
package cn.com.pelnotor.kanyu.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.ad.AdDetailsActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;
import cn.com.pelnotor.kanyu.widget.StateWebView;

/**
 * One flower a day (a screen nothing in the app opens: through its own launcher), and the emoticon
 * panel of the comment input: a picked emoticon is sent at once as the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowerAndEmoticonJobTest {

    /**
     * The seed holds user 7 with token t7 and article 6, which carries an author object. The
     * collect test loads a second article, 7, that has no author object.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{\"users\":[{\"id\":7,\"token\":\"t7\"}],"
            + "\"articles\":[{\"id\":6,\"title\":\"Lotus article\",\"type\":1,\"contents\":\"<p>Lotus</p>\","
            + "\"userId\":3,\"user\":{\"id\":3,\"nickname\":\"Ann\"},\"vote\":{}}]}");

    @Test
    public void oneFlowerADayOpensItsPageUnderTheTitleBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires the intent from the host. RecommendUi.opened then yields the screen
        // that was started, typed as the given class.
        OneDayOneFlawerActivity.start(host);
        OneDayOneFlawerActivity flower = RecommendUi.opened(host, OneDayOneFlawerActivity.class);
        // The activity fills in only the title; its empty name label stays in place.
        assertTrue(flower.findViewById(R.id.activity_one_day_one_flawer_name).isShown());
        // shownText answers non-null once a view under the decor view shows the one_day_one_flawer
        // string, so the title must have been filled in.
        assertTrue(BackendRule.shownText(flower.getWindow().getDecorView(), flower.getString(R.string.one_day_one_flawer)) != null);
    }

    @Test
    public void aLinkToAnotherSiteThatNamesTheAppsSiteOpensOutsideTheArticle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity2.start3(host, 6);
        ArticleActivity2 article = RecommendUi.opened(host, ArticleActivity2.class);
        WebView page = ((StateWebView) article.findViewById(R.id.news_detail_contentWebView)).getWebView();
        // The link's host is not the app's site, but its query string holds an article URL. The
        // client must still send it outside the article page instead of treating it as one of the
        // app's own links.
        Uri link = Uri.parse("https://example.org/share?from=https://app.example/articles/6");
        // WebResourceRequest is an interface. This one reports a main-frame GET with a user
        // gesture and no headers, the way a tap on a link arrives.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        // true means the WebView does not load the URL itself. The article must instead have
        // started AdDetailsActivity, read from its queue of started activities.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap));
        assertEquals(AdDetailsActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCollectThatFailsLeavesTheArticleUncollected() {
        // Article 7 has a header picture and no author object, unlike the seeded article 6.
        backend.server.load(new java.io.StringReader("{\"articles\":[{\"id\":7,\"title\":\"Rose article\",\"type\":1,"
                + "\"contents\":\"<p>Rose</p>\",\"userId\":3,\"vote\":{},\"headerPicture\":{}}]}"));
        backend.signIn(7, "t7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity2.start3(host, 7);
        ArticleActivity2 article = RecommendUi.opened(host, ArticleActivity2.class);
        // The page's own load requests must be answered before the server stops, so that only the
        // collect request fails.
        BackendRule.idleUntilAnswered();
        backend.server.stop(); // the server can no longer be reached
        BackendRule.tap(article.findViewById(R.id.title_detailMenu));
        // The tap goes to the label's parent, the row that holds the label.
        BackendRule.tap((View) shownInMenu("收藏").getParent());
        BackendRule.idleUntilAnswered();

        // The menu is opened again after the failed request. The same collect label must still be
        // offered, so the failure left the article uncollected.
        BackendRule.tap(article.findViewById(R.id.title_detailMenu));
        assertNotNull(shownInMenu("收藏"));
    }

    /** The row label with this text in the menu the page shows last, or null. */
    private static TextView shownInMenu(String text) {
        // The menu is found as the dialog shown most recently, so this must run while that menu is
        // the latest dialog.
        return BackendRule.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void emoticonPickedInTheCommentInputIsSentAsTheComment() {
        backend.signIn(7, "t7");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity2.start3(host, 6);
        ArticleActivity2 article = RecommendUi.opened(host, ArticleActivity2.class);
        // openCommentInput answers the comment input panel, and later lookups search only inside
        // it.
        View input = RecommendUi.openCommentInput(article);
        BackendRule.tap(input.findViewById(R.id.input_panel_emoji));
        // The pane opens 50 ms after the keyboard is asked to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The second tab holds the picture emoticons, 101 first.
        ((XTabLayout) input.findViewById(R.id.user_tabLayout)).getTabAt(1).select();
        // The emoticon view exists only once the selected tab's page is built, so the wait checks
        // both that it is found and that it is shown.
        BackendRule.idleUntil(() -> input.findViewById(R.id.emo_image) != null && input.findViewById(R.id.emo_image).isShown());
        BackendRule.tap(input.findViewById(R.id.emo_image));

        // The comment is posted asynchronously. The test waits until the backend has stored at
        // least one document under articles/6/comment.
        BackendRule.idleUntil(() -> !backend.server.documents("articles/6/comment").isEmpty());
        JsonObject comment = backend.server.documents("articles/6/comment").get(0);
        // The picked emoticon travels as the string "101" in the comment's customEmojis field.
        assertEquals("101", comment.get("customEmojis").getAsString());
    }

    @Test
    public void leavingTheArticleGivesBackTheAudioFocus() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleActivity2.start3(host, 6);
        // The article is built from the host's started intent with a controller, so that pause,
        // resume, stop and destroy can be driven one at a time.
        ActivityController<ArticleActivity2> article = Robolectric.buildActivity(ArticleActivity2.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ShadowAudioManager audio = shadowOf((AudioManager) article.get().getSystemService(Context.AUDIO_SERVICE));

        // After the pause, the listener of the latest focus request is kept. Resuming must abandon
        // focus with that very listener.
        article.pause();
        AudioManager.OnAudioFocusChangeListener taken = audio.getLastAudioFocusRequest().listener;
        article.resume();
        assertEquals(taken, audio.getLastAbandonedAudioFocusListener());

        // The second cycle checks that stop and destroy also give back the focus taken at this
        // pause, not just resume.
        article.pause();
        taken = audio.getLastAudioFocusRequest().listener;
        article.stop().destroy();
        assertEquals(taken, audio.getLastAbandonedAudioFocusListener());
    }
}
