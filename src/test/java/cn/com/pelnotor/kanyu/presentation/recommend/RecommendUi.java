/*
 * Test helpers that act on the view tree as a user would and run Robolectric's main looper so that
 * posted work happens. find is the base: waitFor, tap and tapRow locate a view by its exact text
 * and then climb parents to whatever takes the click. The list helpers force a scroll and a layout
 * before they look for the load-more footer. opened consumes the next intent the tapped screen
 * started and builds the activity it names.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.robolectric.Robolectric;

import cn.com.pelnotor.kanyu.BackendRule;
import cn.com.pelnotor.kanyu.R;
import ptr.ptrview.recyclerview.loadmore.BaseLoadMoreView;

/**
 * What a person does on the screens of these tests: reads the texts shown, taps a text or the list
 * row holding it, taps a list's load-more footer, and follows the screen a tap opened.
 */
public final class RecommendUi {

    private RecommendUi() {
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        // A hidden view, or one under a hidden ancestor, hides its whole subtree, so pages or
        // panels off screen never match.
        if (!root.isShown()) {
            return null;
        }
        // Compares the plain string of the text, so styling spans are ignored, but every
        // character, the theme's # marks included, must match.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth first in child order, so when two shown views hold the same text the
            // first in the tree wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the server's answers until the text shows, and answers its view. */
    public static TextView waitFor(Activity activity, String text) {
        // Checks the condition while the server's answers are processed, then looks again so a
        // failure names the missing text.
        BackendRule.idleUntil(() -> find(activity, text) != null);
        TextView view = find(activity, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /**
     * Taps the text; as a touch does, the tap goes to the nearest view that takes clicks, or to
     * the item of a list or grid (AdapterView) that holds it.
     */
    public static void tap(Activity activity, String text) {
        View view = waitFor(activity, text);
        // Stops at the first clickable view, at a direct child of an AdapterView, or at the root,
        // whose parent is not a view.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Items of an AdapterView report taps through its item click listener rather than the
        // row's own click, so performItemClick is called with the row's position and id.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) view.getParent();
            int position = items.getPositionForView(view);
            items.performItemClick(view, position, items.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // lets what the tap starts (a page scrolling into view) run to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        View view = waitFor(activity, text);
        // Climbs to the RecyclerView's direct child, the item view the adapter binds, which takes
        // the row's click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The page a pager shows now (each page lies at its position times the pager's width). */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // With a pager width of 400 and current item 1, the page whose left is 400 is
            // returned.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("the pager shows no page");
    }

    /** The list that shows the view. */
    public static RecyclerView listOf(View view) {
        // Climbs parents until one is a RecyclerView.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Scrolls the list to its end and taps the footer that loads the next page. */
    public static void loadMore(RecyclerView list) {
        BaseLoadMoreView footer = footer(list);
        assertNotNull("no load-more footer", footer);
        // The click on the footer starts the next page's load; the tests then wait for its rows or
        // for its failure text.
        footer.performClick();
    }

    /** Scrolls the list to its end and answers the load-more footer shown there, or null. */
    public static BaseLoadMoreView footer(RecyclerView list) {
        // scrollToPosition only requests a scroll. The looper idle and the measure and layout by
        // hand at the list's current size make the list lay out the children at its end before
        // they are searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Null when the last item is not a footer, as after the server's last page.
            if (list.getChildAt(i) instanceof BaseLoadMoreView) {
                return (BaseLoadMoreView) list.getChildAt(i);
            }
        }
        return null;
    }

    /** Starts the screen the last tap on this one asked for, as the system would. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be opened once, and a second call gets the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        // Fails if the tap opened some other screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the comment input of a screen with one (BottomInputActivity) and answers its view. */
    public static View openCommentInput(FragmentActivity screen) {
        // Clicking the cover shows the input as a dialog fragment; idling lets the fragment
        // transaction and the dialog's showing run.
        screen.findViewById(R.id.view_input_cover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first DialogFragment among the screen's fragments and returns its dialog
        // window's decor view, where the input panel's views live.
        return ((DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get()).getDialog().getWindow().getDecorView();
    }

    /** Writes the comment in the screen's comment input and sends it. */
    public static void comment(FragmentActivity screen, String text) {
        View input = openCommentInput(screen);
        ((EditText) input.findViewById(R.id.input_panel_editText)).setText(text);
        // Sends once the text is set; the tests read the sent body back from the server's
        // collection.
        input.findViewById(R.id.input_panel_sendBtn).performClick();
    }
}
