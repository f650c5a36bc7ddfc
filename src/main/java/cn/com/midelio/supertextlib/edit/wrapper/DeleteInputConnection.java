/*
 * Wraps the editor's real input connection and offers each backspace to one listener before
 * passing it on. If the listener returns true, the key is consumed; if it returns false, the
 * target deletes as usual.
 */
package cn.com.midelio.supertextlib.edit.wrapper;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection that reports backspace, whether the keyboard sends it as a DEL key event or as
 * a one-character delete before the cursor. A listener that handles it stops it from reaching the
 * text.
 */
public class DeleteInputConnection extends InputConnectionWrapper {

    public interface BackspaceListener {
        /**
         * @return true when the backspace was handled and must not delete text
         */
        boolean onBackspace();
    }

    private BackspaceListener backspaceListener;

    public DeleteInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.backspaceListener = backspaceListener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down is offered, and the matching key-up still reaches the target, so one press
        // is reported once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a delete of exactly one character before the cursor, with nothing after it, counts
        // as a backspace; larger deletes pass straight through.
        if (beforeLength == 1 && afterLength == 0 && backspaceListener != null && backspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
