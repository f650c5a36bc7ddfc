/*
 * Gives grid items offsets so the gaps between columns come out equal. The column is the adapter
 * position modulo spanCount, and integer division drops remainders when spacing is not a multiple
 * of spanCount.
 */
package cn.com.pelnotor.kanyu.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分隔线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position
        int position = parent.getChildAdapterPosition(view);
        // item column
        int column = position % spanCount;

        // With edges, e.g. spanCount 3 and spacing 30, the columns get left/right offsets of
        // 30/10, 20/20 and 10/30, so every gap and both outer edges are 30 wide. Only the first
        // row gets a top offset, and every row gets a bottom offset.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)

            outRect.left = spacing - column * spacing / spanCount;

            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0. Only rows after the first
            // get a top gap, and there is no bottom offset.
            outRect.left = column * spacing / spanCount;

            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
