/*
 * Plugs ItalicStyleSpan into NormalStyle, which calls createSpan whenever it needs a new italic
 * range.
 */
package cn.com.midelio.supertextlib.edit.style;

import cn.com.midelio.supertextlib.edit.span.ItalicStyleSpan;

/**
 * Italic style
 */
public class ItalicStyle extends NormalStyle<ItalicStyleSpan> {

    @Override
    protected ItalicStyleSpan createSpan() {
        return new ItalicStyleSpan();
    }
}
