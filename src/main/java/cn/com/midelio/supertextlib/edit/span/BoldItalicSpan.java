/*
 * Passes Typeface.BOLD_ITALIC to StyleSpan in its only constructor, so every instance renders bold
 * italic without the caller choosing a style.
 */
package cn.com.midelio.supertextlib.edit.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold italic text. A class of its own so BoldItalicStyle finds only its own spans.
 */
public class BoldItalicSpan extends StyleSpan {
    public BoldItalicSpan() {
        super(Typeface.BOLD_ITALIC);
    }
}
