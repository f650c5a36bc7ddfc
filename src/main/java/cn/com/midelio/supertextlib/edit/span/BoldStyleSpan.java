/*
 * Fixes the style to Typeface.BOLD in the no-argument constructor, so every instance renders bold.
 */
package cn.com.midelio.supertextlib.edit.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold text. A class of its own so BoldStyle finds only its own spans.
 */
public class BoldStyleSpan extends StyleSpan {
    public BoldStyleSpan() {
        super(Typeface.BOLD);
    }
}
