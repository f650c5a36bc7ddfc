/*
 * Extends EmojiTextView so that touches on a URLSpan are consumed and other touches are consumed
 * only on request.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import emoji.widget.EmojiTextView;

public class LinkTouchTextView extends EmojiTextView {

    private boolean needInterceptTouch = false;

    /**
     * Both scroll methods do nothing, so the text never scrolls inside its bounds, even when touch
     * handling asks it to.
     */
    @Override
    public void scrollTo(int x, int y) {
    }

    @Override
    public void scrollBy(int dx, int dy) {
    }

    public LinkTouchTextView(Context context) {
        super(context);
    }

    public LinkTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // touch事件监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the text view's normal touch and link handling still happens.
        super.onTouchEvent(event);
        SpannableString spanned = new SpannableString(getText());
        // Only spans inside the current selection are checked, so a link counts only when the
        // selection covers it after super's handling.
        ClickableSpan[] links = spanned.getSpans(getSelectionStart(), getSelectionEnd(), ClickableSpan.class);
        for (ClickableSpan link : links) {
            if (link instanceof URLSpan) {
                return true;
            }
        }
        // Returning false lets the touch go on to parent views, such as a clickable list item.
        return needInterceptTouch;
    }

    public void setNeedInterceptTouch(boolean needInterceptTouch) {
        this.needInterceptTouch = needInterceptTouch;
    }
}
