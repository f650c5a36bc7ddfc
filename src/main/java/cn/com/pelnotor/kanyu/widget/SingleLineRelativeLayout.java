/*
 * Lets RelativeLayout place every child first, then checks each child's laid-out right edge
 * against the inner right edge and collapses any child that goes past it.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * RelativeLayout for a single row of children placed one after another: a child that would reach
 * past the right edge is not shown, so the row never wraps or gets cut through a child.
 */
public class SingleLineRelativeLayout extends RelativeLayout {

    public SingleLineRelativeLayout(Context context) {
        super(context);
    }

    public SingleLineRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The limit is this view's width minus its right padding. It is in this view's own
        // coordinates, the same ones child.getRight() uses.
        int maxRight = getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getRight() > maxRight) {
                // Collapsing to a zero rectangle at the top-left corner leaves the child's
                // visibility as it was. E.g. in a 300 px row with 10 px right padding, a child
                // ending at 295 is collapsed.
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
