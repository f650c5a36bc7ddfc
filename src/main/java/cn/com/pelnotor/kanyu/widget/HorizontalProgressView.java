/*
 * A TextView that paints a filled bar from its left edge across a percentage of its width, drawn
 * over its normal text. setProgress treats its value as a percentage and redraws. fadeOut fades
 * the view to transparent over 300 ms while pushing the bar toward full, then sets the view to
 * GONE. The bar color is the text color read when the view is built.
 */
package cn.com.pelnotor.kanyu.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class HorizontalProgressView extends TextView {
    private float progress;
    private static final float MAX_PROGRESS = 100f;
    Paint paint;

    /**
     * Only the constructor with an AttributeSet exists, so the view is created by XML inflation or
     * with explicit attributes.
     */
    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getCurrentTextColor());
        paint.setAntiAlias(true);
    }

    public void fadeOut() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                // The animated value is the alpha, running from 1 to 0. Each frame moves the bar
                // from the last set progress by a share (1 - alpha) of the remaining gap, e.g. 60
                // at alpha 0.5 becomes 80, and alpha 0 always yields 100.
                float currentProgress = HorizontalProgressView.this.progress + (1 - progress) * (100 - HorizontalProgressView.this.progress);
                setProgress(currentProgress);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                HorizontalProgressView.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progressRight = (getWidth() * (progress / 100f));
        canvas.drawRect(0, 0, progressRight, getHeight(), paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
