/*
 * Replaces the spanned text with a rounded rectangle of the background color, with the text drawn
 * on top in its own color. getSize measures the text plus radiusX padding on each side and caches
 * the result. draw then uses that cached width, so measuring must happen before drawing.
 */
package cn.com.pelnotor.kanyu.widget.spannable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int radiusX;
    private int radiusY;
    /**
     * Holds the width cached by the last getSize call. It is 0 before the first measurement, and
     * changes to radiusX show only after the span is measured again.
     */
    private int width;

    public RoundBackgroundColorSpan() {
        this(Color.WHITE, Color.BLACK, 20, 20);
    }

    public RoundBackgroundColorSpan(int backgroundColor, int textColor, int radiusX, int radiusY) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getRadiusX() {
        return radiusX;
    }

    public int getRadiusY() {
        return radiusY;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void draw(
            @NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        // The rectangle spans the font's ascent to descent around the baseline y. For example, y
        // 100 with ascent -24 and descent 6 covers 76 to 106.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent()), radiusX, radiusY, paint);
        paint.setColor(textColor);
        // Indenting the text by radiusX puts it inside the padding that getSize added on the left.
        canvas.drawText(text, start, end, x + radiusX, y, paint);
        // The original color is restored because the same paint is used to draw the surrounding
        // text.
        paint.setColor(oldColor);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setRadiusX(int radiusX) {
        this.radiusX = radiusX;
    }

    public void setRadiusY(int radiusY) {
        this.radiusY = radiusY;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // For example, text measuring 60 pixels with radiusX 20 gives a width of 100.
        width = (int) paint.measureText(text, start, end) + radiusX * 2;
        return width;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
