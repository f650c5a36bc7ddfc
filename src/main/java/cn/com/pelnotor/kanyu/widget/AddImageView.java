/*
 * Draws the add-picture cell: inflates its layout into itself, paints a light grey background, and
 * draws a centered plus sign in onDraw that scales with the view's shorter side.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.com.pelnotor.kanyu.databinding.ViewAddImageBinding;

/**
 * The "add a picture" cell of an image grid: a grey box with a plus sign drawn in its middle.
 */
public class AddImageView extends LinearLayout {

    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout directly to this view as its children.
        ViewAddImageBinding.inflate(LayoutInflater.from(context), this, true);
        plusPaint.setColor(Color.parseColor("#BBBBBB"));
        // Stroke width is 3 dp converted to pixels.
        plusPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        // A LinearLayout skips onDraw by default; without this the plus would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so any inflated child content appears on top
        // of the plus.
        super.onDraw(canvas);
        // The plus is a quarter of the shorter side long in each direction.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // E.g. a 200×100 view gives half = 12.5, so each arm of the plus spans 25 px, a quarter of
        // 100.
        float half = Math.min(getWidth(), getHeight()) / 8f;
        canvas.drawLine(cx - half, cy, cx + half, cy, plusPaint);
        canvas.drawLine(cx, cy - half, cx, cy + half, plusPaint);
    }
}
