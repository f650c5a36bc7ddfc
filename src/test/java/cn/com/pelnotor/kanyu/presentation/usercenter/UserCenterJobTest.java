/*
 * Exercises the user centre reached through the main screen's fourth tab. It checks the numbers
 * and privilege icons the centre derives from the seeded user-center answers, and the screens it
 * opens. Both tests sign in, tap the tab, wait for the user centre entry, and build the started
 * UserCenterActivity while holding the server's monitor. The first test then follows the privilege
 * and coin-history links; the second recreates the screen in landscape and checks the score panel
 * is still shown.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;
import cn.com.pelnotor.kanyu.presentation.user.UserHistoryActivity;

/**
 * The user centre, from the "me" tab: my scores, coins and medal (user-center/ranking), the score
 * leaderboard of users, the privileges my level opens, here and on the score rules screen, and my
 * coin history (user-center/coins).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class UserCenterJobTest {

    /**
     * The personal record gives scores 320, coins 12.5, score level 5 and medal level 2, which
     * decide the numbers and enabled icons checked below. The list holds four users, Ann to Di.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "/user-center/ranking": {"nickname": "Me", "coins": 12.5, "scores": 320, "scoreName": "Gardener", "scoreLevel": 5,
                                      "medalName": "Bronze", "medalLevel": 2, "identifies": 40, "ranking": 9},
             "user-center/ranking/list": [{"userId": 21, "nickname": "Ann", "numbers": 900}, {"userId": 22, "nickname": "Bo", "numbers": 800},
                                          {"userId": 23, "nickname": "Cy", "numbers": 700}, {"userId": 24, "nickname": "Di", "numbers": 600}],
             "user-center/coins": [{"id": 61, "number": 2, "source": "Answer rewarded", "creationTime": 1714528800000}]}
            """);

    @Test
    public void theMeTabOpensMyScoresCoinsMedalLeaderboardAndTheLevelsPrivileges() {
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are reached through the parent of the communicate tab, taking its child at
        // index 3; a change in tab order would make this tap a different tab.
        BackendRule.tap(((ViewGroup) main.findViewById(R.id.tab_page_communicateTab).getParent()).getChildAt(3));
        // The me tab's content appears only after the tap, so the entry is polled for before it is
        // tapped.
        BackendRule.idleUntil(() -> main.findViewById(R.id.user_center_layout) != null);
        BackendRule.tap(main.findViewById(R.id.user_center_layout));
        UserCenterActivity centre;
        synchronized (backend.server) { // its answers come after the screen's first frame, as on a phone
            centre = RecommendUi.opened(main, UserCenterActivity.class);
        }

        RecommendUi.waitFor(centre, "Bronze");
        BackendRule.idleUntilAnswered(); // the score and the medal come in two answers, in either order
        // The score 320 is expected as 320.0, and the coins as 12.5 unchanged.
        assertEquals("320.0", ((TextView) centre.findViewById(R.id.user_center_score_number)).getText().toString());
        assertEquals("12.5", ((TextView) centre.findViewById(R.id.user_center_coin_number)).getText().toString());
        RecommendUi.waitFor(centre, "Ann");
        RecommendUi.waitFor(centre, "Di");

        // Level 5 is the second tier: the first privilege is open, the ones above it are not.
        assertTrue(centre.findViewById(R.id.baike_iv).isEnabled());
        assertFalse(centre.findViewById(R.id.xinzeng_iv).isEnabled());
        // The medal's level 2 keeps the group privilege closed and the category one open.
        assertTrue(centre.findViewById(R.id.leibie_iv).isEnabled());
        assertFalse(centre.findViewById(R.id.qunzu_iv).isEnabled());

        BackendRule.tap(centre.findViewById(R.id.score_privilege_more));
        // The rules screen applies the same level 5: baike is open and shibie is closed.
        ScorePrivilegeActivity rules = RecommendUi.opened(centre, ScorePrivilegeActivity.class);
        assertTrue(rules.findViewById(R.id.baike_iv).isEnabled());
        assertFalse(rules.findViewById(R.id.shibie_iv).isEnabled());

        // The coin history shows the coins the centre got and what they came from.
        BackendRule.tap(centre.findViewById(R.id.user_center_coin_details));
        // The coin history is opened from the centre; the rules screen is only built and then left
        // alone.
        UserHistoryActivity coins = RecommendUi.opened(centre, UserHistoryActivity.class);
        RecommendUi.waitFor(coins, "Answer rewarded");
        // The balance header repeats the centre's 12.5 coins, while the list row shows the single
        // seeded record's source text.
        assertEquals("12.5", ((TextView) coins.findViewById(R.id.user_history_coin)).getText().toString());
    }

    @Test
    public void theUserCentreTurnedOnItsSideStillShowsMyScorePanel() {
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.tap(((ViewGroup) main.findViewById(R.id.tab_page_communicateTab).getParent()).getChildAt(3));
        BackendRule.idleUntil(() -> main.findViewById(R.id.user_center_layout) != null);
        BackendRule.tap(main.findViewById(R.id.user_center_layout));
        ActivityController<UserCenterActivity> screen;
        synchronized (backend.server) {
            // The ActivityController is kept here instead of the activity, because recreate is
            // called on it.
            screen = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        }
        RecommendUi.waitFor(screen.get(), "Bronze");

        // +land is added to the current qualifiers, so the recreated screen takes its landscape
        // resources at the same size.
        RuntimeEnvironment.setQualifiers("+land");
        synchronized (backend.server) {
            // Recreation also runs under the server's monitor, so the reloaded answers again come
            // after the new first frame.
            screen.recreate();
        }
        // After recreate, screen.get() returns the new instance; the one built before is no longer
        // the live screen.
        UserCenterActivity turned = screen.get();
        BackendRule.idleUntilAnswered();
        TextView name = turned.findViewById(R.id.user_score_name);
        assertEquals("Me", name.getText().toString());
        // isShown also needs every ancestor to be visible, so this fails if the landscape layout
        // hides the panel that holds the name.
        assertTrue(name.isShown());
    }
}
