/*
 * Drives a search from the recommend tab of MainActivity through to the results tabs, using a
 * seeded server with hot keywords and diary and article results. The search screen first shows hot
 * keywords, then a suggestion row for the typed text. The keyboard search action opens
 * RecommendSearchTabActivity, whose ViewPager shows one result list per tab. Cancel finishes the
 * results screen. Its result code is then handed back by hand, because Robolectric does not
 * deliver activity results on its own, and the search screen must finish as well.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;

/**
 * The recommend feed: the search bar of the recommend tab opens the search screen, which
 * offers hot keywords and suggestions as the keyword is typed, and a search shows the posts,
 * identifications, articles and plants found, each on its tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecommendSearchJobTest {

    /**
     * Author fragment spliced into the seeded diary and article. RecommendSearchRulesTest reuses
     * it.
     */
    static final String AUTHOR = "\"userId\": 3, \"user\": {\"id\": 3, \"nickname\": \"Ann\"}, \"vote\": {}";

    /**
     * The two hot keywords are "Rose" and "Rosemary". Each search path returns one result that
     * carries the author fragment.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"search/hots": [{"id": 1, "keyword": "Rose"}, {"id": 2, "keyword": "Rosemary"}],
             "search/diary": [{"id": 5, "contents": "Rose diary", "pictureInfos": [], %1$s}],
             "search/article": [{"id": 6, "title": "Rose article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                 "specialColumn": {"id": 2, "title": "Garden"}, %1$s}]}
            """.formatted(AUTHOR));

    @Test
    public void theRecommendTabsSearchFindsPostsAndArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_recommend_search).performClick();
        RecommendSearchActivity search = RecommendUi.opened(main, RecommendSearchActivity.class);
        // "Rosemary" is the second hot keyword, so seeing it shows the whole hot list was loaded.
        RecommendUi.waitFor(search, "Rosemary");

        EditText keyword = search.findViewById(R.id.tv_recommend_search);
        keyword.setText("rose");
        // The suggestion row is the format string filled with the typed keyword. Its appearance
        // shows the screen switched from hots to suggestions.
        RecommendUi.waitFor(search, search.getString(R.string.baike_search_item_search_format, "rose"));
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecommendSearchTabActivity results = RecommendUi.opened(search, RecommendSearchTabActivity.class);
        ViewPager pages = results.findViewById(R.id.vp_recommend);
        RecommendUi.waitFor(results, "rose");
        // shownPage is evaluated again on each poll, because the page's rows arrive after the
        // pager is set up.
        BackendRule.idleUntil(() -> RecommendUi.find(RecommendUi.shownPage(pages), "Rose diary") != null);
        assertNotNull(RecommendUi.find(RecommendUi.shownPage(pages), "Rose diary"));

        // Tapping the tab label moves the pager to the articles page. The wait that follows then
        // looks at that page.
        RecommendUi.tap(results, results.getString(R.string.recommend_article));
        BackendRule.idleUntil(() -> RecommendUi.find(RecommendUi.shownPage(pages), "Rose article") != null);
        assertNotNull(RecommendUi.find(RecommendUi.shownPage(pages), "Rose article"));

        results.findViewById(R.id.tv_search_cancel).performClick();
        assertTrue(results.isFinishing());
        // Feeds the results screen's result code back to the search screen under the intent it
        // started for a result. That result is what makes the search screen finish.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
                shadowOf(results).getResultCode(), null);
        assertTrue("cancel leaves the whole search", search.isFinishing());
    }
}
