/*
 * Emoji-aware edit text: after every change, the changed range is passed to EmojiHandler with the
 * icon size and alignment read from the EmojiView attributes, and insertText and deleteBackward
 * let an emoji keyboard type and delete through it.
 */
package emoji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import emoji.R;

public class EmojiEditText extends AppCompatEditText {

    private int emojiconSize;
    private int iconAlignment;
    private int defaultTextSize;
    private void readAttributes(AttributeSet attrs) {
        // Without attrs, emojiconSize and iconAlignment stay 0.
        defaultTextSize = (int) getTextSize();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiView);
            emojiconSize = (int) ta.getDimension(R.styleable.EmojiView_iconSize, getTextSize());
            iconAlignment = ta.getInt(R.styleable.EmojiView_iconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
            ta.recycle();
        }
        // Re-setting the text runs onTextChanged over any text already present, using the size
        // just read.
        setText(getText());
    }

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only start..start + lengthAfter is passed, so only newly inserted text is handed to
        // EmojiHandler.
        EmojiHandler.addEmojis(getContext() , getText(), start, start + lengthAfter, emojiconSize, iconAlignment, defaultTextSize);
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // Rescans the whole text so existing emoji take the new size.
        EmojiHandler.addAllEmojis(getContext() , getText(), emojiconSize, iconAlignment, defaultTextSize);
    }

    public void insertText(String emoji) {
        if (TextUtils.isEmpty(emoji)) return;

        int start = getSelectionStart();
        int end = getSelectionEnd();

        if (start < 0) {
            append(emoji);
        } else {
            // The selection ends may be reversed, so min and max order them; a negative start
            // means there is no cursor, and the emoji is appended.
            getText().replace(Math.min(start, end), Math.max(start, end),
                    emoji, 0, emoji.length());
        }
    }

    public void deleteBackward() {
        // Sends a DEL key-down with soft-keyboard flags, so the view handles it like a keyboard
        // backspace.
        dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }


}
