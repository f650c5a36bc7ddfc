/*
 * Text view that puts a drawable, scaled to the text size, in front of its current text by means
 * of an image span.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import emoji.widget.EmojiTextView;

public class DrawableTextView extends EmojiTextView {
    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);

        drawable.setBounds(0, 0, (int) this.getTextSize(), (int) this.getTextSize());
        CenterVerticalImageSpan imgSpan = new CenterVerticalImageSpan(drawable);
        // Two spaces are prepended: the span replaces the first with the drawable and the second
        // leaves a gap before the text. Each call prepends again.
        SpannableString ss = new SpannableString("  " + getText());
        ss.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}
