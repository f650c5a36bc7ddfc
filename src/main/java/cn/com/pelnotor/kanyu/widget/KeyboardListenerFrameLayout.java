/*
 * Tracks keyboard visibility through its own height changes in onSizeChanged. While that flag is
 * set, the first touch down of a gesture asks the input method manager to hide the keyboard. The
 * flag changes only when this layout's height actually changes, so the window must resize for the
 * keyboard.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Root layout that notices the soft keyboard through its own height: a shrink of more than a
 * quarter of the screen means the keyboard is up. While it is up, a tap on the layout hides it,
 * unless setInterceptTouchEventEnable(false) was called.
 */
public class KeyboardListenerFrameLayout extends FrameLayout {

    private boolean interceptTouchEventEnable = true;
    private boolean keyboardShown;

    public KeyboardListenerFrameLayout(Context context) {
        super(context);
    }

    public KeyboardListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size after attach has an old height of 0, which gives no change to judge.
        if (oldh == 0) return;
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        // On a 2000 px tall display the threshold is 500, so a drop from 1800 to 1100 sets the
        // flag and a later rise of more than 500 clears it; smaller changes leave it as it was.
        if (oldh - h > threshold) {
            keyboardShown = true;
        } else if (h - oldh > threshold) {
            keyboardShown = false;
        }
    }

    public void setInterceptTouchEventEnable(boolean enable) {
        this.interceptTouchEventEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the hide, and super's result is still returned, so the touch
        // goes on to the children as usual.
        if (interceptTouchEventEnable && keyboardShown && ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token when the context is an Activity and a view has
        // focus; otherwise it uses this layout's own token.
        View focus = getContext() instanceof Activity ? ((Activity) getContext()).getCurrentFocus() : null;
        imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindowToken(), 0);
    }
}
