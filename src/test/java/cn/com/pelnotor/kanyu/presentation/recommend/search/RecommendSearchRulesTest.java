/*
 * Checks the recommend search screen's rules against a backend seeded with one hot keyword and one
 * diary of user 7. One test searches a hot keyword so that it becomes a record. It then checks
 * that typed text replaces the records with a suggestion and that blank text brings the records
 * back. The other two tests open the screen with a search_user_id extra and check that both the
 * keyboard's search action and a tapped suggestion open SearchUserDiaryActivity.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendUi;

/**
 * The rules of the search screen: a keyword searched from a label is kept and offered again while
 * the input is blank (spaces count as blank), and a search opened for one user's posts lists that
 * user's posts instead of the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RecommendSearchRulesTest {

    /**
     * The text held in RecommendSearchJobTest.AUTHOR is spliced in as the diary's remaining
     * fields.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"search/hots": [{"id": 1, "keyword": "Rose"}],
             "diaries/user/7": [{"id": 5, "contents": "My rose", "pictureInfos": [], %s}]}
            """.formatted(RecommendSearchJobTest.AUTHOR));

    @Test
    public void aSearchedKeywordIsOfferedAgainWhileTheInputIsBlank() {
        RecommendSearchActivity search = Robolectric.buildActivity(RecommendSearchActivity.class).setup().get();
        // Before any search has been made, the record area is hidden.
        assertFalse("no records yet", search.findViewById(R.id.ll_search_record).isShown());

        // Tapping the hot keyword starts the general tab results screen, and that search is what
        // makes Rose a record.
        RecommendUi.tap(search, "Rose");
        assertEquals(RecommendSearchTabActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        EditText keyword = search.findViewById(R.id.tv_recommend_search);
        keyword.setText("tulip");
        // Waits until a suggestion line formatted with the typed text appears, which shows the
        // screen has left the record view.
        RecommendUi.waitFor(search, search.getString(R.string.baike_search_item_search_format, "tulip"));
        // Three spaces count as blank. Idling the main looper lets the screen react to the change
        // before the checks run.
        keyword.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the record shows", RecommendUi.find(search.findViewById(R.id.siv_record), "Rose"));
        assertNull(RecommendUi.find(search, search.getString(R.string.baike_search_item_search_format, "tulip")));
    }

    @Test
    public void aSearchInOneUsersPostsListsThatUsersPosts() {
        Intent forUser = new Intent(RuntimeEnvironment.getApplication(), RecommendSearchActivity.class)
                .putExtra("search_user_id", 7L);
        RecommendSearchActivity search = Robolectric.buildActivity(RecommendSearchActivity.class, forUser).setup().get();
        EditText keyword = search.findViewById(R.id.tv_recommend_search);
        keyword.setText("rose");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchUserDiaryActivity posts = RecommendUi.opened(search, SearchUserDiaryActivity.class);
        RecommendUi.waitFor(posts, "My rose");
        // Once the posts screen has been taken, nothing else is queued to start, so the general
        // tab screen was not opened as well.
        assertNull("the tabs of a general search stay closed", shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aSuggestionTappedInOneUsersPostsSearchesTheSuggestion() {
        Intent forUser = new Intent(RuntimeEnvironment.getApplication(), RecommendSearchActivity.class)
                .putExtra("search_user_id", 7L);
        RecommendSearchActivity search = Robolectric.buildActivity(RecommendSearchActivity.class, forUser).setup().get();
        ((EditText) search.findViewById(R.id.tv_recommend_search)).setText("ros");
        // The suggestion line for "ros" appearing shows that the suggestions are in place. "Rose"
        // is then tapped among them.
        RecommendUi.waitFor(search, search.getString(R.string.baike_search_item_search_format, "ros"));
        RecommendUi.tap(search, "Rose");

        SearchUserDiaryActivity posts = RecommendUi.opened(search, SearchUserDiaryActivity.class);
        assertNotNull("the suggestion is searched", RecommendUi.find(posts, "Rose"));
    }
}
