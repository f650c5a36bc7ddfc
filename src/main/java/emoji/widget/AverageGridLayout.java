/*
 * Lays out children in a grid of equal cells: the view's measured width and height are split
 * evenly by columnCount and rowCount, and each child sits in the cell named by the column and row
 * in its LayoutParams. onMeasure first takes the layout's own size, then measures each child
 * against an exact cell-sized spec. onLayout then places each child inside its cell according to
 * its gravity. Children past columnCount × rowCount are neither measured nor laid out. The counts
 * come from XML attributes or the setters, and the setters do not request a new layout themselves.
 */
package emoji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import emoji.R;

public class AverageGridLayout extends ViewGroup {

    private int columnCount = 0;
    private int rowCount = 1 ;

    public AverageGridLayout(Context context) {
        super(context);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AverageGridLayout);
        setColumnCount(ta.getInt(R.styleable.AverageGridLayout_columnCount, 0));
        // The defaults are 0 columns and 1 row, so a layout without columnCount takes the stacking
        // branch in onLayout.
        setRowCount(ta.getInt(R.styleable.AverageGridLayout_rowCount, 1));
        ta.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private void layoutChild(View child, int cellWidth, int cellHeight) {
        if (child == null) {
            return;
        }

        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Offsets count from the layout's own top-left, without padding or margins: with 100-pixel
        // cells, column 3 and row 1 give a cell starting at (300, 100).
        int gridLeft = lp.column * cellWidth;
        int gridTop = lp.row * cellHeight;
        int childLeft = gridLeft;
        int childTop = gridTop;

        // Gravity is matched by equality, not as bit flags; DEFAULT or any unlisted value leaves
        // the child at the cell's top-left.
        int gravity = lp.gravity;

        if (gravity == ChildGravity.BOTTOM ) {
            childTop += cellHeight - child.getMeasuredHeight();

        } else if (gravity == ChildGravity.RIGHT) {
            childLeft += cellWidth - child.getMeasuredWidth();

        } else if (gravity == ChildGravity.BOTTOM_RIGHT) {
            childTop += cellHeight - child.getMeasuredHeight();
            childLeft += cellWidth - child.getMeasuredWidth();

        } else if (gravity == ChildGravity.CENTER) {
            childTop += (cellHeight - child.getMeasuredHeight())/2;
            // An 80-pixel icon in a 100-pixel cell is shifted by 10 each way; integer division
            // rounds odd remainders down.
            childLeft += (cellWidth - child.getMeasuredWidth())/2;
        }

        child.layout(childLeft, childTop, childLeft
                + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        if (columnCount > 0 && rowCount > 0){
            // Only the first columns × rows children get a cell; for example, a 7 × 4 grid places
            // at most 28.
            int effectiveChildCount = Math.min(columnCount * rowCount, childCount);
            int cellWidth = getMeasuredWidth()/columnCount;
            int cellHeight = getMeasuredHeight()/rowCount;

            for (int i = 0; i < effectiveChildCount; i++){
                layoutChild(getChildAt(i), cellWidth, cellHeight);
            }

        } else {
            // With no columns or no rows, every child is stacked at the top-left at its measured
            // size.
            for (int i = 0; i < childCount; i++){
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);
        // A zero column or row count makes this 0, so no child is measured here.
        int effectiveChildCount = Math.min(columnCount * rowCount, getChildCount());

        for (int i = 0; i < effectiveChildCount; i++){
            View child = getChildAt(i);
            if (columnCount > 0 && rowCount > 0) {
                int cellWidth = getMeasuredWidth() / columnCount;
                int cellHeight = getMeasuredHeight() / rowCount;
                // The exact spec goes through getChildMeasureSpec with the child's LayoutParams,
                // so a fixed-size child keeps its size and a MATCH_PARENT child fills the cell
                // minus its margins.
                measureChildWithMargins(child,
                        MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), 0,
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY), 0
                );
            }
        }
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public AverageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public AverageGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public static class ChildGravity {
        public static final int DEFAULT = 0;
        public static final int BOTTOM = 1;
        public static final int RIGHT = 1 << 1;
        /**
         * Equals 3, that is, BOTTOM and RIGHT together.
         */
        public static final int BOTTOM_RIGHT = (1 << 1) | 1;
        public static final int CENTER = 1 << 2;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams{
        public static final int UNDEFINED = -1;
        private static final int COLUMN_NUMBER_ATTR = R.styleable.AverageGridLayout_Layout_columnNumber;
        private static final int ROW_NUMBER_ATTR = R.styleable.AverageGridLayout_Layout_rowNumber;
        private static final int GRAVITY_ATTR = R.styleable.AverageGridLayout_Layout_layoutGravity;

        /**
         * Params built in code start at UNDEFINED, while params read from XML default to cell 0,
         * 0.
         */
        public int column = UNDEFINED;
        public int row = UNDEFINED;
        public int gravity = 0;

        public LayoutParams(Context ctx, AttributeSet attrs){
            super(ctx, attrs);
            readAttributes(ctx, attrs);
        }

        private void readAttributes(Context ctx, AttributeSet attrs){
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.AverageGridLayout_Layout);
            column = a.getInt(COLUMN_NUMBER_ATTR, 0);
            row = a.getInt(ROW_NUMBER_ATTR, 0);
            gravity = a.getInt(GRAVITY_ATTR , 0);
            a.recycle();
        }

        public LayoutParams(int w, int h){
            super(w, h);
        }

        public LayoutParams(MarginLayoutParams source){
            super(source);
        }
    }
}
