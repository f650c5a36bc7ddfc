/*
 * Draws its text twice, once with each paint, with each pass clipped to one side of a split point,
 * so part of the text shows the cover color and the rest the normal color. setProgress places the
 * split as a fraction of the width and redraws, and setDirection picks the end the cover grows
 * from. Both paints are built once in initAttrs from styled attributes and from the text size at
 * that moment.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.com.pelnotor.kanyu.R;

public class GradientColorText extends AppCompatTextView {
    private float progress = 0;
    private Paint normalPaint;
    private Paint progressPaint;
    private Direction direction = Direction.LEFT_TO_RIGHT;

    public GradientColorText(Context context) {
        this(context, null);
    }

    public GradientColorText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void drawClippedText(Canvas canvas, Paint paint, int clipLeft, int clipRigth) {
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the font's top-to-bottom box vertically; e.g. height 100, top -30 and bottom 8
        // give 50 + 19 - 8 = 61.
        int baseline = (getHeight()) / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        Rect r = new Rect();
        canvas.clipRect(clipLeft, 0, clipRigth, getHeight());
        paint.getTextBounds(getText().toString(), 0, length(), r);
        // Centers the text by its measured bounds, e.g. width 200 and text width 80 give x = 60.
        // The save/restore pair keeps this clip out of the other pass.
        int offest = getWidth() / 2 - r.width() / 2;
        canvas.drawText(getText().toString(), offest, baseline, paint);
        canvas.restore();
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(getTextSize());
        return paint;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorText);
        // Both colors fall back to the default text color, and only the cover paint can be made
        // bold.
        int defaultColor = getTextColors().getDefaultColor();
        int backgroundColor = typedArray.getColor(R.styleable.GradientColorText_gradient_normalColor, defaultColor);
        int progressColor = typedArray.getColor(R.styleable.GradientColorText_gradient_coverColor, defaultColor);
        boolean isBold = typedArray.getBoolean(R.styleable.GradientColorText_gradient_textBold, false);
        normalPaint = createPaint(backgroundColor);
        progressPaint = createPaint(progressColor);
        if (isBold) {
            progressPaint.setFakeBoldText(true);
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so these two passes are the only text drawing. Example:
        // width 200 and progress 0.25 give 50, so left-to-right covers 0..50 and right-to-left
        // covers 150..200.
        int progressLeft = (int) (getWidth() * progress);
        if (direction == Direction.LEFT_TO_RIGHT) {
            drawClippedText(canvas, progressPaint, 0, progressLeft);
            drawClippedText(canvas, normalPaint, progressLeft, getWidth());
        } else {
            drawClippedText(canvas, progressPaint, getWidth() - progressLeft, getWidth());
            drawClippedText(canvas, normalPaint, 0, getWidth() - progressLeft);
        }
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setProgress(float progress) {
        // An equal value returns without invalidating.
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public enum Direction {
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT,
    }
}
