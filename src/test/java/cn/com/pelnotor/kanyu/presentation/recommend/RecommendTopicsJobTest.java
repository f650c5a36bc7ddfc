/*
 * Walks the recommend feed and the screens it opens, each test against the rule's shared fake
 * server. The rule fills one JSON template, putting the same author fields from RecommendJobTest
 * into each post, article and question through %1$s. Tests open MainActivity, a topic picker or a
 * detail screen, tap or follow links, then pick up the started screen with RecommendUi.opened and
 * wait on its text. Others check how the topic picker and a topic list adapter handle failed
 * loads, recycled rows, backgrounding, a second tap on a selected topic and returning a pick.
 * Signed-in tests use user 7 with token t7 from the seed.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.answer.TopicActivity;
import cn.com.pelnotor.kanyu.presentation.answer.TopicIntroduceActivity;
import cn.com.pelnotor.kanyu.presentation.article.ArticlesWithTypeActivity;
import cn.com.pelnotor.kanyu.presentation.articlelist.ArticleListActivity;
import cn.com.pelnotor.kanyu.presentation.headline.HeadLineActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.DiaryDetailsActivity2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.DiaryTopicPosterTwoActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.topic.TopicHistoryAdapter;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeActivity;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;
import common.ui.widget.LoadStateView;
import zenvavik.bean.DiaryTopic;

/**
 * The recommend feed: from the recommend tab the headlines, a post's topic, a banner and
 * the article types open their own lists; links open a special column, a question topic and its
 * introduction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecommendTopicsJobTest {

    /**
     * Shared with RecommendJobTest, so both test classes seed authors the same way.
     */
    static final String AUTHOR = RecommendJobTest.AUTHOR;

    /**
     * The selected post's theme is topic 30, which the feed shows as the "#Spring#" prefix. Team 8
     * starts with topic 300 chosen, and only feature 2 has articles.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"premiums/selected": [{"diaries": [{"id": 5, "contents": "Rose diary", "pictureInfos": [],
                                                 "theme": {"id": 30, "title": "Spring", "typeName": "Season"}, %1$s}]}],
             "users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "diaries": [{"id": 5, "contents": "Rose diary", "pictureInfos": [], %1$s}],
             "theme-category": [{"id": 1, "title": "Seasons"}],
             "themes": [{"id": 30, "title": "Spring", "typeName": "Season", "categoryId": 1, "introduction": "Flowers of spring",
                         "user": {"id": 3}},
                        {"id": 300, "title": "Autumn", "categoryId": 1}],
             "themes/team/8": [{"id": 300, "title": "Autumn"}],
             "premiums/statistics": [{"id": 1, "type": 3, "totalCount": 12}],
             "diaries/theme/30": [{"id": 31, "contents": "Spring tulips", "pictureInfos": [], %1$s}],
             "features": [{"id": 2, "title": "Garden", "summary": "Plants at home"}, {"id": 3, "title": "Moss", "summary": "Small plants"}],
             "features/2/articles": [{"id": 43, "title": "Rose care", %1$s}],
             "questions": [{"id": 50, "description": "Is this a fern?", "topic": "Ferns", "pictureInfos": [], %1$s},
                           {"id": 51, "description": "Is this a moss?", "topic": "Moss", "pictureInfos": [], %1$s}],
             "features/list": [{"id": 41, "title": "Ferns"}],
             "ad/banners": [{"id": 60, "type": 0, "tag": "Spring walk", "theme": {"id": 30, "title": "Spring", "typeName": "Season"}}],
             "/topics/topic/4": "<p>Ferns like shade</p>",
             "features/41/articles": [{"id": 42, "title": "Fern article", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                       "specialColumn": {"id": 2, "title": "Garden"}, %1$s}]}
            """.formatted(AUTHOR));

    @Test
    public void headlinesAPostsTopicABannerAndArticleTypesOpenTheirLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend feed is loaded once the selected post shows with its topic prefix.
        RecommendUi.waitFor(main, "#Spring# Rose diary");

        main.findViewById(R.id.head_line_layout_more).performClick();
        HeadLineActivity headlines = RecommendUi.opened(main, HeadLineActivity.class);
        // The headline screen shows the statistics total of 12 from "premiums/statistics".
        RecommendUi.waitFor(headlines, "鱼迹:12");

        TextView post = RecommendUi.find(main, "#Spring# Rose diary");
        Spanned text = (Spanned) post.getText();
        // Calls the first clickable span in the post's text, the one the topic prefix opens.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(post);
        DiaryTopicPosterTwoActivity topic = RecommendUi.opened(main, DiaryTopicPosterTwoActivity.class);
        RecommendUi.waitFor(topic, "Flowers of spring");
        RecommendUi.waitFor(topic, "Spring tulips");

        View banner = RecommendUi.find(main, "Spring walk");
        // Climbs from the banner's text to the view that is a direct page of the ViewPager, since
        // the click is read from that view.
        while (!(banner.getParent() instanceof ViewPager)) {
            banner = (View) banner.getParent();
        }
        banner.performClick();
        // The banner names topic 30, so it opens the same topic screen as the post.
        RecommendUi.waitFor(RecommendUi.opened(main, DiaryTopicPosterTwoActivity.class), "Flowers of spring");

        // Article types live on the articles tab; "Ferns" is the type with id 41.
        RecommendUi.tap(main, main.getString(R.string.recommend_article));
        RecommendUi.tap(main, "Ferns");
        ArticlesWithTypeActivity ferns = RecommendUi.opened(main, ArticlesWithTypeActivity.class);
        RecommendUi.waitFor(ferns, "Fern article");
    }

    @Test
    public void thePostsTabShowsTheBannersAndABannerOpensItsTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendUi.tap(main, main.getString(R.string.recommend_flower));
        View posts = RecommendUi.shownPage(main.findViewById(R.id.vp_recommend));
        BackendRule.idleUntil(() -> RecommendUi.find(posts, "Rose diary") != null);

        // The banner is looked up within the posts page only, so one shown elsewhere in main
        // cannot satisfy the check.
        View banner = RecommendUi.find(posts, "Spring walk");
        assertNotNull("no banner on the posts tab", banner);
        while (!(banner.getParent() instanceof ViewPager)) {
            banner = (View) banner.getParent();
        }
        banner.performClick();
        RecommendUi.waitFor(RecommendUi.opened(main, DiaryTopicPosterTwoActivity.class), "Flowers of spring");
    }

    @Test
    public void aRecycledTopicRowWithoutABannerDropsThePreviousCover() {
        // A plain activity supplies the context for the row's parent layout.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter topics = new TopicHistoryAdapter(new Gson().fromJson(
                "[{\"id\": 30, \"bannerCoverUrl\": \"file:///android_asset/emo/101.jpg\"}, {\"id\": 31}]",
                new TypeToken<List<DiaryTopic>>() {}.getType()));
        // A single view holder is bound twice, as a recycled row would be.
        RecyclerView.ViewHolder row = topics.createViewHolder(new FrameLayout(screen), 0);
        ImageView cover = row.itemView.findViewById(R.id.topic_image);
        topics.bindViewHolder(row, 0);
        // The first topic has a cover URL, so the image loads into the row.
        BackendRule.idleUntil(() -> cover.getDrawable() != null);

        topics.bindViewHolder(row, 1);
        // The second topic has no cover; after pending work settles, the drawable left from the
        // first must be gone.
        BackendRule.idleUntilAnswered();
        assertNull(cover.getDrawable());
    }

    /** A push message names a screen by its link; the app opens on it. */
    private static Activity openFromPush(String link, Class<? extends Activity> screen) {
        // The link is passed as the "xm_action" extra that MainActivity reads to open the screen
        // it names.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("xm_action", link);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        return RecommendUi.opened(main, screen);
    }

    @Test
    public void specialColumnsQuestionTopicsAndATopicsIntroductionOpenFromTheirLinks() {
        // Feature 2 shows its summary and the article served for it.
        Activity garden = openFromPush("kanyu://www.portal-a.example/m/feature/2", ArticleListActivity.class);
        RecommendUi.waitFor(garden, "Plants at home");
        RecommendUi.waitFor(garden, "Rose care");

        Activity moss = openFromPush("kanyu://www.portal-a.example/m/feature/3", ArticleListActivity.class);
        RecommendUi.waitFor(moss, "Small plants");
        LoadStateView state = moss.findViewById(R.id.fragment_base_loadStateView);
        BackendRule.idleUntil(() -> state.getType() != LoadStateView.TYPE.LOADING);
        // Feature 3 has no articles seeded, yet the state view must end as NONE because the
        // column's header is shown.
        assertEquals("an empty column shows its header, not the empty state", LoadStateView.TYPE.NONE, state.getType());

        Activity ferns = openFromPush("kanyu://www.portal-a.example/m/topics/Ferns", TopicActivity.class);
        RecommendUi.waitFor(ferns, "Is this a fern?");
        // Only the question whose topic is "Ferns" may be listed.
        assertNull(RecommendUi.find(ferns, "Is this a moss?"));

        Activity introduction = openFromPush("kanyu://www.portal-a.example/m/topics/4/introduce", TopicIntroduceActivity.class);
        WebView page = ((ProgressWebViewWrap) introduction.findViewById(R.id.aw_webView)).getWebView();
        // The introduction's HTML comes from "/topics/topic/4" and is loaded into the web view as
        // data.
        BackendRule.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Ferns like shade</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aTeamsTopicsThatFailToLoadCloseThePickerBeforeAPickCanReplaceThem() {
        backend.signIn(7, "t7");
        // With the server down before the picker opens, loading team 8's topics fails, and the
        // picker must close.
        backend.server.stop();
        Intent forTeam = new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class)
                .putExtra(ThemeActivity.EXTRA_THEME_TYPE, 2).putExtra(ThemeActivity.EXTRA_TEAM_ID, 8L);
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, forTeam).setup().get();
        BackendRule.idleUntil(themes::isFinishing);
        assertTrue(themes.isFinishing());
    }

    @Test
    public void aTopicPageThatFailsToLoadShowsTheError() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecommendUi.waitFor(themes, "#Spring#");
        backend.server.stop();
        RecommendUi.tap(themes, "Seasons");
        // The failed load of a category must end in the network error toast.
        BackendRule.idleUntilAnswered();
        assertEquals(themes.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicsAnsweredWhileThePickerIsInTheBackgroundShowWhenItComesBack() {
        ActivityController<ThemeActivity> picker = Robolectric.buildActivity(ThemeActivity.class).create().start().resume();
        // The picker is paused, saves its state and is stopped before its answers are handled.
        picker.pause().saveInstanceState(new Bundle()).stop();
        BackendRule.idleUntilAnswered();
        // After coming back to the front, the topics answered while stopped must be shown.
        picker.restart().start().resume().visible();
        RecommendUi.waitFor(picker.get(), "#Spring#");
    }

    @Test
    public void aTeamsTopicTappedAgainInThePickerIsDropped() {
        backend.signIn(7, "t7");
        Intent forTeam = new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class)
                .putExtra(ThemeActivity.EXTRA_THEME_TYPE, 2).putExtra(ThemeActivity.EXTRA_TEAM_ID, 8L);
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, forTeam).setup().get();
        // Team 8 starts with one topic chosen, so the count label is read once it shows 1.
        RecommendUi.waitFor(themes, "已选话题：1");
        RecommendUi.tap(themes, "#Autumn#");
        // Tapping the already chosen "#Autumn#" must drop it and set the count to 0.
        assertEquals("已选话题：0", ((TextView) themes.findViewById(R.id.select_count)).getText().toString());
    }

    @Test
    public void aCommentOnAPostPicksItsTopicFromTheThemes() {
        backend.signIn(7, "t7");
        Intent openPost = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailsActivity2.class).putExtra("diaryId", 5L);
        DiaryDetailsActivity2 post = Robolectric.buildActivity(DiaryDetailsActivity2.class, openPost).setup().get();
        RecommendUi.waitFor(post, "Rose diary");
        // The theme button in the comment input opens the topic picker for the post.
        RecommendUi.openCommentInput(post).findViewById(R.id.input_panel_theme).performClick();

        ThemeActivity themes = RecommendUi.opened(post, ThemeActivity.class);
        RecommendUi.tap(themes, "#Spring#");
        // Picking a topic finishes the picker with RESULT_OK and the chosen topic as a
        // serializable extra.
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        DiaryTopic picked = (DiaryTopic) shadowOf(themes).getResultIntent().getSerializableExtra(ThemeActivity.EXTRA_THEME_RESULT);
        assertEquals(30, picked.getId().longValue());
    }
}
