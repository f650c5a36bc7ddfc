package ptr.ptrview.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a margin above the first data item and draws a line of lineHeight pixels at the bottom of
 * that margin, along the item's top edge.
 */
public class FirstItemMarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final int lineHeight;
    private final Paint paint = new Paint();

    public FirstItemMarginDecoration(int margin, int lineColor, int lineHeight) {
        this.margin = margin;
        this.lineHeight = lineHeight;
        paint.setColor(lineColor);
    }

    private boolean isFirstItem(View view, RecyclerView parent) {
        return DecorationHelper.isDecorated(view)
                && parent.getChildAdapterPosition(view) == DecorationHelper.firstItemPosition(parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, isFirstItem(view, parent) ? margin + lineHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isFirstItem(child, parent)) {
                int top = child.getTop() - lineHeight;
                c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
