/*
 * Plugs UnderLineSpan into NormalStyle so that the shared toggle logic can add underline ranges.
 */
package cn.com.midelio.supertextlib.edit.style;

import cn.com.midelio.supertextlib.edit.span.UnderLineSpan;

/**
 * UnderlineStyle
 */

public class UnderlineStyle extends NormalStyle<UnderLineSpan> {

    @Override
    protected UnderLineSpan createSpan() {
        return new UnderLineSpan();
    }
}
