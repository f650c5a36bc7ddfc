/*
 * Custom-drawn toggle holding a single boolean. onDraw paints the track and knob from it, and
 * setChecked stores it and invalidates. A click flips the value through setChecked, then passes
 * the new value to the listener.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.R;

/**
 * On/off slide switch of the settings screens: a rounded track with a white knob at the left
 * (off) or right (on). A tap flips it and reports the new state; setChecked does not report.
 */
public class WiperSwitch extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Resolved once from the app's main colour resource; the off track uses a fixed light grey.
     */
    private final int onColor;
    private boolean checked;
    private SlideButtonOnCheckedListener listener;

    public WiperSwitch(Context context) {
        this(context, null);
    }

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.main_color);
        knobPaint.setColor(Color.WHITE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state changes before the listener runs, so isChecked inside the callback
                // already returns the new value.
                setChecked(!checked);
                if (listener != null) {
                    listener.onChecked(checked);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 28 dp; resolveSize lets an exact or smaller parent spec win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        trackPaint.setColor(checked ? onColor : Color.parseColor("#DDDDDD"));
        rect.set(0, 0, w, h);
        // A corner radius of half the height rounds both ends fully, giving a pill shape.
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        // The knob is inset 2 dp from the track edge. Example at density 2 with a 100 by 56 px
        // view: radius 24, centre x 28 when off or 72 when on.
        float radius = h / 2 - 2 * getResources().getDisplayMetrics().density;
        float cx = checked ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, radius, knobPaint);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Only redraws; the listener is never called from here.
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.listener = listener;
    }

    public interface SlideButtonOnCheckedListener {
        void onChecked(boolean checked);
    }
}
