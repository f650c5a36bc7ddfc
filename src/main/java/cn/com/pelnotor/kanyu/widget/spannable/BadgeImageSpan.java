/*
 * Draws an image resource as a square badge tinted with a chosen color inside text. The badge
 * takes up the width of one character of the spanned text.
 */
package cn.com.pelnotor.kanyu.widget.spannable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class BadgeImageSpan extends ImageSpan {
    /**
     * The side length in pixels of the square the drawable is drawn into. It stays 0 until setSize
     * is called, and a 0 size gives empty bounds.
     */
    private int size;
    private int color = Color.BLACK;

    public BadgeImageSpan(@NonNull Context context, int resourceId) {
        super(context,resourceId);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Drawable d = DrawableCompat.wrap(b);
        DrawableCompat.setTint(d, color);
        // The drawable is sized from this span's size, not from its intrinsic size or the width
        // that getSize reports.
        d.setBounds(0, 0, size, size);
        canvas.save();
        float transY = top;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The value top minus ascent is zero or more, so the badge moves down by twice that gap.
        // For example, top -30 and ascent -26 shift it down by 8 pixels.
        transY += ((fm.ascent - fm.top) * 2);
        canvas.translate(x,transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The advance is the measured width of the first spanned character only, so the span must
        // cover at least one character. The font metrics are left unchanged, so the line height is
        // unaffected.
        return (int) paint.measureText(text.subSequence(start,start+1).toString());
    }
}
