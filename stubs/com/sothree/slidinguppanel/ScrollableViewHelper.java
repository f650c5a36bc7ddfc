// Stand-in for SlidingUpPanelLayout's scroll probe (com.sothree.slidinguppanel.ScrollableViewHelper).
package com.sothree.slidinguppanel;

import android.view.View;

public class ScrollableViewHelper {

    /** How far the panel's scrollable view is scrolled; 0 means at its top. */
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        // isSlidingUp is ignored, unlike in the library's helper.
        return scrollableView == null ? 0 : scrollableView.getScrollY();
    }
}
