/*
 * Tracks one link press across a touch gesture. ACTION_DOWN records the clickable span under the
 * finger, tells a LinkTouchTextView whether to keep the touch, and marks a TouchableSpan as
 * pressed with its text selected. ACTION_MOVE releases a pressed TouchableSpan once the finger
 * leaves it. Any other action releases the press, passes the event to LinkMovementMethod only if a
 * span is still recorded, and then resets the selection and the intercept flag.
 */
package cn.com.pelnotor.kanyu.widget.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * The span hit on ACTION_DOWN. It is shared by the later events of the same gesture and read
     * when the gesture ends.
     */
    private ClickableSpan pressedSpan;

    /**
     * Turns view coordinates into layout coordinates by removing the total padding and adding the
     * scroll. For example, x 50 with left padding 10 and scrollX 0 gives x 40. The coordinates are
     * then mapped to a line and a character offset. The text view must already have a layout.
     */
    private ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // An empty range at the offset matches every clickable span that covers or touches that
        // offset, and only the first is used.
        ClickableSpan[] clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
        return clickableSpans.length > 0 ? clickableSpans[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, buffer, event);
            // Only let the text view keep the touch when a link was hit
            if (widget instanceof LinkTouchTextView){
                ((LinkTouchTextView) widget).setNeedInterceptTouch(pressedSpan != null);
            }
            if (pressedSpan != null && pressedSpan instanceof TouchableSpan) {
                ((TouchableSpan) pressedSpan).setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        }  else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan span = findClickableSpan(widget, buffer, event);
            // Only a TouchableSpan is released here. A plain ClickableSpan stays recorded, so it
            // can still get the end event.
            if (pressedSpan != null && span != pressedSpan && pressedSpan instanceof TouchableSpan) {
                ((TouchableSpan) pressedSpan).setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                if (pressedSpan instanceof TouchableSpan) {
                    ((TouchableSpan) pressedSpan).setPressed(false);
                }
                // On ACTION_UP the superclass looks up the link at the touch point and runs its
                // click.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
            if (widget instanceof LinkTouchTextView) {
                ((LinkTouchTextView) widget).setNeedInterceptTouch(false);
            }
        }
        // Every event is consumed, including touches that hit no link.
        return true;
    }
}
