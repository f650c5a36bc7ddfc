/*
 * Fixes the style to Typeface.ITALIC in the no-argument constructor, so every instance renders
 * italic text.
 */
package cn.com.midelio.supertextlib.edit.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Italic text. A class of its own so ItalicStyle finds only its own spans.
 */
public class ItalicStyleSpan extends StyleSpan {
    public ItalicStyleSpan() {
        super(Typeface.ITALIC);
    }
}
