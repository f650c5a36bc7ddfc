/*
 * Intercepts touches at dispatch and offers each move to handleDrag. handleDrag either moves the
 * layout's own scrollY between 0 and maxY or grows a pull distance; moves it doesn't take reach
 * the children unchanged. On release, a pull goes to the refresh view; otherwise a fast drag
 * becomes a Scroller fling that computeScroll plays back through scrollTo. The helper must be
 * given the current page so that isTop is right.
 */
package cn.com.pelnotor.kanyu.widget.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;

/**
 * Vertical layout of a header (first child) over a paged list (the rest). Dragging up first
 * scrolls the header away, up to its height less the top margin, and only then the current page;
 * dragging down scrolls the page back to its top before the header comes back. A further pull at
 * the very top drives the refresh view.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Pull distance in dp that counts as 100 percent for the refresh view.
     */
    private static final int PULL_TO_REFRESH_DP = 80;

    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final int pullThreshold;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private RefreshRotateImageView refreshView;
    /**
     * How far the header can scroll: its height less scrollMarginTop, never negative. It is set in
     * onMeasure, so it stays 0 until the first measure.
     */
    private int maxY;
    private int scrollMarginTop;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Current refresh pull in pixels, kept at 0 or more. While it is above 0, upward drags shrink
     * it before anything scrolls.
     */
    private int pullDistance;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        pullThreshold = (int) (PULL_TO_REFRESH_DP * getResources().getDisplayMetrics().density);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setRefreshView(RefreshRotateImageView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Height kept visible at the top when the header is scrolled away (e.g. a toolbar's).
     */
    public void setScrollMarginTop(int scrollMarginTop) {
        this.scrollMarginTop = scrollMarginTop;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) return;
        View header = getChildAt(0);
        // The header is measured with an unspecified height, so its full natural height is known
        // even if it is taller than the layout.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
        maxY = Math.max(header.getMeasuredHeight() - scrollMarginTop, 0);
        // The pages get the full height less the top margin, so they fill the screen once the
        // header is gone.
        int pageHeight = MeasureSpec.getSize(heightMeasureSpec) - scrollMarginTop;
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
        // The layout is made taller than its parent by maxY, so the header can scroll out while
        // the pages fill the rest. E.g. parent 2000, header 600 and margin 150 give maxY 450 and a
        // height of 2450.
        setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec) + maxY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && handleDrag(dy)) {
                    // Once the layout takes a move, the children get a CANCEL instead, so a list
                    // neither scrolls along nor treats the touch as a tap.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDistance > 0) {
                    releasePull();
                } else if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocityY = (int) -velocityTracker.getYVelocity();
                    // Upward flings always move the header. Downward ones do so only once the page
                    // is at its top, so a page still scrolled down keeps its own fling. The fling
                    // stays within 0 to maxY.
                    if (Math.abs(velocityY) > minimumVelocity && (velocityY > 0 || helper.isTop())) {
                        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the layout consumed the move itself.
     */
    private boolean handleDrag(float dy) {
        // Order matters: a pull in progress is undone first, then the header hides. Only on a
        // downward drag at the page top does the header return, and once it is fully shown the
        // pull starts. E.g. scrollY 100 with dy 30 scrolls to 130.
        int scrollY = getScrollY();
        if (dy > 0 && pullDistance > 0) {
            setPull(pullDistance - (int) dy);
            return true;
        }
        if (dy > 0 && scrollY < maxY) {
            scrollBy(0, (int) Math.min(dy, maxY - scrollY));
            return true;
        }
        if (dy < 0 && helper.isTop()) {
            if (scrollY > 0) {
                // Clamped so the layout stops at scrollY 0; the rest of that move is dropped.
                scrollBy(0, (int) Math.max(dy, -scrollY));
                return true;
            }
            if (refreshView != null && !refreshView.isRefreshing()) {
                // Half the finger travel counts, so a 100 px drag adds 50 to the pull. dy is
                // negative here, so subtracting it grows the pull.
                setPull(pullDistance - (int) (dy / 2));
                return true;
            }
        }
        return false;
    }

    private void setPull(int distance) {
        pullDistance = Math.max(distance, 0);
        if (refreshView != null) {
            // Progress in percent of pullThreshold: 120 px of a 240 px threshold is 50. It passes
            // 100 on a longer pull.
            refreshView.onPull(pullDistance * 100 / pullThreshold);
        }
    }

    private void releasePull() {
        if (refreshView != null) {
            refreshView.onRelease(pullDistance * 100 / pullThreshold);
        }
        pullDistance = 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether by drag, fling or external call, is clamped to 0..maxY here, and
        // the listener sees the clamped value.
        y = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, y);
        if (onScrollListener != null) {
            onScrollListener.onScroll(y, maxY);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
