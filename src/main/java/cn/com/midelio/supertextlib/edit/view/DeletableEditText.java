/*
 * EditText that hands the keyboard a DeleteInputConnection wrapping the connection the framework
 * creates, so a backspace listener can be attached. The wrapper is built once per view with a null
 * target. Each onCreateInputConnection call points it at the new framework connection and returns
 * the wrapper.
 */
package cn.com.midelio.supertextlib.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import cn.com.midelio.supertextlib.edit.wrapper.DeleteInputConnection;

public class DeletableEditText extends AppCompatEditText {

    private DeleteInputConnection myInputConnection;

    public DeletableEditText(Context context) {
        super(context);
        initInputConnection();
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInputConnection();
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInputConnection();
    }

    private void initInputConnection() {
        // Every constructor calls this, so setBackSpaceListener works even before any input
        // connection exists.
        myInputConnection = new DeleteInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        myInputConnection.setTarget(connection);
        return myInputConnection;
    }

    public void setBackSpaceListener(DeleteInputConnection.BackspaceListener backSpaceListener) {
        myInputConnection.setBackspaceListener(backSpaceListener);
    }
}
