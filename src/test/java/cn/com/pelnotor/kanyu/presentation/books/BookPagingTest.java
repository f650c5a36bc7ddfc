/*
 * Drives the paged book list against a backend seeded with 25 books. Setup waits for a first page
 * of 20 rows and the footer's idle text. The tests then scroll to the end and wait for the
 * remaining 5 rows. One test stops the server so the second page fails, then restarts it on the
 * same port and retries from the footer. The helpers reach the footer through the list's HFAdapter
 * and read the last text shown inside it.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.TipHFRecyclerViewFl;
import ptr.ptrview.recyclerview.HFAdapter;

/**
 * The book series list (BookFragment on BasePageableFragment): HFRecyclerView asks for the next
 * page through its load-more footer when scrolled to its end, and shows the load state there.
 */
@RunWith(RobolectricTestRunner.class)
public class BookPagingTest {

    /**
     * With 25 books and first pages of 20 rows, the list needs exactly two loads: 20 on opening
     * and 5 more on scrolling.
     */
    @Rule
    public final BackendRule backend = new BackendRule(books(25));

    private BookFragment fragment;
    private HFRecyclerView list;

    @Before
    public void openBooks() {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        fragment = (BookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.book_content);
        list = ((TipHFRecyclerViewFl) activity.findViewById(R.id.base_list_tipHFRecyclerViewFl)).getHFRecyclerView();
        // Waits for the first page before the footer is read, so the footer should then be showing
        // its idle load-more prompt.
        BackendRule.idleUntil(() -> fragment.getItems().size() == 20);
        assertEquals(20, fragment.getItems().size());
        assertEquals("点击加载更多", footerText());
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPageAndRemovesTheFooter() {
        scrollToEnd();
        // The footer changes to its loading text as soon as scrolling starts the request, before
        // any reply has been handled.
        assertEquals("正在加载...", footerText());

        BackendRule.idleUntil(() -> fragment.getItems().size() == 25);

        assertEquals(25, fragment.getItems().size());
        // Once all 25 of 25 rows are shown there is no further page, so the wrapper must have no
        // footer at all.
        assertNull(footer());
    }

    @Test
    public void failedPageKeepsTheRowsAndATapOnTheFooterRetriesIt() throws Exception {
        // The greedy pattern removes everything up to the last colon of the base address, which
        // leaves the port for restarting on the same address.
        int port = Integer.parseInt(backend.server.baseUrl().replaceAll(".*:", ""));
        backend.server.stop();

        scrollToEnd();
        BackendRule.idleUntil(() -> "加载失败，点击重试".equals(footerText()));
        assertEquals("加载失败，点击重试", footerText());
        // A failed second page must leave the 20 rows from the first page in place.
        assertEquals(20, fragment.getItems().size());

        backend.server.start(port);
        // The footer itself acts as the retry control, and after the restart it should fetch the
        // missing 5 rows.
        footer().performClick();
        BackendRule.idleUntil(() -> fragment.getItems().size() == 25);
        assertEquals(25, fragment.getItems().size());
    }

    @Test
    public void aWrapperGivenTheBooksBeforeItIsOnAListShowsThem() {
        // The inner adapter is set before any RecyclerView holds the wrapper. The count must still
        // be 20, with no footer row added.
        HFAdapter wrapper = new HFAdapter();
        wrapper.setInnerAdapter(new BookAdapter(fragment.getItems()));
        new RecyclerView(list.getContext()).setAdapter(wrapper);

        assertEquals(20, wrapper.getItemCount());
    }

    private void scrollToEnd() {
        // Scrolls in 500-pixel steps, at most 20 times (10000 pixels), and stops as soon as the
        // list reports that it is loading more.
        for (int i = 0; i < 20 && !list.isLoadingMore(); i++) {
            list.scrollBy(0, 500);
        }
    }

    private View footer() {
        return ((HFAdapter) list.getAdapter()).getFooterView();
    }

    private String footerText() {
        View footer = footer();
        return footer == null ? null : lastText(footer);
    }

    /**
     * Depth-first search that returns the text of the last TextView in child order. A tree without
     * any TextView yields null.
     */
    private static String lastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = lastText(((ViewGroup) view).getChildAt(i));
                // A later child's text replaces an earlier one, and a child with no text keeps the
                // previous result.
                text = child != null ? child : text;
            }
        }
        return text;
    }

    /**
     * For count 2 this builds {"books":[{"name":"Book 1","author":"A"},{"name":"Book
     * 2","author":"A"}]}, with commas only between entries.
     */
    private static String books(int count) {
        StringBuilder seed = new StringBuilder("{\"books\":[");
        for (int i = 1; i <= count; i++) {
            seed.append(i > 1 ? "," : "").append("{\"name\":\"Book ").append(i).append("\",\"author\":\"A\"}");
        }
        return seed.append("]}").toString();
    }
}
