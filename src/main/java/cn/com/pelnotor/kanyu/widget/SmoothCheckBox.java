/*
 * Draws a round check box itself and keeps its state in one boolean. A click toggles through
 * setChecked, which repaints and notifies the listener only when the state really changes. The
 * paints are set up once in the constructor from the screen density, and the tick path is rebuilt
 * on each checked draw from the current size.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A tap toggles it and tells the OnCheckedChangeListener.
 */
public class SmoothCheckBox extends View implements Checkable {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /**
     * Starts false, so a new box draws the grey ring.
     */
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are given in dp (1.5 dp for the ring, 2 dp for the tick) and converted to
        // pixels with this density.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(Color.parseColor("#DFDFDF"));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 20 dp square. resolveSize keeps that under AT_MOST unless the limit is
        // smaller, and takes the given size under EXACTLY, so width and height can end up
        // different.
        int defaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the shorter half minus a full ring stroke, so the stroke stays inside the
        // view. E.g. a 40 px box with a 3 px stroke gets radius 17.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (checked) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            tickPath.reset();
            // The tick scales with the radius. With radius 17 and centre (20, 20) it runs from
            // (11.5, 20) down to (18.3, 26.8) and up to (28.5, 14.05).
            tickPath.moveTo(cx - radius * 0.5f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.4f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.35f);
            canvas.drawPath(tickPath, tickPaint);
        } else {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // A repeat of the current value returns at once, so there is no repaint and no listener
        // call.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        // The field is already updated here, so isChecked() inside the listener returns the new
        // state.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
