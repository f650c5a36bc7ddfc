/*
 * Replaces the paste menu action with its own insertion of the first clipboard item as plain text,
 * and forwards every selection change to an optional listener. Other context menu actions go to
 * the superclass unchanged.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import emoji.widget.EmojiEditText;

/**
 * Edit text that pastes clipboard content as plain text, dropping the formatting copied from
 * other apps, and reports selection changes to an OnCursorChangedListener.
 */
public class PasteFormatEditText extends EmojiEditText {

    private OnCursorChangedListener onCursorChangedListener;

    public PasteFormatEditText(Context context) {
        super(context);
    }

    public PasteFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns the item into text, and toString drops any styling spans
                // before the text is inserted.
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                Editable editable = getText();
                // A selection of -1 is clamped to 0, and min and max order a backwards selection,
                // so the replace range never starts after it ends.
                int start = Math.max(getSelectionStart(), 0);
                int end = Math.max(getSelectionEnd(), 0);
                editable.replace(Math.min(start, end), Math.max(start, end), text.toString());
            }
            // Returns true even when the clipboard is empty, so the default paste never runs.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // With no listener set, selection changes are handled only by the superclass.
        if (onCursorChangedListener != null) {
            onCursorChangedListener.onCursorChanged(selStart, selEnd);
        }
    }

    public void setOnCursorChangedListener(OnCursorChangedListener listener) {
        this.onCursorChangedListener = listener;
    }

    public interface OnCursorChangedListener {
        void onCursorChanged(int start, int end);
    }
}
