/*
 * Holds one ScrollableContainer, set by whoever switches pages, and asks it for its current
 * scrollable view on each call instead of caching the view. isTop checks only whether that view
 * can scroll further up. smoothScrollBy passes a fling to a RecyclerView or ScrollView, or a
 * distance-and-duration scroll to an AbsListView.
 */
package cn.com.pelnotor.kanyu.widget.scrollablelayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Knows the scrollable view of the page shown under a ScrollableLayout's header, so the layout
 * can tell whether that page is scrolled to its top and hand on flings to it.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    private View getScrollableView() {
        // A container may also return null; both cases count as no page.
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /**
     * True when the page is at its top (or there is no page), so the header may move.
     */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public void smoothScrollBy(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        // Any other view type ignores the call. RecyclerView and ScrollView use only velocityY,
        // and AbsListView uses only distance and duration.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(distance, duration);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
