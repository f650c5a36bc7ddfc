/*
 * Plugs StrikeThroughSpan into NormalStyle, whose toggling calls createSpan each time it needs a
 * new strike-through range.
 */
package cn.com.midelio.supertextlib.edit.style;

import cn.com.midelio.supertextlib.edit.span.StrikeThroughSpan;

/**
 * StrikeThrough style
 */

public class StrikeThroughStyle extends NormalStyle<StrikeThroughSpan> {

    @Override
    protected StrikeThroughSpan createSpan() {
        return new StrikeThroughSpan();
    }
}
