/*
 * Draws a bitmap drawable stretched into a circle inside an optional border ring, darkening it
 * while pressed. Each onDraw() rescales the bitmap to the inner size, masks it with a filled
 * circle on an offscreen layer, then strokes the border on top. The scaled bitmap stays in
 * cachedBitmap until the next draw or a detach recycles it. Touch events set the pressed flag that
 * onDraw() reads.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pelnotor.kanyu.R;

/**
 * 使用PorterDuffXfermode来实现的圆形控件
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * SRC_IN keeps source pixels only where the destination, the circle just drawn, is opaque,
     * which crops the bitmap to the circle.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private boolean pressed = false;
    private boolean filterable = true;
    /**
     * Set in the constructor; halves red, green and blue and leaves alpha unchanged, so the
     * pressed image is darker.
     */
    private ColorMatrixColorFilter pressedFilter;
    // 新Bitmap对象的缓存
    Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        //获取自定义属性的值
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        a.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);

        // Routes the attribute values through the setters so borderPaint gets its stroke width and
        // colour.
        setBorderWidth(borderWidth);
        setBorderColor(borderColor);

        setFocusable(true);
        // 设置过滤效果（使图片变暗）
        final float colorArray[] = {
                0.5f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.5f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.5f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix(colorArray);
        pressedFilter = new ColorMatrixColorFilter(cm);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()){
            cachedBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Only BitmapDrawable content can be masked here; any other drawable, or a view not yet
        // laid out, draws nothing.
        if (drawable == null || !(drawable instanceof BitmapDrawable) || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // reset Paint
        fillPaint.reset();
        // The bitmap replaces this colour inside the mask, so only its opacity matters.
        fillPaint.setColor(0xff424242);

        if (filterable) {
            // 判断是否按下状态
            fillPaint.setColorFilter(pressed ? pressedFilter : null);
        }
        fillPaint.setAntiAlias(true);
        // The previous frame's scaled bitmap is freed before a new one is made, so at most one is
        // held.
        if(cachedBitmap != null && !cachedBitmap.isRecycled()){
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        // 原始Bitmap的对象
        Bitmap originBitmap = ((BitmapDrawable) drawable).getBitmap();

        // 使用saveLayer复制一块画布,否则在使用SRC_IN时，背景会被弄成黑色;之后再绘制的图像将在顶层，所以先画圆再设置Xfermode来填充图像
        canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //绘制圆形
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() - borderWidth * 2) / 2, fillPaint);
        fillPaint.setXfermode(xfermode);

        // 新Bitmap的宽高
        float newBitmapWidth = (float) getWidth() - borderWidth * 2;
        float newBitmapHeight = (float) getHeight() - borderWidth * 2;
        // 原始Bitmap的宽高
        float originWidth = originBitmap.getWidth();
        float originHeight = originBitmap.getHeight();
        // 新旧Bitmap宽高的比例
        float targetWidth = newBitmapWidth / originWidth;
        // X and Y scale separately, so the image is stretched to fill: a 200x100 bitmap in a
        // 100x100 view with border 4 scales by 0.46 and 0.92 to 92x92.
        float targetHeight = newBitmapHeight / originHeight;

        Matrix matrix = new Matrix();
        // 设置放大缩小的比例(X方向和Y方向的单位向量分别放大),如果数值小于1也是可以的
        matrix.postScale(targetWidth, targetHeight);

        // 创建新的Bitmap对象
        Bitmap newBitmap = Bitmap.createBitmap(originBitmap,
                0, 0,
                originBitmap.getWidth(), originBitmap.getHeight(),
                matrix, true);
        //计算图像大小
        srcRect.set(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        //保证图像是放在画布的中心
        dstRect.set(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        try {
            //绘制图像
            canvas.drawBitmap(newBitmap, srcRect, dstRect, fillPaint);
        } catch (Exception ignored) {

        }

        // Restoring composites the masked layer onto the view before the border is drawn above it.
        canvas.restore();

        if (borderWidth > 0) {
            borderPaint.setAntiAlias(true);
            // A stroke is centred on its path: width 100 and border 4 give radius 48, covering 46
            // to 50, just outside the 46-radius image circle.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() - borderWidth) / 2, borderPaint);
        }

        // createBitmap may return the drawable's own bitmap, which must not be recycled later
        cachedBitmap = newBitmap != originBitmap ? newBitmap : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 按下状态
                if (filterable) {
                    // onDraw() reads this flag to choose the darkening filter.
                    pressed = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // No break after performClick(): the up case falls through to clear the pressed state,
            // the same as a cancel.
            case MotionEvent.ACTION_UP:
                // 抬起按钮时执行点击事件
                performClick();
            case MotionEvent.ACTION_CANCEL:
                // 取消状态
                if (filterable) {
                    pressed = false;
                    invalidate();
                }
                break;
        }

        // Every event is consumed, so this view also receives the rest of each gesture.
        return true;
    }

    public void setBorderColor(@ColorInt int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    //设置该图片是否有点击效果
    public void setFilterAble(boolean able) {
        // When false, onDraw() applies no colour filter and touches leave the pressed flag
        // unchanged.
        filterable = able;
    }
}
