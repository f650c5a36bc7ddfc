/*
 * Replaces the toolbar's own title with a centred TextView, created on the first setTitle call and
 * reused after that.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Toolbar whose title is centred in the bar rather than placed after the navigation icon.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    private TextView titleView;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Super is not called, so the base toolbar's own title handling gets nothing from here.
        // This view is added once, and later calls only change its text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine(true);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(getResources().getColor(android.R.color.white));
            // Toolbar layout params with CENTER gravity place the view in the middle of the bar.
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
    }
}
