/*
 * Runs the recommend tab's lists against a fake server to check paging, the empty state and
 * recovery after a failed load. Each test seeds the server with JSON collections, opens
 * MainActivity on a tab through openTab or builds a topic screen directly, and waits with
 * BackendRule.idleUntil for text to appear in the shown page. Failures are made by stopping the
 * server, first keeping its port so it can later restart on the same address the client already
 * uses. Rows and footers are found through RecommendUi helpers, so the tests read only what the
 * lists bind.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.io.StringReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticlesWithTypeActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import common.ui.widget.LoadStateView;
import zenvavik.bean.DiaryTopic;

/**
 * The rules the recommend tab's lists rest on (BasePageableFragment and the lists' own loads):
 * pages follow one another until the server's last page, an empty answer shows the empty state,
 * and a failed load shows its error and loads again when asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecommendRulesTest {

    /**
     * Starts with an empty server; each test loads what it needs.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Both are set by openTab and read by page(), so openTab must run before page() is called.
     */
    private MainActivity main;
    private ViewPager pager;

    private void openTab(int titleRes) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.vp_recommend);
        // Switches the recommend pager to the tab whose title text matches the string resource.
        RecommendUi.tap(main, main.getString(titleRes));
    }

    private View page() {
        // Returns the pager's page currently on screen, so finds stay within the chosen tab.
        return RecommendUi.shownPage(pager);
    }

    /**
     * Posts go under the "diaries" collection unless a test names another, such as a topic's
     * posts.
     */
    private void seedPosts(int count) {
        seedPosts("diaries", count);
    }

    private void seedPosts(String collection, int count) {
        StringBuilder diaries = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // For a count of 2 this builds {"id": 1, "contents": "Post 1", ...},{"id": 2,
            // "contents": "Post 2", ...}: the comma goes before every item except the first, and
            // each item ends with the shared author fields.
            diaries.append(i > 1 ? "," : "").append("{\"id\": ").append(i).append(", \"contents\": \"Post ").append(i)
                    .append("\", \"pictureInfos\": [], ").append(RecommendJobTest.AUTHOR).append("}");
        }
        // Wraps the items as the named collection, e.g. {"diaries": [...]}.
        backend.server.load(new StringReader("{\"" + collection + "\": [" + diaries + "]}"));
    }

    @Test
    public void postsPageOnUntilTheServersLastPageAndAFailedPageCanBeTriedAgain() throws Exception {
        seedPosts(16);
        openTab(R.string.recommend_flower);
        // The list is taken from the row showing "Post 16", so it is the one holding the seeded
        // posts.
        BackendRule.idleUntil(() -> RecommendUi.find(page(), "Post 16") != null);
        RecyclerView list = RecommendUi.listOf(RecommendUi.find(page(), "Post 16"));

        // The greedy pattern removes everything up to the last colon, so a base URL ending in
        // ":8080" leaves "8080".
        int port = Integer.parseInt(backend.server.baseUrl().replaceAll(".*:", ""));
        backend.server.stop();
        // With the server down, asking for the next page must end on the retry footer while the
        // rows already loaded stay.
        RecommendUi.loadMore(list);
        BackendRule.idleUntil(() -> RecommendUi.find(list, "加载失败，点击重试") != null);
        assertNotNull("the rows stay", RecommendUi.find(list, "Post 2"));

        // Restarting on the same port lets the client's saved address reach the server again.
        backend.server.start(port);
        RecommendUi.loadMore(list);
        BackendRule.idleUntil(() -> RecommendUi.find(list, "Post 1") != null);
        assertNotNull(RecommendUi.find(list, "Post 1"));
        // "Post 1" is the last seeded post; once it is in, the list must show no loading footer.
        assertNull("no page after the last", RecommendUi.footer(list));
    }

    @Test
    public void anEmptyListShowsTheEmptyState() {
        // Only the article type list is seeded; nothing is served for type 41's articles, so its
        // screen gets an empty answer.
        backend.server.load(new StringReader("{\"features/list\": [{\"id\": 41, \"title\": \"Ferns\"}]}"));
        openTab(R.string.recommend_article);
        RecommendUi.tap(main, "Ferns");
        // Tapping "Ferns" opens the type's article screen; its load state view is read from that
        // screen, not from main.
        LoadStateView state = RecommendUi.opened(main, ArticlesWithTypeActivity.class).findViewById(R.id.fragment_base_loadStateView);
        BackendRule.idleUntil(() -> state.getType() == LoadStateView.TYPE.EMPTY);
        assertEquals(LoadStateView.TYPE.EMPTY, state.getType());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorAndReloadsWhenTapped() throws Exception {
        seedPosts(1);
        // The port is saved before the server is stopped, so the first load of the tab fails.
        int port = Integer.parseInt(backend.server.baseUrl().replaceAll(".*:", ""));
        backend.server.stop();
        openTab(R.string.recommend_flower);
        BackendRule.idleUntil(() -> RecommendUi.find(page(), "点击重新加载") != null);
        LoadStateView state = page().findViewById(R.id.fragment_base_loadStateView);
        assertEquals(LoadStateView.TYPE.ERROR, state.getType());

        backend.server.start(port);
        // Tapping the error view must start the load again; once the post is in, the state view
        // shows nothing.
        state.performClick();
        BackendRule.idleUntil(() -> RecommendUi.find(page(), "Post 1") != null);
        assertEquals(LoadStateView.TYPE.NONE, state.getType());
    }

    @Test
    public void aFailedLoadOfTheArticleCategoriesShowsTheErrorAndReloadsWhenTapped() throws Exception {
        // The article carries a line style, a thumbnail and a special column, so it can be bound
        // as an article row.
        backend.server.load(new StringReader("""
                {"features/articles": [{"id": 6, "title": "Lotus article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                        "specialColumn": {"id": 2, "title": "Garden"}, %s}]}
                """.formatted(RecommendJobTest.AUTHOR)));
        int port = Integer.parseInt(backend.server.baseUrl().replaceAll(".*:", ""));
        backend.server.stop();
        // The articles tab is opened while the server is down, so its first load fails and shows
        // the reload prompt.
        openTab(R.string.recommend_article);
        BackendRule.idleUntil(() -> RecommendUi.find(page(), "点击重新加载") != null);
        LoadStateView state = page().findViewById(R.id.fragment_base_loadStateView);
        assertEquals(LoadStateView.TYPE.ERROR, state.getType());

        backend.server.start(port);
        state.performClick();
        BackendRule.idleUntil(() -> RecommendUi.find(page(), "Lotus article") != null);
        assertNotNull(RecommendUi.find(page(), "Lotus article"));
    }

    @Test
    public void aTopicsPostsPageOnUntilTheLastPage() {
        // Serves 16 posts under the collection for topic 30, the id the topic given below carries.
        seedPosts("diaries/theme/30", 16);
        DiaryTopic spring = new Gson().fromJson("{\"id\": 30, \"title\": \"Spring\", \"typeName\": \"Season\"}", DiaryTopic.class);
        // The topic is parsed from JSON and handed to the screen as the "diaryTopic" extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DiaryTopicPosterTwoActivity.class).putExtra("diaryTopic", spring);
        DiaryTopicPosterTwoActivity topic = Robolectric.buildActivity(DiaryTopicPosterTwoActivity.class, open).setup().get();
        // waitFor idles until the screen shows "Post 16"; the list is taken from that row.
        RecyclerView list = RecommendUi.listOf(RecommendUi.waitFor(topic, "Post 16"));

        RecommendUi.loadMore(list);
        BackendRule.idleUntil(() -> RecommendUi.find(list, "Post 1") != null);
        assertNotNull(RecommendUi.find(list, "Post 1"));
        assertNull("no page after the last", RecommendUi.footer(list));
    }

    @Test
    public void aTopicOpenedByItsDetailsPublishesToThatTopic() {
        backend.signIn(3, "token-3");
        // startWithDetails starts its screen through the application, so the intent is read from
        // the application's shadow and then built into the activity.
        DiaryTopicPosterActivity.startWithDetails(RuntimeEnvironment.getApplication(), 30, "Spring", "Season", null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiaryTopicPosterActivity topic = Robolectric.buildActivity(DiaryTopicPosterActivity.class, open).setup().get();
        // The publish button must pass the topic on to the publish screen.
        topic.findViewById(R.id.fab_publish_topic).performClick();

        Intent publish = shadowOf(topic).getNextStartedActivity();
        assertEquals("Spring", publish.getStringExtra(PublishActivityV2.TOPIC_TITLE_EXTRA));
        // The default of -1 makes a missing id fail the check.
        assertEquals(30, publish.getLongExtra(PublishActivityV2.TOPIC_ID_EXTRA, -1));
    }
}
