/*
 * Single-line text view that scrolls long text as an endless marquee from creation until pause()
 * deselects it.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line ad name on the launch ad screen. A name too long for the line scrolls as a marquee;
 * pause() stops the scrolling when the screen goes to the background.
 */
public class ADNameView extends AppCompatTextView {

    public ADNameView(Context context) {
        this(context, null);
    }

    public ADNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A marquee only runs on a single line and only while the view is selected; -1 repeats it
        // indefinitely.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void pause() {
        // Deselecting stops the scroll; there is no resume method here, so setSelected(true) must
        // be called again to restart it.
        setSelected(false);
    }
}
