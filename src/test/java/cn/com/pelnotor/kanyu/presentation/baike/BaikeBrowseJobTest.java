/*
 * Walks the encyclopedia from a link opened on MainActivity through search, detail, comments,
 * gallery and photo viewer. It then calls the detail page's bkevent bridge methods directly on the
 * registered interface object and checks the screens they start. The second test hosts
 * MainBaiKeRecommedFragment in a bare FragmentActivity to check its sections and the level guard
 * on publishing. next builds the screen another has just started, after checking its class, and
 * waitForText idles until a shown matching text appears, returning the row when the text is inside
 * a list.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.MainBaiKeRecommedFragment;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarDetailActivity2;
import cn.com.pelnotor.kanyu.presentation.baikeedit.PlantCompareActivity;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingWikiDetailActivity;
import cn.com.pelnotor.kanyu.widget.StateWebView;
import zenvavik.bean.UserDetailInfo;

/**
 * The encyclopedia: the main screen's "hbl-baike" link opens its home (BaikeActivity) with
 * the hot plants; there a user searches an entry, opens its detail (the page at the address the
 * server gives) and reads its comments, its gallery (and a photo in the viewer), and what the
 * page's links open (its script calls the "bkevent" bridge): the similar species, a large image and
 * the comparison with a similar species.
 */
@RunWith(RobolectricTestRunner.class)
public class BaikeBrowseJobTest {

    /**
     * Each key is a request path the rule answers. The plant url entry is a plain string, so the
     * detail's web view is pointed at ROSE_PAGE.
     */
    @Rule
    public final BackendRule backend = new BackendRule("{"
            + "\"wiki/search\":[{\"name\":\"Rose\",\"latinName\":\"Rosa\"}],"
            + "\"wiki/Rose/top-comments\":[{\"contents\":\"Smells lovely\",\"userId\":3,\"user\":{\"id\":3,\"nickname\":\"Lin\"}}],"
            + "\"wiki/images\":[{\"name\":\"Rose\",\"nameCn\":\"Rose\",\"nameLt\":\"Rosa rugosa\",\"width\":10,\"height\":10}],"
            + "\"wiki/images/detail\":[{\"nameCn\":\"Rose\",\"description\":\"Wild rose by the river\"}],"
            + "\"wiki/hotplants\":[{\"name\":\"Peony\"}],"
            + "\"/wiki/attributes/data/plants/Rose/url\":\"" + ROSE_PAGE + "\","
            + "\"wiki/attributes/data/app/similar/Rose/audited\":[{\"nameCn\":\"Peony\",\"description\":\"Larger, rounder flowers\"}],"
            + "\"wiki/attributes/data/Rose/audited/images\":[{\"nameStd\":\"Rose\",\"images\":[{\"description\":\"Petals in June\"}]}],"
            // the sections of the encyclopedia home
            + "\"wiki/edit/add-plants\":[{\"stdName\":\"Rose\",\"type\":\"add\"}],"
            + "\"books\":[{\"name\":\"Flora of China\",\"online\":true}],"
            + "\"users/upload-pictures/added\":[{\"plantName\":\"Rose\"}]}");

    /**
     * It is a compile-time constant, so the rule's initializer above can read it although it is
     * declared later.
     */
    private static final String ROSE_PAGE = "http://127.0.0.1/wiki/Rose.html";

    @Test
    public void searchAnEntryAndReadItsDetail() {
        // MainActivity reacts to this view intent's link by starting BaikeActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("kanyu://hbl-baike"))).setup().get();
        Activity home = next(main, BaikeActivity.class);
        // Peony comes only from wiki/hotplants, so seeing it shows the home has loaded.
        waitForText(home, "Peony");
        home.findViewById(R.id.baike_search).performClick();

        BaikeSearchActivity search = next(home, BaikeSearchActivity.class);
        ((TextView) search.findViewById(R.id.baike_search_editText)).setText("Rose");
        View rose = waitForText(search, "Rose");
        rose.performClick();

        BaikeDetailActivity detail = next(search, BaikeDetailActivity.class);
        // The entry's name reaches the detail under the name extra.
        assertEquals("Rose", detail.getIntent().getStringExtra("name"));

        detail.findViewById(R.id.baike_comment_count_container).performClick();
        Activity comments = next(detail, BaikeCommentActivity.class);
        waitForText(comments, "Smells lovely");

        ((XTabLayout) detail.findViewById(R.id.baike_tabLayout)).getTabAt(1).select();
        // Tab 1 is the gallery, whose item carries the Latin name from wiki/images; clicking it
        // opens the photo viewer with the image detail's description.
        waitForText(detail, "Rosa rugosa").performClick();
        Activity photos = next(detail, ContributingWikiDetailActivity.class);
        waitForText(photos, "Wild rose by the river");

        // the entry's page, from the address the server gives, and what its links open
        WebView page = ((StateWebView) detail.findViewById(R.id.webView)).getWebView();
        // The page address is fetched first, so the test waits until the web view has loaded it.
        BackendRule.idleUntil(() -> ROSE_PAGE.equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(ROSE_PAGE, shadowOf(page).getLastLoadedUrl());
        // The bridge object is read from the shadow under the name bkevent, and its methods are
        // called as the page's script would call them.
        BaikeIntroduceFragment.AndroidPager links = (BaikeIntroduceFragment.AndroidPager) shadowOf(page).getJavascriptInterface("bkevent");
        links.toSimilarSpeciesDetail("Rose");
        waitForText(next(detail, SimilarDetailActivity2.class), "Larger, rounder flowers");
        links.toBigPicture("Rose", 3, 0, "1", "");
        // LargeImageActivity shows the audited image description served for Rose.
        waitForText(next(detail, LargeImageActivity.class), "Petals in June");
        // moreSimilar starts PlantCompareActivity with the second name under EXTRA_SIMILAR_NAME;
        // no screen is built for it.
        links.moreSimilar("Rose", "Peony");
        Intent compare = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlantCompareActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals("Peony", compare.getStringExtra(PlantCompareActivity.EXTRA_SIMILAR_NAME));
    }

    /**
     * The encyclopedia home of the recommend pages. Nothing in the app hosts it, so it is shown in
     * a plain activity: its sections fill from the server, and
     * publishing an entry from it needs score level 7.
     */
    @Test
    public void encyclopediaHomeShowsItsSectionsAndGuardsPublishing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainBaiKeRecommedFragment()).commitNow();
        // Rose comes from the add-plants edits and Flora of China from books, so waiting for both
        // shows that those two sections have filled.
        waitForText(host, "Rose");
        waitForText(host, "Flora of China");
        RecyclerView contributions = host.findViewById(R.id.contributing_gallery_list);
        // The contributions list can fill after the texts appear, so its adapter count is waited
        // for separately.
        BackendRule.idleUntil(() -> contributions.getAdapter().getItemCount() == 1);
        assertEquals(1, contributions.getAdapter().getItemCount());

        UserDetailInfo user = new UserDetailInfo();
        // Level 6 is below the 7 that publishing needs, so the click starts nothing and shows a
        // toast instead.
        user.setScoreLevel(6);
        AccountCenter.getInstance().saveUserDetailInfo(user);
        host.findViewById(R.id.rl_publish_wiki).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("您的当前权限不足", ShadowToast.getTextOfLatestToast());
    }

    private static View waitForText(Activity activity, String text) {
        // The one-element array lets the lambda keep the view it found.
        View[] found = new View[1];
        BackendRule.idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), found[0]);
        return found[0];
    }

    /** The shown view whose text is the given text, or the list row that holds it. */
    private static View find(View view, String text) {
        // EditTexts are skipped so a typed query never counts as a match, and only views that are
        // shown count.
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // Inside a RecyclerView, the direct child (the row) is returned instead of the
                    // text, so a click reaches the row's listener.
                    return view instanceof androidx.recyclerview.widget.RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /** Builds the screen the given one has just started, which must be of that class. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
