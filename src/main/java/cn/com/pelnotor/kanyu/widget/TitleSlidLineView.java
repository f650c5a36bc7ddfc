/*
 * Lays its title children out in a row and draws a line under the child at the selected index,
 * after the children are drawn. Every child added, from XML or later, gets a click handler that
 * selects it. setSelectedPosition updates the children's selected flags and repaints the line.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * Row of title tabs (its children) with a line under the selected one. Tapping a title selects
 * it.
 */
public class TitleSlidLineView extends LinearLayout {

    private final Paint linePaint = new Paint();
    private final int lineHeight;
    /**
     * Starts at 0, so the first title is underlined before any selection even though it is not yet
     * marked selected.
     */
    private int selected;

    public TitleSlidLineView(Context context) {
        this(context, null);
    }

    public TitleSlidLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child already had.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, so it stays right after other titles are
                // added or removed.
                setSelectedPosition(indexOfChild(child));
            }
        });
    }

    public void setSelectedPosition(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View child = getChildAt(selected);
        if (child != null) {
            // Drawn after the children, so the 2 dp line sits over them. It spans the selected
            // child's left and right edges at the bottom; an index with no child draws nothing.
            canvas.drawRect(child.getLeft(), getHeight() - lineHeight, child.getRight(), getHeight(), linePaint);
        }
    }
}
