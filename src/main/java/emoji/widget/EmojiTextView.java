package emoji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import emoji.R;

/**
 * TextView that draws the emoji characters of its text (those EmojiUtil maps) as images, with the
 * same attributes as EmojiEditText.
 */
public class EmojiTextView extends AppCompatTextView {

    private int emojiconSize;
    private int iconAlignment = DynamicDrawableSpan.ALIGN_BASELINE;
    private int defaultTextSize;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        defaultTextSize = (int) getTextSize();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiView);
            emojiconSize = (int) ta.getDimension(R.styleable.EmojiView_iconSize, getTextSize());
            iconAlignment = ta.getInt(R.styleable.EmojiView_iconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
            ta.recycle();
        }
        // The super constructor set the text before the sizes were read; setting it again draws
        // its emoji at the right size.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int textSize = defaultTextSize > 0 ? defaultTextSize : (int) getTextSize();
            EmojiHandler.addAllEmojis(getContext(), builder, emojiconSize, iconAlignment, textSize);
            text = builder;
        }
        super.setText(text, type);
    }
}
