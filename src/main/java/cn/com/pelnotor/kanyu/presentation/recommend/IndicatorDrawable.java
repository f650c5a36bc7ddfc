/*
 * Draws a rounded indicator bar along the bottom of an anchor view. Callers push a width, a span
 * value and an offset through moveTo or updateLayout, which store them and request a redraw. draw
 * then reads the anchor's current indicator bounds from its private fields by reflection and
 * shrinks them inward by the pushed values.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;

import java.lang.reflect.Field;

public class IndicatorDrawable extends Drawable {
    private View anchorView;
    private Paint paint;
    private int indicatorHeight;
    private int indicatorLeft = 0;
    private int indicatorWidth;
    private int offset;

    public IndicatorDrawable(View anchorView, Context context) {
        // Bar thickness comes from a dimension resource, and the bar is drawn flush with the
        // anchor's bottom edge.
        indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
        this.anchorView = anchorView;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#00C1F2"));
    }

    // Reads a private int field of the anchor view by reflection; 0 on failure
    private int getIntData(String name) {
        int data = 0;
        Field f = null;
        try {
            // getDeclaredField searches only the anchor's own runtime class, so the field must be
            // declared there rather than inherited.
            f = anchorView.getClass().getDeclaredField(name);
            f.setAccessible(true);

            Integer valueObj = (Integer) f.get(anchorView);
            data = valueObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void moveTo(int indicatorLeft, int indicatorWidth) {
        // Resets the offset to 0 while setting the other two values.
        updateLayout(indicatorLeft, indicatorWidth, 0);
    }

    public void updateLayout(int indicatorLeft, int indicatorWidth, int offset) {
        this.indicatorLeft = indicatorLeft;
        this.indicatorWidth = indicatorWidth;
        this.offset = offset;
        invalidateSelf();
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        int x = getIntData("mIndicatorLeft");
        int y = getIntData("mIndicatorRight");
        // A negative left edge or an empty range means there is nothing to draw yet.
        if (x < 0 || y <= x) {
            return;
        }
        // Both edges move in by (indicatorLeft - indicatorWidth) / 2, then left by offset: with
        // bounds 100..300, indicatorLeft 200 and indicatorWidth 40, the bar spans 180..220 before
        // the offset.
        RectF rect = new RectF(x + (indicatorLeft - indicatorWidth) / 2 - offset,
                anchorView.getHeight() - indicatorHeight,
                y - (indicatorLeft - indicatorWidth) / 2 - offset,
                anchorView.getHeight());
        canvas.drawRoundRect(rect, 10, 10, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
