// Stand-in for SlidingUpPanelLayout (com.sothree.slidinguppanel.SlidingUpPanelLayout; the served
// 3.4.0 calls the old support library). Its first child fills the layout; its second, the panel,
// stands at the bottom: panelHeight of it shows when collapsed, all of it when expanded, the anchor
// point's share of its travel when anchored, none when hidden. The panel is moved by setPanelState,
// not by dragging; each change of state is reported to the slide listeners.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private float anchorPoint = 1f;
    private boolean touchEnabled = true;
    private View scrollableView;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    private OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // A null or DRAGGING state is silently ignored here, where the library's layout throws
        // IllegalArgumentException; an unchanged state is skipped in both.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        requestLayout();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        // One jump replaces the library's animated slide: a single onPanelSlide with 0 for
        // collapsed, -1 for hidden and 1 otherwise, so anchored reports 1 rather than the anchor
        // point.
        float offset = newState == PanelState.COLLAPSED ? 0f : newState == PanelState.HIDDEN ? -1f : 1f;
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelSlide(panel, offset);
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    /** Share of the panel's travel that the anchored state opens, from 0 to 1. */
    public void setAnchorPoint(float anchorPoint) {
        this.anchorPoint = anchorPoint;
        requestLayout();
    }

    /** Kept for callers; the stand-in panel is never dragged. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScrollableView(View scrollableView) {
        this.scrollableView = scrollableView;
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        scrollableViewHelper = helper;
    }

    /** Called when the shaded main content is tapped while the panel is open. */
    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Any number of children is measured here, while the library's layout throws
        // IllegalStateException unless it has exactly two.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = i == 1 && child.getLayoutParams().height >= 0
                    ? child.getLayoutParams().height : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            int shown;
            switch (state) {
                case COLLAPSED:
                    shown = panelHeight;
                    break;
                case HIDDEN:
                    shown = 0;
                    break;
                case ANCHORED:
                    shown = panelHeight + (int) (anchorPoint * (panel.getMeasuredHeight() - panelHeight));
                    break;
                default:
                    shown = panel.getMeasuredHeight();
            }
            int top = height - shown;
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
        if (fadeOnClickListener != null && event.getAction() == android.view.MotionEvent.ACTION_UP
                && (state == PanelState.EXPANDED || state == PanelState.ANCHORED) && getChildCount() > 1
                && event.getY() < getChildAt(1).getTop()) {
            fadeOnClickListener.onClick(this);
            return true;
        }
        return false;
    }
}
