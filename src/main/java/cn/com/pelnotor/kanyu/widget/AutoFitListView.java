/*
 * Caps the list's measured height at half the display height and lets ListView wrap its rows below
 * that cap.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose height fits its rows, up to half of the screen height; beyond that it scrolls.
 */
public class AutoFitListView extends ListView {

    public AutoFitListView(Context context) {
        super(context);
    }

    public AutoFitListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // The parent's height spec is replaced rather than combined, so the cap holds whatever the
        // parent offers: 960 px on a 1920 px tall display.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
