/*
 * Drives two leaderboard screens under Robolectric against a seeded backend, signing in as user 7
 * before each screen starts. The first test goes from the main screen's leaderboard button into
 * LeaderboardActivity. It waits for names from the identification ranking and from the personal
 * rank, then switches tabs to read the species ranking. The second test builds the weekly
 * LeaderBoardActivity directly and checks the number given to the first row below the top three.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.plantIdentification.LeaderBoardActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;

/**
 * The leaderboards: the recommend tab's leaderboard button opens
 * them; the identification board shows its top three and the rest below, the signed-in person's
 * own rank, and the species board the most observed species. The weekly board (userRank/week)
 * shows its top three apart and ranks the rest from four.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LeaderboardJobTest {

    /**
     * Each key is a backend path and each value is its answer; in these seeds, keys with a leading
     * slash hold one object and the rest hold lists. The weekly list puts Me fourth, after Ann, Bo
     * and Cy.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "classify/ranking": [{"userId": 21, "nickname": "Ann", "count": 30}, {"userId": 22, "nickname": "Bo", "count": 20},
                                  {"userId": 23, "nickname": "Cy", "count": 10}, {"userId": 24, "nickname": "Di", "count": 5}],
             "/classify/my-rank": {"userId": 7, "nickname": "Me", "count": 2, "ranking": 9},
             "questions/pub-ranking": [{"userId": 21, "nickname": "Ann", "count": 3}],
             "/questions/my-pub-rank": {"userId": 7, "nickname": "Me"},
             "questions/species-ranking/v2": [{"name": "Moss", "count": 2, "ranking": 3}, {"name": "Lily", "count": 3, "ranking": 2},
                                              {"name": "Rose", "count": 4, "ranking": 1}],
             "userRank/week": [{"userId": 21, "userInfo": {"id": 21, "nickname": "Ann"}, "correctNumber": 9},
                               {"userId": 22, "userInfo": {"id": 22, "nickname": "Bo"}}, {"userId": 23, "userInfo": {"id": 23, "nickname": "Cy"}},
                               {"userId": 7, "userInfo": {"id": 7, "nickname": "Me"}, "correctNumber": 1}]}
            """);

    @Test
    public void theRecommendTabOpensTheIdentificationAndSpeciesLeaderboards() {
        backend.signIn(7, "t7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.leader_board_button).performClick();
        // LeaderboardActivity, from this package, differs from the imported weekly
        // LeaderBoardActivity only by the case of one letter.
        LeaderboardActivity boards = RecommendUi.opened(main, LeaderboardActivity.class);

        // Ann tops the ranking and Di is its fourth entry. Me is not in classify/ranking, so that
        // name can only come from the my-rank answer.
        RecommendUi.waitFor(boards, "Ann");
        RecommendUi.waitFor(boards, "Di");
        RecommendUi.waitFor(boards, "Me");

        // The tab label switches to the species board, whose rows come from
        // questions/species-ranking/v2, seeded with Moss (ranking 3) listed first.
        RecommendUi.tap(boards, "观察物种");
        RecommendUi.waitFor(boards, "Rose");
        RecommendUi.waitFor(boards, "Moss");
    }

    /** The older weekly board (plantIdentification.LeaderBoardActivity) is opened by no screen; it opens here directly. */
    @Test
    public void theWeeklyBoardShowsTheTopThreeAndRanksTheRestFromFour() {
        backend.signIn(7, "t7");
        // Signing in first lets this screen's userRank/week request carry user 7's token.
        LeaderBoardActivity week = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        RecommendUi.waitFor(week, "Ann");
        RecommendUi.waitFor(week, "Cy");
        RecommendUi.waitFor(week, "Me");
        // Ann, Bo and Cy fill the top three, so the first ranked row below them is Me with 4.
        // findViewById returns the first leader_board_num found in the hierarchy, which is that
        // row's.
        assertEquals("4", ((TextView) week.findViewById(R.id.leader_board_num)).getText().toString());
    }
}
