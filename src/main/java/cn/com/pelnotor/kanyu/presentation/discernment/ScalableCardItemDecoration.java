/*
 * Adds leading space before the first item and trailing space after the last item of a
 * RecyclerView, so that those two cards can rest in the middle of the viewport. getItemOffsets
 * picks the edge items and the side to pad from the layout manager's scroll direction.
 * calculateEdgeOffset works out how large that space must be from the parent's size and the
 * child's size along that same axis. The child is measured on demand when layout has not measured
 * it yet.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ScalableCardItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Returns the gap that centres the child along the scroll axis. It reads the position itself
     * through getChildAdapterPosition, so only position 0 uses the leading formula; any other
     * value, NO_POSITION included, uses the trailing one. The parent's padding is not subtracted
     * from parentSize.
     */
    private int calculateEdgeOffset(RecyclerView parent, View view) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean isVerticalOri = lm.canScrollVertically();
        int adapterPosition = parent.getChildAdapterPosition(view);
        int parentWidth = parent.getMeasuredWidth();
        int parentHeight = parent.getMeasuredHeight();
        if (parentWidth == 0) {
            parentWidth = parent.getWidth();
        }
        if (parentHeight == 0) {
            parentHeight = parent.getHeight();
        }

        int parentSize = isVerticalOri ? parentHeight : parentWidth;
        int parentMiddle = parentSize / 2;
        int childSize = isVerticalOri ? view.getMeasuredHeight() : view.getMeasuredWidth();
        // A child that has not been laid out reports a measured size of 0. It is measured here
        // with specs built from its layout params and the parent's size and padding, so the offset
        // uses its real size and not 0.
        if (childSize == 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            view.measure(
                    RecyclerView.LayoutManager.getChildMeasureSpec(
                            parentWidth,
                            lm.getWidthMode(),
                            parent.getPaddingLeft() + parent.getPaddingRight(),
                            lp.width,
                            lm.canScrollHorizontally()
                    ),
                    RecyclerView.LayoutManager.getChildMeasureSpec(
                            parentHeight,
                            lm.getHeightMode(),
                            parent.getPaddingTop() + parent.getPaddingBottom(),
                            lp.height,
                            lm.canScrollVertically()
                    )
            );
            childSize = isVerticalOri ? view.getMeasuredHeight() : view.getMeasuredWidth();
        }
        // Leading gap: with parentSize 1080 and childSize 600, parentMiddle is 540 and the offset
        // is 540 - 300 = 240.
        int offset = parentMiddle - childSize / 2;
        if (adapterPosition != 0) {
            // Trailing gap is the space left after the leading gap plus the child. For 1080 and
            // 600 this is 1080 - (240 + 600) = 240. For a 601-wide child, 601 / 2 rounds down to
            // 300, so the leading gap is 240 and the trailing gap is 239.
            offset = parentSize - (offset + childSize);
        }
        return offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // While the adapter is changing, getAdapterPosition can return NO_POSITION, so the
        // position from the last layout is used in its place.
        int adapterPosition = holder.getAdapterPosition() == RecyclerView.NO_POSITION ? holder.getLayoutPosition() : holder.getAdapterPosition();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int maxPos = lm.getItemCount() - 1;
        // Middle items keep whatever outRect already holds. With a single item, position 0 is also
        // maxPos; the first branch wins, so it gets only the leading gap.
        if (adapterPosition != 0 && adapterPosition != maxPos) {
            return;
        }
        int offset = calculateEdgeOffset(parent, view);
        if (lm.canScrollVertically()) {
            if (adapterPosition == 0) {
                outRect.set(0, offset, 0, 0);
            } else if (adapterPosition == maxPos) {
                outRect.set(0, 0, 0, offset);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (adapterPosition == 0) {
                outRect.set(offset, 0, 0, 0);
            } else if (adapterPosition == maxPos) {
                outRect.set(0, 0, offset, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

}
