/*
 * Plugs BoldStyleSpan into NormalStyle's toggling logic by creating a fresh span for each marked
 * range.
 */
package cn.com.midelio.supertextlib.edit.style;

import cn.com.midelio.supertextlib.edit.span.BoldStyleSpan;

/**
 * Bold style
 */

public class BoldStyle extends NormalStyle<BoldStyleSpan>{

    @Override
    protected BoldStyleSpan createSpan() {
        return new BoldStyleSpan();
    }
}
