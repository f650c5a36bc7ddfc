/*
 * An image view that clips its drawing to a rounded rectangle the size of the view. The radius is
 * kept in pixels, converted from dp with the display density at construction and in setCorner.
 * onDraw rebuilds the clip path on every draw, so size changes need no extra handling.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded rectangle. The corner radius is in dp, DEFAULT_CORNER_DP unless
 * setCorner changes it.
 */
public class RoundRectImageView extends AppCompatImageView {

    private static final int DEFAULT_CORNER_DP = 5;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Already multiplied by density; for example, the 5 dp default is 15 px at density 3.
     */
    private float cornerPx;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerPx = DEFAULT_CORNER_DP * getResources().getDisplayMetrics().density;
    }

    /**
     * Corner radius in dp.
     */
    public void setCorner(float cornerDp) {
        cornerPx = cornerDp * getResources().getDisplayMetrics().density;
        // Redraws so the new radius takes effect at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, cornerPx, cornerPx, Path.Direction.CW);
        // save and restore bracket the clip, so it affects only what super.onDraw draws and not
        // later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
