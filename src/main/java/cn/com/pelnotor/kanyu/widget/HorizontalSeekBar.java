/*
 * Draws a slider thumb bitmap over a short rounded bar at a position derived from progress out of
 * maxProgress, and lets the user drag it. Drawing always recomputes the thumb x from progress,
 * while touch moves compute progress from the finger x, so a drag snaps the thumb to whole
 * progress steps. The listener gets onSlideStart on touch down, onSlideProgress on each move and
 * onSlideEnd on release. The thumb bitmap is recycled on detach and loaded again on reattach.
 */
package cn.com.pelnotor.kanyu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.BitmapUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;

public class HorizontalSeekBar extends View {
    private int maxProgress = 100;
    private int progress = 50;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private int thumbCenterX;
    /**
     * -1 means no size has been seen yet, so onSizeChanged sets the starting center only the first
     * time.
     */
    private int centerY = -1;
    private RectF thumbRect;
    protected Bitmap thumb;
    private int thumbHeight;
    private int thumbWidth;
    /**
     * Bar thickness in dp; innerProgressWidthPx holds the pixel value used for drawing.
     */
    private int innerProgressWidth = 4;
    private int innerProgressWidthPx;

    private int unSelectColor = 0xCC888888;
    private int selectColor = 0xAA0980ED;
    private Context context;
    /**
     * At 0, progress maps left to right. onDraw reverses the mapping for any other value, while
     * onTouchEvent reverses it only for 1.
     */
    private int orientation;
    private float touchX;
    private float touchY;
    private SlideChangeListener listener;
    private boolean dragging;
    private int thumbResId;


    public HorizontalSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HorizontalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Keeps the whole thumb inside the view, e.g. a thumb 40 wide in a view 240 wide limits the
     * center to 20..220.
     */
    private void clampThumbCenter() {
        if (thumbCenterX <= thumbWidth / 2)
            thumbCenterX = thumbWidth / 2;
        else if (thumbCenterX >= viewWidth - thumbWidth / 2)
            thumbCenterX = viewWidth - thumbWidth / 2;
    }

    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        paint = new Paint();
        thumbResId = R.drawable.ic_add_circle_outline;
        // The bitmap's size sets thumbWidth and thumbHeight, which every position formula depends
        // on.
        thumb = BitmapUtils.getBitmap(getContext(), thumbResId);
        thumbHeight = thumb.getHeight();
        thumbWidth = thumb.getWidth();
        thumbRect = new RectF(0, 0, thumbWidth, thumbHeight);
        innerProgressWidthPx = ScreenUtil.dp2px(context, innerProgressWidth);
    }

    private boolean isThumbTouched(MotionEvent motionEvent) {
        return motionEvent.getX() >= viewWidth / 2 - thumbWidth / 2
                && motionEvent.getX() <= viewWidth / 2 + thumbWidth / 2
                && motionEvent.getY() >= centerY - thumbHeight / 2
                && motionEvent.getY() <= centerY + thumbHeight / 2;
    }

    public void setThumbSizeDp(int thumbHeightDp, int thumbWidthDp) {
        setThumbSizePx(ScreenUtil.dp2px(context, thumbHeightDp), ScreenUtil.dp2px(context, thumbWidthDp));
    }

    public void setThumbSizePx(int thumbHeightPx, int thumbWidthPx) {
        this.thumbHeight = thumbHeightPx;
        this.thumbWidth = thumbWidthPx;
        thumbRect.set(0, 0, thumbHeightPx, thumbWidthPx);
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow recycles the bitmap, so it is decoded again here with the same
        // loader that produced it: BitmapUtils for the default drawable, BitmapFactory for one set
        // through setThumb.
        if (thumb != null && thumb.isRecycled()) {
            thumb = thumbResId == R.drawable.ic_add_circle_outline
                    ? BitmapUtils.getBitmap(getContext(), thumbResId)
                    : BitmapFactory.decodeResource(getResources(), thumbResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (thumb != null) {
            thumb.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == 0) {
            // Example: thumb 40, width 240, max 100 and progress 50 give 20 + 50*200/100 = 120;
            // reversed, progress 25 gives 20 + 75*200/100 = 170. The product and the division use
            // integer arithmetic.
            thumbCenterX = (int) (thumbWidth * 0.5f + progress * (viewWidth - thumbWidth) / maxProgress);
        } else {
            thumbCenterX = (int) (thumbWidth * 0.5f + (maxProgress - progress) * (viewWidth - thumbWidth) / maxProgress);
        }
        paint.setColor(orientation == 0 ? unSelectColor : selectColor);
        // The rounded bar spans only the thumb's width around its center and is drawn first, so
        // the thumb covers it. Its color is unSelectColor at orientation 0 and selectColor
        // otherwise.
        canvas.drawRoundRect(new RectF(thumbCenterX - thumbWidth / 2, viewHeight / 2 - innerProgressWidthPx / 2, thumbCenterX + thumbWidth / 2, viewHeight / 2 + innerProgressWidthPx / 2), innerProgressWidthPx / 2, innerProgressWidthPx / 2, paint);
        paint.setColor(selectColor);
        // The bitmap is scaled into a thumbWidth by thumbHeight box centered on the thumb x and
        // the view's vertical middle.
        canvas.drawBitmap(thumb, null, new RectF(thumbCenterX - thumbWidth / 2, viewHeight / 2 - thumbHeight / 2, thumbCenterX + thumbWidth / 2, viewHeight / 2 + thumbHeight / 2), paint);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        if (centerY == -1) {
            thumbCenterX = viewWidth / 2;
            centerY = viewHeight / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts on any touch down in the view, not only on the thumb.
                dragging = true;
                if (listener != null) {
                    listener.onSlideStart(this, progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbCenterX = (int) event.getX();
                    clampThumbCenter();
                    // The inverse of the onDraw mapping, e.g. x 170 with thumb 40 and width 240
                    // gives 100*150/200 = 75, or 25 when orientation is 1.
                    progress = (int) (maxProgress * (thumbCenterX - thumbWidth * 0.5) / (viewWidth - thumbWidth));
                    if (orientation == 1) {
                        progress = maxProgress - progress;
                    }
                    touchX = event.getX();
                    touchY = event.getY();
                    if (listener != null) {
                        listener.onSlideProgress(this, progress);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (listener != null) {
                        listener.onSlideEnd(this, progress);
                    }
                }
                dragging = false;
                break;
        }
        // Returning true for every event keeps the whole gesture, including its moves and the
        // final up, coming to this view.
        return true;
    }

    /**
     * Does not redraw; the new maximum applies at the next draw or move.
     */
    public void setMaxProgress(int max) {
        this.maxProgress = max;
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setProgress(int progress) {
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
        }
        // progress is stored without clamping to 0..maxProgress, and onDraw uses it as given.
        this.progress = progress;
        invalidate();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * Replaces the bitmap with a decoded resource and resets the size from it, which overrides any
     * size set through setThumbSizePx.
     */
    public void setThumb(int id) {
        thumbResId = id;
        thumb = BitmapFactory.decodeResource(getResources(), id);
        thumbHeight = thumb.getHeight();
        thumbWidth = thumb.getWidth();
        thumbRect.set(0, 0, thumbWidth, thumbHeight);
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }

    public void setmInnerProgressWidth(int innerProgressWidth) {
        this.innerProgressWidth = innerProgressWidth;
        innerProgressWidthPx = ScreenUtil.dp2px(context, innerProgressWidth);
    }

    public void setmInnerProgressWidthPx(int innerProgressWidthPx) {
        this.innerProgressWidthPx = innerProgressWidthPx;
    }

    public interface SlideChangeListener {
        void onSlideStart(HorizontalSeekBar seekBar, int progress);

        void onSlideEnd(HorizontalSeekBar seekBar, int progress);

        void onSlideProgress(HorizontalSeekBar seekBar, int progress);
    }
}
