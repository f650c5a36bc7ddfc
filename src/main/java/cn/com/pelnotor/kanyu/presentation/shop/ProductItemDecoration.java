/*
 * Adds horizontal spacing between the two columns of the product grid by giving each cell an
 * offset on the side that faces the other column.
 */
package cn.com.pelnotor.kanyu.presentation.shop;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

class ProductItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    ProductItemDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Even adapter positions, the left column in a two-span grid, get spacing on the right and
        // odd ones get it on the left, so the gap between columns is twice spacing. For example,
        // position 4 gets right = spacing and position 5 gets left = spacing.
        if (position % 2 == 0) {
            outRect.right = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
