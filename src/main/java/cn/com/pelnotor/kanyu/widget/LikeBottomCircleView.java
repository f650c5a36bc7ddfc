/*
 * Draws six thin filled pie slices in the main color inside an oval sized from the view's bounds;
 * LikeButton shows it briefly during its vote animation.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.pelnotor.kanyu.R;

public class LikeBottomCircleView extends View {

    private Paint paint;

    public LikeBottomCircleView(Context context) {
        this(context, null);
    }

    public LikeBottomCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        // This color is always replaced in onDraw before anything is painted.
        paint.setColor(0x000000);
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public LikeBottomCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(1);
        RectF oval = new RectF(getLeft(), getTop(), getWidth(), getHeight());
        paint.setColor(getResources().getColor(R.color.main_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The slices start at -92, -32, 28, 88, 148 and 208 degrees.
        int startangle = -92;
        //绘制六个小扇形，每个转过7度，间隔60度
        for (int i = 0; i < 6; i++) {
            canvas.drawArc(oval, startangle, 7, true, paint);
            startangle += 60;
        }
    }
}
