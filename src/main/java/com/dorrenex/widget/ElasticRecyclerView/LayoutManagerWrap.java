/*
 * Extends LayoutManager and implements the drop and scroll-vector callbacks without supplying any
 * behaviour: it creates no layout params, ignores drops and reports no scroll vector.
 */
package com.dorrenex.widget.ElasticRecyclerView;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

final class LayoutManagerWrap extends RecyclerView.LayoutManager implements ItemTouchHelper.ViewDropHandler, RecyclerView.SmoothScroller.ScrollVectorProvider
{
    private RecyclerView.LayoutManager wrappedLayoutManager;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams()
    {
        return null;
    }

    @Override
    public void prepareForDrop(View view, View target, int x, int y)
    {

    }


    @Override
    public PointF computeScrollVectorForPosition(int targetPosition)
    {
        // A null vector tells a smooth scroller that the direction cannot be computed.
        return null;
    }
}
