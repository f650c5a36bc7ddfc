/*
 * Drives the recommend screens end to end against a seeded local server. Each test builds
 * MainActivity, waits for seeded texts to show, and taps through to detail screens with
 * RecommendUi. It then reads back what the app sent to the server by its collection path. The rule
 * seeds documents shared by all tests, and a single test can add its own with backend.server.load
 * before the activity is built so that the first requests already see them. Signing in as user 7
 * before setup is what makes the userId checks on votes hold.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticleActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryCoinListActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.widget.StateWebView;

/**
 * The recommend feed: the recommend tab the app opens on shows the featured feed, posts,
 * identifications and articles from the server, and a post opens with its comments, votes and
 * coin list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecommendJobTest {

    /**
     * Author fields spliced into each seeded item through %1$s: author id 3 with a nickname and an
     * empty vote object. An article seeded with the author but without the vote key is what the
     * no-vote-data test below relies on.
     */
    static final String AUTHOR = "\"userId\": 3, \"user\": {\"id\": 3, \"nickname\": \"Ann\"}, \"vote\": {}";

    /**
     * Documents keyed by server path. String.formatted puts AUTHOR in place of every %1$s, so all
     * items but the identification one share author 3. That item spells out its own author 4,
     * whose nickname the identify tab is checked for.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "premiums/selected": [{
               "diaries": [{"id": 5, "contents": "Rose diary", "pictureInfos": [], %1$s}],
               "articles": [{"id": 6, "title": "Lotus article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                             "specialColumn": {"id": 2, "title": "Garden"}, %1$s}],
               "questions": [{"id": 8, "description": "What is this?", "pictureInfos": [], %1$s}]}],
             "diaries": [{"id": 9, "contents": "Tulip diary", "rewardCoins": 2, "pictureInfos": [], %1$s}],
             "questions/app/list": [{"id": 11, "description": "Which fern?", "pictureInfos": [{"width": 300, "height": 200}],
                                      "userId": 4, "user": {"id": 4, "nickname": "Fern fan"}, "vote": {}}],
             "features/articles": [{"id": 6, "title": "Lotus article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                    "specialColumn": {"id": 2, "title": "Garden"}, %1$s}],
             "articles": [{"id": 6, "title": "Lotus article", "type": 1, "contents": "<p>Lotus grows in ponds</p>", %1$s}],
             "features/list": [{"id": 41, "title": "Ferns"}],
             "diaries/9/comment-reward": [{"userInfo": {"id": 4, "nickname": "Coin giver"}, "number": 1.5}],
             "diaries/9/top-comments": [{"id": 90, "contents": "Nice tulip", %1$s}]}
            """.formatted(AUTHOR));

    @Test
    public void recommendTabShowsTheFeedAndOpensAPostWithItsCommentsVotesAndCoins() {
        // Signed in before the activity is built, so its requests go out as user 7, which the vote
        // checks below expect.
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The featured diary, article and question come from the one premiums/selected item, so
        // once the diary shows the next two finds do not wait.
        RecommendUi.waitFor(main, "Rose diary");
        assertNotNull(RecommendUi.find(main, "Lotus article"));
        assertNotNull(RecommendUi.find(main, "What is this?"));

        RecommendUi.tap(main, main.getString(R.string.recommend_identify));
        // The pager keeps neighbouring pages attached, so the search is kept to the page now
        // shown; searching the whole activity could match a row on another page.
        View identifications = RecommendUi.shownPage(main.findViewById(R.id.vp_recommend));
        // Waits because the identification rows come from the server after the tab switch.
        BackendRule.idleUntil(() -> RecommendUi.find(identifications, "Fern fan") != null);
        assertNotNull(RecommendUi.find(identifications, "Fern fan"));

        RecommendUi.tap(main, main.getString(R.string.recommend_flower));
        // The posts tab is the pager's item 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_recommend)).getCurrentItem());
        // Clicks the row's item view rather than the text inside it.
        RecommendUi.tapRow(main, "Tulip diary");
        // Builds the details screen from the intent the row tap started, and fails if it named
        // another screen.
        DiaryDetailsActivity2 post = RecommendUi.opened(main, DiaryDetailsActivity2.class);
        // The comment seeded under diaries/9/top-comments shows that the details screen loaded
        // diary 9's comments.
        RecommendUi.waitFor(post, "Nice tulip");

        // A vote is recorded as a document under diaries/9/vote/up, and its userId must be the
        // signed-in user 7.
        post.findViewById(R.id.ll_vote_count_container).performClick();
        BackendRule.idleUntil(() -> !backend.server.documents("diaries/9/vote/up").isEmpty());
        assertEquals(7, backend.server.documents("diaries/9/vote/up").get(0).get("userId").getAsLong());

        // Opens the bottom input, types and sends; the body's contents field must hold the typed
        // text.
        RecommendUi.comment(post, "Lovely");
        BackendRule.idleUntil(() -> !backend.server.documents("diaries/9/comment").isEmpty());
        assertEquals("Lovely", backend.server.documents("diaries/9/comment").get(0).get("contents").getAsString());

        // The coin list is built from the intent this click starts and shows the giver seeded
        // under diaries/9/comment-reward.
        post.findViewById(R.id.ll_diary_coin).performClick();
        RecommendUi.waitFor(RecommendUi.opened(post, DiaryCoinListActivity.class), "Coin giver");
    }

    @Test
    public void aFeaturedProductThatHasNoVotesYetIsListed() {
        // Loaded before the activity starts, so the first featured request already sees this
        // product. It has no vote field, and the test passes only if its brand still shows.
        backend.server.load(new java.io.StringReader("""
                {"premiums/selected": [{"productModels": [{"id": 12, "brand": "Rose pot", "detail": "A small pot", "price": 20, "viewCount": 5,
                                                          "userId": 3, "userInfo": {"id": 3, "nickname": "Ann"}}]}]}
                """));
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendUi.waitFor(main, "Rose pot");
    }

    @Test
    public void anArticleOpensFromTheArticlesTabAndTakesACommentAndAVote() {
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendUi.tap(main, main.getString(R.string.recommend_article));
        View articles = RecommendUi.shownPage(main.findViewById(R.id.vp_recommend));
        BackendRule.idleUntil(() -> RecommendUi.find(articles, "Lotus article") != null);
        RecommendUi.tapRow(main, "Lotus article");

        ArticleActivity2 article = RecommendUi.opened(main, ArticleActivity2.class);
        // The article body comes from the contents field of the articles collection and is handed
        // to the web view as data with a base URL. Robolectric's shadow records the last such
        // call, which is waited for and compared.
        WebView page = ((StateWebView) article.findViewById(R.id.news_detail_contentWebView)).getWebView();
        BackendRule.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Lotus grows in ponds</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        RecommendUi.comment(article, "Lovely");
        BackendRule.idleUntil(() -> !backend.server.documents("articles/6/comment").isEmpty());
        assertEquals("Lovely", backend.server.documents("articles/6/comment").get(0).get("contents").getAsString());

        // the page's script calls this when its vote button is tapped
        article.vote("article", 6, "on");
        // The upvote lands under articles/6/vote/up with the signed-in user's id.
        BackendRule.idleUntil(() -> !backend.server.documents("articles/6/vote/up").isEmpty());
        assertEquals(7, backend.server.documents("articles/6/vote/up").get(0).get("userId").getAsLong());
    }

    @Test
    public void aVoteTapOnAnArticleWithNoVoteDataSendsNothing() {
        // This article has the author fields but no vote object, unlike AUTHOR.
        backend.server.load(new StringReader("""
                {"features/articles": [{"id": 7, "title": "Fern article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                        "specialColumn": {"id": 2, "title": "Garden"}, "userId": 3,
                                        "user": {"id": 3, "nickname": "Ann"}}]}
                """));
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendUi.tap(main, main.getString(R.string.recommend_article));
        View articles = RecommendUi.shownPage(main.findViewById(R.id.vp_recommend));
        BackendRule.idleUntil(() -> RecommendUi.find(articles, "Fern article") != null);

        // Finds the vote container inside the row that holds this article's title, so the click
        // hits this article and not another one.
        BackendRule.rowOf(RecommendUi.find(articles, "Fern article"), R.id.ll_vote_count_container)
                .findViewById(R.id.ll_vote_count_container).performClick();
        // Waits until every request is answered before asserting that nothing was sent; a
        // condition wait cannot detect an absence.
        BackendRule.idleUntilAnswered();
        assertTrue(backend.server.documents("articles/7/vote/up").isEmpty());
    }

    @Test
    public void tappingAnArticlesTitleInTheFeedOpensTheArticle() {
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends a real touch instead of calling performClick. The event goes through the window's
        // dispatch and reaches whichever view handles touches at that point, as a finger's would.
        touch(RecommendUi.waitFor(main, "Lotus article"));
        RecommendUi.opened(main, ArticleActivity2.class);
    }

    /** Touches the middle of the view as a finger does: down and up, through its window. */
    private static void touch(View view) {
        int[] at = new int[2];
        // Window coordinates are used because the events are dispatched to the root view, whose
        // origin is the window's.
        view.getLocationInWindow(at);
        // The centre point: a view at (20, 300) that is 200 wide and 40 high gives (120, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share one down time, and the up comes 50 ms later, well short of a long
        // press.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the view posts to the main looper after the up event, so the started
        // activity is recorded before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
