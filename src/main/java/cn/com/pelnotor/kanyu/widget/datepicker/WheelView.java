/*
 * Adds no behaviour of its own; both constructors pass straight through, so it scrolls, selects
 * and reports exactly as the widget wheel does.
 */
package cn.com.pelnotor.kanyu.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One column (year, month or day) of the date picker: the app's wheel picker.
 */
public class WheelView extends cn.com.pelnotor.kanyu.widget.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
