/*
 * Measures its children as a normal vertical LinearLayout, then, while collapsed, cuts its own
 * measured height to a fixed cap; toggle and reset flip the flag and ask for a new layout.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical layout that shows at most COLLAPSED_HEIGHT_DP of its content while collapsed and all
 * of it when expanded. It starts collapsed.
 */
public class CollapsibleLinearLayout extends LinearLayout {

    private static final int COLLAPSED_HEIGHT_DP = 60;

    private boolean collapsed = true;
    private final int collapsedHeight;

    public CollapsibleLinearLayout(Context context) {
        this(context, null);
    }

    public CollapsibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts the dp cap to pixels once: 60 dp at density 3 gives 180 px.
        collapsedHeight = (int) (COLLAPSED_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is cut: children keep their full measured size, and content shorter than
        // the cap keeps its own height.
        if (collapsed && getMeasuredHeight() > collapsedHeight) {
            setMeasuredDimension(getMeasuredWidth(), collapsedHeight);
        }
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void toggle() {
        collapsed = !collapsed;
        // The height depends on the flag, so a new measure pass is needed for the change to show.
        requestLayout();
    }

    /**
     * Back to the collapsed state, e.g. after new content was set.
     */
    public void reset() {
        collapsed = true;
        requestLayout();
    }
}
