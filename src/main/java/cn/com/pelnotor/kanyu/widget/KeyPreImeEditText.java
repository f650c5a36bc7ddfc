/*
 * Extends PasteFormatEditText so that a back key, seen before the input method handles it,
 * notifies HideSoftInputListener; normal pre-IME handling then continues.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class KeyPreImeEditText extends PasteFormatEditText {
    public KeyPreImeEditText(Context context) {
        super(context);
    }

    public KeyPreImeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPreImeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // There is no action check, so both the press and the release of one back key call the
        // listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && hideSoftInputListener != null) {
            hideSoftInputListener.onHideSoftInput();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private HideSoftInputListener hideSoftInputListener;

    public void setHideSoftInputListener(HideSoftInputListener hideSoftInputListener) {
        this.hideSoftInputListener = hideSoftInputListener;
    }

    public interface HideSoftInputListener {
        void onHideSoftInput();
    }
}
