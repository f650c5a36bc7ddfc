package ptr.ptrview.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows each item as a zone: a gap of zoneSpace above it and, with the border on, a one-pixel
 * line along its top edge and another along its bottom edge.
 */
public class ZoneLineItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_HEIGHT = 1;

    private final Paint topPaint = new Paint();
    private final Paint bottomPaint = new Paint();
    private int zoneSpace;
    private boolean border = true;

    public void setTopLineColor(int color) {
        topPaint.setColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomPaint.setColor(color);
    }

    public void setZoneSpace(int zoneSpace, boolean border) {
        this.zoneSpace = zoneSpace;
        this.border = border;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!DecorationHelper.isDecorated(view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int line = border ? LINE_HEIGHT : 0;
        outRect.set(0, zoneSpace + line, 0, line);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!border) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!DecorationHelper.isDecorated(child)) {
                continue;
            }
            c.drawRect(child.getLeft(), child.getTop() - LINE_HEIGHT, child.getRight(), child.getTop(), topPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + LINE_HEIGHT, bottomPaint);
        }
    }
}
