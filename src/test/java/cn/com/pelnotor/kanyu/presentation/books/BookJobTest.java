/*
 * Walks the book screens under Robolectric on a tall screen qualifier, against a BackendRule
 * fixture whose paths serve one book, its detail, two chapters and one comment. The signed-in test
 * opens the book from the list, checks the detail fields, votes, filters the chapters and posts a
 * comment. The guest test opens the detail directly and checks that a vote is neither counted nor
 * sent. Screens are chained by building each one from the Intent the previous one started, and
 * shown text is located through BackendRule.shownText.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment2;

/**
 * Books: the list opens a book with its chapters, a chapter search, a vote, and its comments with a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BookJobTest {

    /**
     * totalPoints 5 is the vote count the detail shows; a signed-in vote moves it to 6, while a
     * guest's tap leaves it at 5.
     */
    @Rule
    public final BackendRule backend = new BackendRule("""
            {"users": [{"id": 7, "nickname": "Me", "token": "t7"}],
             "books": [{"id": 3, "name": "Flora of Hangzhou", "author": "Li"}],
             "books/detail": [{"id": 3, "name": "Flora of Hangzhou", "author": "Li", "publisher": "Press",
                               "summary": "Plants of the city", "viewCount": 40,
                               "vote": {"totalPoints": 5, "totalCommentsNum": 1}}],
             "chapters/3/search": [{"targetId": 31, "name": "Chapter 1", "summary": "Trees", "search": "Trees"},
                                   {"targetId": 32, "name": "Chapter 2", "summary": "Ferns", "search": "Ferns"}],
             "books/3/top-comments": [{"id": 90, "contents": "Great book", "userId": 3,
                                       "user": {"id": 3, "nickname": "Ann"}, "vote": {}}]}
            """);

    @Test
    public void aBookOpensWithItsChaptersSearchAndComments() {
        backend.signIn(7, "t7");
        BookActivity books = Robolectric.buildActivity(BookActivity.class).setup().get();
        BackendRule.idleUntil(() -> shown(books, "Flora of Hangzhou") != null);
        // The title TextView has no click listener of its own, so the tap goes to its nearest
        // clickable ancestor, the list row.
        BackendRule.tap(clickable(shown(books, "Flora of Hangzhou")));

        BookDetailActivity detail = (BookDetailActivity) open(books, BookDetailActivity.class);
        // Each chapter row joins its name and summary with a space, and both rows show before any
        // search.
        BackendRule.idleUntil(() -> shown(detail, "Chapter 2 Ferns") != null);
        assertNotNull(shown(detail, "作者：Li"));
        assertNotNull(shown(detail, "Chapter 1 Trees"));
        assertEquals("40", text(detail, R.id.baike_see_count));
        BackendRule.tap(detail.findViewById(R.id.baike_vote_count_container));
        // Polls until the shown count reaches 6, then checks that exactly one up-vote body was
        // recorded.
        BackendRule.idleUntil(() -> "6".equals(text(detail, R.id.baike_vote_count)));
        assertEquals(1, backend.server.documents("books/3/vote/up").size());

        // The stand-in filters a page by the query parameters that name document fields.
        ((EditText) detail.findViewById(R.id.search_content)).setText(" Ferns ");
        // The query is sent padded with spaces; the wait holds until Chapter 1 is gone, after
        // which Chapter 2 and the book header must still show.
        BackendRule.tap(detail.findViewById(R.id.search_bt));
        BackendRule.idleUntil(() -> shown(detail, "Chapter 1 Trees") == null);
        assertNull(shown(detail, "Chapter 1 Trees"));
        assertNotNull(shown(detail, "Chapter 2 Ferns"));
        assertNotNull(shown(detail, "作者：Li"));

        BackendRule.tap(detail.findViewById(R.id.baike_comment_count_container));
        BookCommentActivity comments = (BookCommentActivity) open(detail, BookCommentActivity.class);
        BackendRule.idleUntil(() -> shown(comments, "Great book") != null);
        assertNotNull(shown(comments, "Great book"));

        // Tapping the cover opens the input dialog fragment, and send waits until that fragment's
        // view exists.
        comments.findViewById(R.id.view_input_cover).performClick();
        send(comments, "Well drawn");
        BackendRule.idleUntil(() -> shown(comments, "Well drawn") != null);
        // The new comment must appear in the list, and its contents must be in the body recorded
        // under books/3/comment.
        assertEquals("Well drawn", backend.server.documents("books/3/comment").get(0).get("contents").getAsString());
    }

    @Test
    public void aGuestsVoteAsksToSignInAndSendsNothing() {
        // There is no signIn here, so the user is a guest, and the book is chosen by the book_id
        // extra 3.
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("book_id", 3L)).setup().get();
        BackendRule.idleUntil(() -> "5".equals(text(detail, R.id.baike_vote_count)));
        BackendRule.tap(detail.findViewById(R.id.baike_vote_count_container));
        // A guest's tap shows a dialog instead of voting.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        BackendRule.idleUntilAnswered();
        assertEquals("5", text(detail, R.id.baike_vote_count));
        assertTrue(backend.server.documents("books/3/vote/up").isEmpty());
    }

    private static TextView shown(Activity activity, String text) {
        return BackendRule.shownText(activity.getWindow().getDecorView(), text);
    }

    private static View clickable(View view) {
        // Climbs to the nearest ancestor that has a click listener; the view passed in must have
        // one somewhere above it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Activity open(Activity from, Class<? extends Activity> screen) {
        // If nothing was started, next is null and getComponent throws, which fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the bottom input dialog and taps its send button. */
    private static void send(FragmentActivity screen, String text) {
        // A one-element array lets the lambda hand out the found view; the loop keeps the last
        // added DialogInputFragment2 whose view exists.
        View[] panel = new View[1];
        BackendRule.idleUntil(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogInputFragment2 && fragment.isAdded() && fragment.getView() != null) {
                    panel[0] = fragment.getView();
                }
            }
            return panel[0] != null;
        });
        ((EditText) panel[0].findViewById(R.id.input_panel_editText)).setText(text);
        panel[0].findViewById(R.id.input_panel_sendBtn).performClick();
    }
}
