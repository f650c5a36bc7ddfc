/*
 * Checks the team screens against a BackendRule seeded from a JSON text block, with user 7 signed
 * in at medal level 2 before each test. AUTHOR and COUNTS are spliced into the seed through the
 * positional %1$s and %2$s of formatted. As a result, every post carries an author and teams 8 and
 * 9 carry zero post counts. Tests build screens with Robolectric, tap real views and follow
 * started intents through open(). They wait with BackendRule.idleUntil, then check shown text,
 * toasts, fragment item counts and the documents the server received.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment5;
import cn.com.pelnotor.kanyu.presentation.team.member.MemberActivity;
import cn.com.pelnotor.kanyu.presentation.team.member.MemberFragment;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.amap.POIAddress;

/**
 * Teams: the list, a team's page with its diaries, questions and features, its members, joining a
 * team, and a new team made through PublishTeamActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobTest {

    /**
     * Spliced in as %1$s, so every diary, question and feature has user 3 as its author and an
     * empty vote.
     */
    static final String AUTHOR = "\"userId\": 3, \"user\": {\"id\": 3, \"nickname\": \"Ann\"}, \"vote\": {}";
    /**
     * Spliced in as %2$s for teams 8 and 9, which have no posts.
     */
    static final String COUNTS = "\"diaryCount\": 0, \"questionCount\": 0, \"articleCount\": 0, \"topicCount\": 0";

    /**
     * /team/apply/8 answers with status 1 and /team/apply/9 with status 0; the join test relies on
     * this pair to see one accepted join and one pending join.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "team/list": [{"id": 5, "name": "Rose Club", "logo": 2}],
             "team/detail": [{"id": 5, "name": "Rose Club", "intro": "We grow roses", "logo": 2, "inTeam": true,
                              "memberCount": 1, "diaryCount": 1, "questionCount": 1, "articleCount": 1, "topicCount": 0,
                              "createUser": {"id": 3, "nickname": "Ann"}},
                             {"id": 8, "name": "Fern Club", "inTeam": false, "memberCount": 2, "logo": 2, "createUser": {"id": 3}, %2$s},
                             {"id": 9, "name": "Moss Club", "inTeam": false, "memberCount": 4, "logo": 2, "createUser": {"id": 3}, %2$s}],
             "/team/apply/8": {"success": true, "status": 1, "message": "加入成功"},
             "/team/apply/9": {"success": true, "status": 0, "message": "等待队长审核"},
             "diaries/team/5": [{"id": 9, "contents": "Rose diary", "pictureInfos": [], %1$s}],
             "questions/team/5": [{"id": 11, "description": "Which rose?", "pictureInfos": [], %1$s}],
             "features/team/5": [{"id": 6, "title": "Rose feature", "lineStyle": 1, "thumbnailPictureInfos": [{}],
                                  "specialColumn": {"id": 2, "title": "Garden"}, %1$s}],
             "team/member/list/5": [{"role": 1, "userInfo": {"id": 3, "nickname": "Ann"}}]}
            """.formatted(AUTHOR, COUNTS));

    @Before
    public void signInAtMedalLevel2() {
        // The saved detail with medal level 2 is the account state every test starts from. The
        // create test expects the list's right text view to be shown under it.
        backend.signIn(7, "t7");
        UserDetailInfo me = new UserDetailInfo();
        me.setId(7L);
        me.setMedalLevel(2);
        AccountCenter.getInstance().saveUserDetailInfo(me);
    }

    @Test
    public void listOpensATeamWithItsPostsAndMembers() {
        TeamActivity list = Robolectric.buildActivity(TeamActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "Rose Club") != null);
        // shownText finds the team name, and clickable climbs from it to the row that holds the
        // click listener.
        BackendRule.tap(clickable(BackendRule.shownText(list.getWindow().getDecorView(), "Rose Club")));

        // open checks that the started intent names TeamDetailActivity before building it.
        TeamDetailActivity detail = (TeamDetailActivity) open(list, TeamDetailActivity.class);
        // Each of the three post fragments must hold the single item seeded for team 5. items
        // answers -1 while a fragment is not attached, so the wait keeps going.
        BackendRule.idleUntil(() -> items(detail, RecommendDiaryFragment.class) == 1
                && items(detail, RecommendIdentificationFragment5.class) == 1
                && items(detail, RecommendArticleFragment2.class) == 1);
        assertEquals("Rose Club", text(detail, R.id.team_name));
        assertEquals(1, items(detail, RecommendDiaryFragment.class));
        assertEquals(1, items(detail, RecommendIdentificationFragment5.class));
        assertEquals(1, items(detail, RecommendArticleFragment2.class));

        // Tapping the member count starts the member list.
        BackendRule.tap(detail.findViewById(R.id.team_user_count));
        MemberActivity members = (MemberActivity) open(detail, MemberActivity.class);
        BackendRule.idleUntil(() -> items(members, MemberFragment.class) == 1);
        assertNotNull(BackendRule.shownText(members.getWindow().getDecorView(), "Ann"));
    }

    @Test
    public void aNewTeamNeedsNameDescriptionAndAddressBeforeItIsSent() {
        TeamActivity list = Robolectric.buildActivity(TeamActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendRule.shownText(list.getWindow().getDecorView(), "Rose Club") != null);
        // The right text view is the entry to team creation, so it must be shown.
        assertEquals(View.VISIBLE, list.getRightTextView().getVisibility());
        BackendRule.tap(list.getRightTextView());
        PublishTeamActivity publish = (PublishTeamActivity) open(list, PublishTeamActivity.class);

        // Commits with nothing filled in. The name is checked first, then the description, then
        // the address, and each refusal only shows a toast.
        BackendRule.tap(publish.findViewById(R.id.team_commit));
        assertEquals("请输入小队名称", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.team_name)).setText("Fern Club");
        BackendRule.tap(publish.findViewById(R.id.team_commit));
        assertEquals("请输入小队描述", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.team_desc)).setText("Ferns in the shade");
        BackendRule.tap(publish.findViewById(R.id.team_commit));
        assertEquals("请选择小队地址", ShadowToast.getTextOfLatestToast());

        BackendRule.tap(publish.findViewById(R.id.team_location));
        // Tapping the location starts a picker for a result; the test answers its intent directly
        // with a POI extra.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        POIAddress.POI poi = new POIAddress.POI();
        poi.setName("West Lake");
        poi.setCityname("Hangzhou");
        poi.setLocation("120.1,30.2");
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("poi", poi));
        // The picked POI is shown as the city, a dot, then the name.
        assertEquals("Hangzhou·West Lake", text(publish, R.id.team_location_tv));
        BackendRule.tap(publish.findViewById(R.id.team_commit));

        // A successful create finishes the screen.
        BackendRule.idleUntil(publish::isFinishing);
        // Exactly one team/create document shows that the three refused commits sent nothing.
        assertEquals(1, backend.server.documents("team/create").size());
        JsonObject sent = backend.server.documents("team/create").get(0);
        assertEquals("Fern Club", sent.get("name").getAsString());
        assertEquals("Ferns in the shade", sent.get("intro").getAsString());
        // The picked POI is sent nested under "poi".
        assertEquals("West Lake", sent.getAsJsonObject("poi").get("name").getAsString());
        assertEquals("创建小队成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningATeamShowsItsMenuOnceAcceptedAndKeepsTheJoinBarWhilePending() {
        TeamDetailActivity fern = team(8);
        // Team 8 accepts the join: the bar hides, the member label moves from the seeded 2 to 3,
        // and the publish menu shows.
        BackendRule.tap(fern.findViewById(R.id.team_bottom_layout));
        BackendRule.idleUntil(() -> fern.findViewById(R.id.team_bottom_layout).getVisibility() == View.GONE);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("队员：3名 >", text(fern, R.id.team_user_count));
        assertEquals(View.VISIBLE, fern.findViewById(R.id.team_publish).getVisibility());

        TeamDetailActivity moss = team(9);
        BackendRule.tap(moss.findViewById(R.id.team_bottom_layout));
        // Team 9's pending answer changes no view, so the wait is on the toast carrying the
        // server's message.
        BackendRule.idleUntil(() -> "等待队长审核".equals(ShadowToast.getTextOfLatestToast()));
        // While pending, the join bar stays and publish stays hidden.
        assertEquals(View.VISIBLE, moss.findViewById(R.id.team_bottom_layout).getVisibility());
        assertEquals(View.GONE, moss.findViewById(R.id.team_publish).getVisibility());
    }

    private static TeamDetailActivity team(long id) {
        // The team_id extra is passed as a long.
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("team_id", id)).setup().get();
        // Waits for the name to fill in, then requires the join bar a non-member sees.
        BackendRule.idleUntil(() -> !text(detail, R.id.team_name).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.team_bottom_layout).getVisibility());
        return detail;
    }

    private static View clickable(View view) {
        // Climbs parents until it reaches a view with a click listener; some ancestor must have
        // one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Activity open(Activity from, Class<? extends Activity> screen) {
        // Fails when no screen was started or when a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static int items(FragmentActivity activity, Class<? extends BasePageableFragment<?>> type) {
        // Takes the first fragment of the type at the activity's top level. It answers -1 when
        // none is attached, which keeps idleUntil waiting.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((BasePageableFragment<?>) fragment).getItems().size();
            }
        }
        return -1;
    }

    private static String text(Activity activity, int id) {
        // Converts to String so that assertEquals compares text and not a CharSequence type.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
