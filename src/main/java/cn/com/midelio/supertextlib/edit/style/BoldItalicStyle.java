/*
 * Supplies BoldItalicSpan instances so that the shared toggling in NormalStyle can apply bold
 * italic.
 */
package cn.com.midelio.supertextlib.edit.style;

import cn.com.midelio.supertextlib.edit.span.BoldItalicSpan;

/**
 * Bold italic style
 */
public class BoldItalicStyle extends NormalStyle<BoldItalicSpan> {


    @Override
    protected BoldItalicSpan createSpan() {
        return new BoldItalicSpan();
    }
}
