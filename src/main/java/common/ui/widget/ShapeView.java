/*
 * Draws one filled shape (circle, rectangle, oval or rounded rectangle) of a set size inside the
 * view, placed by a gravity value. The constructor chain reads the type, size, corner radii and a
 * ColorStateList from XML attributes. The setters change the same fields and call invalidate. The
 * paint color is taken from the color list for the current drawable state at init and again in
 * drawableStateChanged. onDraw works out the shape's center from gravity and the measured view
 * size, then draws.
 */
package common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 基本形状封装类
 * <p>
 * 提供基本的圆形、矩形的绘制封装类
 */

public class ShapeView extends View {

    public static final int TYPE_CIRCLE = 1;//圆形
    public static final int TYPE_RECT = 2;//矩形
    public static final int TYPE_OVAL = 3;//椭圆
    public static final int TYPE_ROUND_RECT = 4;//圆角矩形

    /**
     * Holds one of the TYPE_ constants; any other value falls through to the circle branch in
     * onDraw.
     */
    private int type;
    /**
     * Shape size in pixels, separate from the view's measured size; onDraw does not clamp the
     * shape to the view.
     */
    private float shapeWidth;
    private float shapeHeight;
    private float roundRectRadiusX;//圆角矩形的x方向圆角半径
    private float roundRectRadiusY;//圆角矩形的y方向圆角半径
    /**
     * Only setGravity changes this and no XML attribute feeds it, so every view starts centered.
     */
    private int gravity = Gravity.CENTER;

    private ColorStateList shapeColor;
    private Paint paint;
    private Rect bounds = new Rect();
    private RectF shapeRect = new RectF();

    /**
     * Last color given to paint, kept so updateColorState can skip a redraw when a state change
     * leaves the color the same.
     */
    private int currentColor;


    @Retention(RetentionPolicy.SOURCE)
    private @interface Type {

    }

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShapeView);
        type = typedArray.getInt(R.styleable.ShapeView_sv_type, TYPE_CIRCLE);
        // getDimension returns pixels, and the 10 and 2 defaults are raw pixels, not dp.
        shapeWidth = typedArray.getDimension(R.styleable.ShapeView_sv_shape_width, 10.0f);
        shapeHeight = typedArray.getDimension(R.styleable.ShapeView_sv_shape_height, 10.0f);
        roundRectRadiusX = typedArray.getDimension(R.styleable.ShapeView_sv_shape_round_rect_radiusX, 2.0f);
        roundRectRadiusY = typedArray.getDimension(R.styleable.ShapeView_sv_shape_round_rect_radiusY, 2.0f);
        shapeColor = typedArray.getColorStateList(R.styleable.ShapeView_sv_shape_color);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        if (shapeColor != null) {
            // getColorForState returns 0 when no entry matches. Without sv_shape_color the paint
            // keeps Paint's default black.
            currentColor = shapeColor.getColorForState(getDrawableState(), 0);
            paint.setColor(currentColor);
        }
        invalidate();
    }

    private void updateColorState() {
        // Callers check shapeColor for null first, since it is used here without a check.
        int colorForState = shapeColor.getColorForState(getDrawableState(), 0);
        if (colorForState != currentColor) {
            currentColor = colorForState;
            paint.setColor(currentColor);
            invalidate();
        }
    }

    public void setRoundRectRadius(float radiusX, float radiusY) {
        this.roundRectRadiusX = radiusX;
        this.roundRectRadiusY = radiusY;
        invalidate();
    }

    /**
     * Sizes are pixels. This only redraws, so the view's measured size does not follow the new
     * shape size.
     */
    public void setShapeSize(int width, int height) {
        this.shapeWidth = width;
        this.shapeHeight = height;
        invalidate();
    }

    /**
     * 当状态发生改变时，设置形状颜色
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful list can change color with state, so a plain single-color list skips the
        // lookup.
        if (shapeColor != null && shapeColor.isStateful()) {
            updateColorState();
        }
    }

    public int getGravity() {
        return gravity;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasWidth = getMeasuredWidth();
        int canvasHeight = getMeasuredHeight();

        //根据gravity计算形状中心点
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left;
        // Finds the horizontal center. For example, in a 100x40 view with a 10x10 shape, RIGHT
        // gives 100 - 5 = 95, CENTER_HORIZONTAL gives 50, and LEFT or any other value gives 5.
        switch (horizontalGravity) {
            case Gravity.CENTER_HORIZONTAL: {
                // Integer division, so an odd width rounds down: width 101 gives 50.
                left = canvasWidth / 2;
                break;
            }
            case Gravity.RIGHT: {
                left = canvasWidth - shapeWidth / 2.0f;
                break;
            }
            case Gravity.LEFT:
            default: {
                left = shapeWidth / 2.0f;
            }
        }

        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top;
        // Same scheme vertically: in a 40-high view with a 10-high shape, BOTTOM gives 35,
        // CENTER_VERTICAL gives 20, and TOP or any other value gives 5.
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL: {
                top = canvasHeight / 2;
                break;
            }
            case Gravity.BOTTOM: {
                top = canvasHeight - shapeHeight / 2.0f;
                break;
            }
            case Gravity.TOP:
            default: {
                top = shapeHeight / 2.0f;
            }
        }

        // Rectangle centered on (left, top); with RIGHT|BOTTOM in the example above it is (90, 30,
        // 100, 40).
        shapeRect.set(left - shapeWidth / 2.0f, top - shapeHeight / 2.0f, left + shapeWidth / 2.0f, top + shapeHeight / 2.0f);
        // bounds is the rounded integer copy that only drawRect uses; the oval and rounded
        // rectangle use the float rectangle.
        shapeRect.round(bounds);
        if (type == TYPE_RECT) {
            canvas.drawRect(bounds, paint);
        } else if (type == TYPE_OVAL) {
            canvas.drawOval(shapeRect, paint);
        } else if (type == TYPE_ROUND_RECT) {
            canvas.drawRoundRect(shapeRect, roundRectRadiusX, roundRectRadiusY, paint);
        } else {
            // The radius is the smaller half-dimension around the computed center, so a 20x10
            // shape gives radius 5.
            float radius = Math.min(shapeWidth / 2.0f, shapeHeight / 2.0f);
            canvas.drawCircle(left, top, radius, paint);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * Passing null skips updateColorState, so the paint keeps its last color.
     */
    public void setShapeColor(ColorStateList colorStateList) {
        this.shapeColor = colorStateList;
        if (shapeColor != null) {
            updateColorState();
        }
        invalidate();
    }

    /**
     * Only stores the type and redraws; a value outside the constants draws a circle.
     */
    public void setType(@Type int type) {
        this.type = type;
        invalidate();
    }

}
