/*
 * Turns horizontal scrolling into a two-position swipe menu: layout works out how far the content
 * can slide, and the touch handler snaps to fully open or closed on release. The open flag is
 * shared by the touch path, the public open and close calls, and layout, which uses it to leave an
 * open row where it is. The listener hears each touch down and move, and each open.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to show the buttons placed after its content. Its single child is a
 * horizontal row: the content (as wide as the list) then the buttons. Letting go past half of the
 * buttons' width opens the menu, otherwise it snaps closed.
 */
public class SwipeLeftLayout extends HorizontalScrollView {

    private SwipeLeftListener listener;
    private int menuWidth;
    /**
     * Set as soon as a snap starts, not when the scroll animation ends.
     */
    private boolean open;

    public SwipeLeftLayout(Context context) {
        this(context, null);
    }

    public SwipeLeftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(SwipeLeftListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            // Menu width is how far the row sticks out past this view, e.g. a 1280 px row in a
            // 1080 px view gives 200, and a row no wider gives 0. The child must be a ViewGroup or
            // this cast throws.
            menuWidth = Math.max(row.getWidth() - getWidth(), 0);
        }
        if (changed && !open) {
            // A closed row is put back at the start whenever its bounds change.
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // Fires on the down and on every move event, not once per gesture.
                    listener.onSwipeLeftStart(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, releasing at scrollX 100 or more opens it and less closes
                // it. With menuWidth 0 every release counts as opening, which scrolls to 0.
                if (getScrollX() >= menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                // Returning here skips the scroll view's own release handling, so only the snap
                // moves the row.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(menuWidth, 0);
        open = true;
        if (listener != null) {
            listener.onSwipeLeftOpened(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // Closing tells the listener nothing; only opening is reported.
        open = false;
    }

    public interface SwipeLeftListener {
        void onSwipeLeftOpened(SwipeLeftLayout view);

        void onSwipeLeftStart(SwipeLeftLayout view);
    }
}
