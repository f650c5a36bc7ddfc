/*
 * Shows a bitmap through a scale-then-translate matrix built from imageScale and imageOffsetX/Y,
 * and draws a square crop box, cropRect, in view coordinates over it, with a whitened surround and
 * eight square handles. A touch down picks a drag mode by hit-testing the box. Each move event
 * then pans the image, moves the box, or hands the per-event delta to a corner or edge resize
 * helper. Those helpers keep the box square and refuse steps that would make it narrower than
 * minCropSize. Pinch gestures rescale the image about the view centre, and getCroppedBitmap
 * inverts the current matrix to map the box into bitmap pixels.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 自定义图片裁剪视图，支持双指缩放、拖动图片、框选区域缩放
 * 修改版，可以移动裁剪框，并且保持裁剪框内容为原图内容
 */
public class CropImageView extends ImageView {

    // 裁剪框大小
    private float cropBoxSize = 250;

    // 裁剪框控制点大小
    private float handleSize = 8;

    // 画笔
    private Paint handlePaint; // 角落点画笔
    private Paint strokePaint; // 裁剪框线条画笔

    // 当前拖动模式
    private enum DragMode {
        NONE,       // 无操作
        IMAGE,      // 拖动图像
        CROP_BOX,   // 移动裁剪框
        CORNER_TL,  // 左上角
        CORNER_TR,  // 右上角
        CORNER_BL,  // 左下角
        CORNER_BR,  // 右下角
        EDGE_TOP,   // 上边缘
        EDGE_BOTTOM,// 下边缘
        EDGE_LEFT,  // 左边缘
        EDGE_RIGHT  // 右边缘
    }

    /**
     * Chosen once per gesture on ACTION_DOWN and reset to NONE when a finger lifts, the gesture is
     * cancelled or a second finger lands; ACTION_MOVE dispatches on it, so NONE makes move events
     * do nothing.
     */
    private DragMode dragMode = DragMode.NONE;
    /**
     * Position of the previous touch event; ACTION_MOVE takes deltas against it and then
     * overwrites it, so every handler receives the movement since the last event, not since the
     * finger went down.
     */
    private float lastTouchX;
    private float lastTouchY;

    // 缩放手势感知器
    private ScaleGestureDetector scaleDetector;

    // 手势检测器
    private GestureDetector gestureDetector;

    // 保存原始图片
    private Bitmap originalBitmap;

    // 图片原始缩放
    private float imageScale = 1.0f;

    // 图片偏移
    private float imageOffsetX = 0;
    /**
     * With imageScale and imageOffsetX this defines the displayed image: bitmap pixel (x, y) lands
     * at view point (x * imageScale + imageOffsetX, y * imageScale + imageOffsetY), and
     * updateImageMatrix must run after any change for it to show.
     */
    private float imageOffsetY = 0;

    // 裁剪矩形
    private RectF cropRect;

    // 最小裁剪大小
    private float minCropSize = 150;

    /**
     * Read by initView to colour the outline and handle paints.
     */
    private int cropBoxColor=Color.BLUE;

    /**
     * White at alpha 180 of 255, laid over the whole view by drawOverlay so the area outside the
     * crop box looks washed out.
     */
    private Paint overlayPaint;

    public CropImageView(Context context) {
        super(context);
        initView();
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With the MATRIX scale type, ImageView draws with the matrix passed to setImageMatrix;
        // under other scale types updateImageMatrix would have no visible effect.
        setScaleType(ScaleType.MATRIX);

        // 线条画笔
        strokePaint = new Paint();
        strokePaint.setColor(cropBoxColor);
        strokePaint.setStrokeWidth(3f); // 设置线条宽度
        strokePaint.setStyle(Paint.Style.STROKE);

        // 角落点画笔
        handlePaint = new Paint();
        handlePaint.setColor(cropBoxColor);
        handlePaint.setStyle(Paint.Style.FILL);

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.WHITE);
        overlayPaint.setAlpha(180); // 设置透明度

        // Fed every touch event first in onTouchEvent; ScaleListener turns pinch gestures into
        // image zoom.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    /**
     * The crop box is created only on the first size change, so later layout changes keep the
     * user's box where it is while the image is re-fitted.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算裁剪框初始位置
        if (cropRect == null) {
            // Default side is 60% of the shorter view side but never below minCropSize: a 1080 x
            // 1920 view gives max(648, 150) = 648, placed at left 216, top 636 so it is centred.
            float available = Math.min(w, h);
            float size = Math.max(available * 0.6f, minCropSize); // 稍大一点的默认值
            cropBoxSize = size;
            float left = (w - size) / 2f;
            float top = (h - size) / 2f;
            cropRect = new RectF(left, top, left + size, top + size);
        }

        // 居中图像
        centerImage();
    }

    /**
     * Records the bitmap as originalBitmap before centring, because centerImage and the crop
     * methods read dimensions only from that field.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        originalBitmap = bitmap;
        centerImage();
    }

    /**
     * centerImage returns at once unless originalBitmap was set earlier, so a drawable or URI set
     * here is fitted using the dimensions of the last bitmap given to setImageBitmap or
     * setOriginalBitmap.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        centerImage();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        centerImage();
    }

    /**
     * 将图像居中
     */
    private void centerImage() {
        // Without a recorded bitmap there are no dimensions to fit, so the current scale and
        // offsets are left untouched.
        if (originalBitmap == null) return;

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        float bitmapWidth = originalBitmap.getWidth();
        float bitmapHeight = originalBitmap.getHeight();

        // 计算适合屏幕的缩放比例
        float scale = calculateFitScale();
        // Fits the whole bitmap and centres it: a 2000 x 1000 bitmap in a 1000 x 1000 view gets
        // scale min(0.5, 1.0) = 0.5, offsets (1000 - 1000) / 2 = 0 and (1000 - 500) / 2 = 250.
        imageScale = scale;

        // 计算居中偏移
        imageOffsetX = (viewWidth - bitmapWidth * scale) / 2;
        imageOffsetY = (viewHeight - bitmapHeight * scale) / 2;

        updateImageMatrix();
    }

    /**
     * 计算适合屏幕的缩放比例
     */
    private float calculateFitScale() {
        // Before layout the view size is 0; returning 1 avoids a zero scale, and onSizeChanged
        // calls centerImage again once real sizes exist.
        if (originalBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1.0f;
        }

        float scaleX = (float) getWidth() / originalBitmap.getWidth();
        float scaleY = (float) getHeight() / originalBitmap.getHeight();

        // 选择较小的缩放比例，确保整个图像都可见
        return Math.min(scaleX, scaleY);
    }

    /**
     * 更新图像矩阵
     */
    private void updateImageMatrix() {
        if (originalBitmap == null) return;

        // Scale is applied first and the translation after it, so offsets are in view pixels and
        // are not multiplied by imageScale; ScaleListener and the drag code rely on that.
        Matrix matrix = new Matrix();
        matrix.postScale(imageScale, imageScale);
        matrix.postTranslate(imageOffsetX, imageOffsetY);
        setImageMatrix(matrix);
    }

    /**
     * super draws the image through the matrix; the veil, outline and handles are then painted in
     * view coordinates, so they do not move when the image is panned or zoomed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (cropRect != null) {

            // The veil goes first so the outline and handles drawn afterwards sit on top of it
            // rather than being whitened.
            drawOverlay(canvas);
            // 直接绘制裁剪框
            canvas.drawRect(cropRect, strokePaint);

            // 绘制角落控制点
            drawHandles(canvas);
        }
    }

    /**
     * 绘制角落控制点
     */
    private void drawHandles(Canvas canvas) {
        // 左上角
        drawHandle(canvas, cropRect.left, cropRect.top, handleSize, handlePaint);
        // 右上角
        drawHandle(canvas, cropRect.right, cropRect.top, handleSize, handlePaint);
        // 左下角
        drawHandle(canvas, cropRect.left, cropRect.bottom, handleSize, handlePaint);
        // 右下角
        drawHandle(canvas, cropRect.right, cropRect.bottom, handleSize, handlePaint);

        // 上边中点
        float centerX = (cropRect.left + cropRect.right) / 2;
        float centerY = (cropRect.top + cropRect.bottom) / 2;
        drawHandle(canvas, centerX, cropRect.top, handleSize, handlePaint);

        // 下边中点
        drawHandle(canvas, centerX, cropRect.bottom, handleSize, handlePaint);

        // 左边中点
        drawHandle(canvas, cropRect.left, centerY, handleSize, handlePaint);

        // 右边中点
        drawHandle(canvas, cropRect.right, centerY, handleSize, handlePaint);
    }

    /**
     * 绘制单个控制点
     */
    private void drawHandle(Canvas canvas, float x, float y, float size, Paint paint) {
        // Draws a filled square of side 2 * size centred on (x, y); with handleSize 8 that is 16
        // px.
        canvas.drawRect(
                x - size,
                y - size,
                x + size,
                y + size,
                paint
        );
    }

    /**
     * Always returns true, so the view keeps receiving the whole gesture; the scale detector sees
     * each event before the drag logic.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理缩放手势
        scaleDetector.onTouchEvent(event);

        int action = event.getAction();
        int masked = action & MotionEvent.ACTION_MASK;

        // A second finger ends any drag; dragMode stays NONE until the next ACTION_DOWN, so going
        // back to one finger does not resume dragging.
        if (masked == MotionEvent.ACTION_POINTER_DOWN) {
            // 多点触控，忽略
            dragMode = DragMode.NONE;
            return true;
        }

        // 缩放进行中不处理拖动
        if (scaleDetector.isInProgress()) {
            // While a pinch is active, events only feed the scale detector and neither pan nor
            // resize.
            return true;
        }

        switch (masked) {
            // The hit test runs once here, so a drag keeps its mode even if the finger leaves the
            // handle or box it started on.
            case MotionEvent.ACTION_DOWN:
                // 记录首次按下的位置
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                // 确定拖动模式
                dragMode = getDragModeAt(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                float dy = event.getY() - lastTouchY;

                switch (dragMode) {
                    // Panning changes only the image offsets; cropRect stays fixed in view
                    // coordinates, so the box then covers a different part of the bitmap.
                    case IMAGE:
                        // 拖动图像
                        imageOffsetX += dx;
                        imageOffsetY += dy;
                        updateImageMatrix();
                        break;

                    case CROP_BOX:
                        // 移动整个裁剪框
                        moveCropBox(dx, dy);
                        invalidate();
                        break;

                    case CORNER_TL:
                        // 调整左上角
                        resizeTopLeft(dx, dy);
                        invalidate();
                        break;

                    case CORNER_TR:
                        // 调整右上角
                        resizeTopRight(dx, dy);
                        invalidate();
                        break;

                    case CORNER_BL:
                        // 调整左下角
                        resizeBottomLeft(dx, dy);
                        invalidate();
                        break;

                    case CORNER_BR:
                        // 调整右下角
                        resizeBottomRight(dx, dy);
                        invalidate();
                        break;

                    case EDGE_TOP:
                        // 调整上边缘
                        resizeTopEdge(dy);
                        invalidate();
                        break;

                    case EDGE_BOTTOM:
                        // 调整下边缘
                        resizeBottomEdge(dy);
                        invalidate();
                        break;

                    case EDGE_LEFT:
                        // 调整左边缘
                        resizeLeftEdge(dx);
                        invalidate();
                        break;

                    case EDGE_RIGHT:
                        // 调整右边缘
                        resizeRightEdge(dx);
                        invalidate();
                        break;
                }

                // 更新最后触摸位置
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;

            // POINTER_UP also stops the drag, even while another finger is still down.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DragMode.NONE;
                break;
        }

        return true;
    }

    /**
     * 获取指定坐标点应该使用的拖动模式
     */
    private DragMode getDragModeAt(float x, float y) {
        // Touch zones shrink with the box: 120 px at most, a quarter of the width for boxes under
        // 480 px, e.g. 37.5 px for a 150 px box, so corner and midpoint zones along one edge meet
        // only at their common boundary.
        final float THRESHOLD = cropRect == null ? 120 : Math.min(120, cropRect.width() / 4); // 控制点响应阈值

        if (cropRect == null) return DragMode.NONE;

        // 检查是否是控制点
        if (isNear(x, y, cropRect.left, cropRect.top, THRESHOLD)) {
            return DragMode.CORNER_TL; // 左上角
        } else if (isNear(x, y, cropRect.right, cropRect.top, THRESHOLD)) {
            return DragMode.CORNER_TR; // 右上角
        } else if (isNear(x, y, cropRect.left, cropRect.bottom, THRESHOLD)) {
            return DragMode.CORNER_BL; // 左下角
        } else if (isNear(x, y, cropRect.right, cropRect.bottom, THRESHOLD)) {
            return DragMode.CORNER_BR; // 右下角
        }

        // 检查是否是边框中点
        float centerX = (cropRect.left + cropRect.right) / 2;
        float centerY = (cropRect.top + cropRect.bottom) / 2;

        // Midpoints are tested only after all four corners, so on the shared boundary the corner
        // wins; zones reach outside the box too, so a touch just outside an edge still resizes.
        if (isNear(x, y, centerX, cropRect.top, THRESHOLD)) {
            return DragMode.EDGE_TOP; // 上边
        } else if (isNear(x, y, centerX, cropRect.bottom, THRESHOLD)) {
            return DragMode.EDGE_BOTTOM; // 下边
        } else if (isNear(x, y, cropRect.left, centerY, THRESHOLD)) {
            return DragMode.EDGE_LEFT; // 左边
        } else if (isNear(x, y, cropRect.right, centerY, THRESHOLD)) {
            return DragMode.EDGE_RIGHT; // 右边
        }

        // 检查是否在裁剪框内部
        if (x >= cropRect.left && x <= cropRect.right && y >= cropRect.top && y <= cropRect.bottom) {
            // Inside but clear of every handle zone moves the whole box; anything outside both the
            // box and the zones pans the image.
            return DragMode.CROP_BOX; // 移动整个裁剪框
        }

        // 如果都不是，则是移动整个图像
        return DragMode.IMAGE;
    }

    /**
     * 检查点是否在目标点附近
     */
    private boolean isNear(float x, float y, float targetX, float targetY, float threshold) {
        // Square hit zone of side 2 * threshold around the target, not a circle.
        return Math.abs(x - targetX) <= threshold && Math.abs(y - targetY) <= threshold;
    }

    /**
     * 移动裁剪框
     */
    private void moveCropBox(float dx, float dy) {
        // 确保裁剪框不会移出视图区域
        float newLeft = cropRect.left + dx;
        float newTop = cropRect.top + dy;

        // 约束在视图范围内
        newLeft = Math.max(0, Math.min(newLeft, getWidth() - cropRect.width()));
        // Clamps the top-left so the whole box stays inside the view at its current size; if the
        // box is larger than the view, Math.min goes negative and Math.max pins that edge at 0.
        newTop = Math.max(0, Math.min(newTop, getHeight() - cropRect.height()));

        // 更新裁剪框位置
        cropRect.set(newLeft, newTop, newLeft + cropRect.width(), newTop + cropRect.height());
    }

    /**
     * Zooms the image about the view centre, not the pinch focus, keeping the bitmap point under
     * the centre fixed.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (originalBitmap == null) return true;

            float scaleFactor = detector.getScaleFactor();
            // Scale is held between 0.1 and 5.0; once at a limit, newScale / imageScale is 1 and
            // the offsets below do not change.
            float newScale = imageScale * scaleFactor;

            // 限制缩放范围
            newScale = Math.max(0.1f, Math.min(newScale, 5.0f));

            // 计算新的偏移量，以视图中心为缩放中心
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;

            // 将中心坐标相对于当前偏移变换
            float centerXInImage = (centerX - imageOffsetX);
            float centerYInImage = (centerY - imageOffsetY);

            // 应用缩放
            float dx = centerXInImage * (newScale / imageScale - 1);
            // From offset' = c - (c - offset) * newScale / imageScale: with imageScale 1, newScale
            // 2, offset 0 and centre 500, dx = 500 * (2 - 1) = 500, so the offset becomes -500 and
            // bitmap pixel 500 still lands at 500 * 2 - 500 = 500.
            float dy = centerYInImage * (newScale / imageScale - 1);

            // 更新缩放和偏移
            imageOffsetX -= dx;
            imageOffsetY -= dy;
            // imageScale is updated only after dx and dy, since both use the old value in the
            // ratio.
            imageScale = newScale;

            updateImageMatrix();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (dragMode == DragMode.NONE) {
                imageOffsetX -= distanceX;
                imageOffsetY -= distanceY;
                updateImageMatrix();
            }
            return true;
        }
    }

    /**
     * 调整左上角
     */
    private void resizeTopLeft(float dx, float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        // Shrinking deltas are clamped to (width - minCropSize) so one event cannot shrink the box
        // below the minimum.
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx和dy的范围，确保裁剪框不会变得过小
        dx = Math.min(dx, maxAdjustment);
        // Negative, growing deltas are not capped here; the newWidth check below rejects growth
        // past the larger view side.
        dy = Math.min(dy, maxAdjustment);

        // One signed step is applied to both left and top, so the box stays square; negative grows
        // it, positive shrinks it.
        float correctedSize;
        // 如果dx和dy有一个变化很小，另一个变化较大，则将两者设为较大的那个
        float maxChange = Math.max(Math.abs(dx), Math.abs(dy));

        // 确保dx和dy相等，保持比例
        if (dx < 0 && dy < 0) {
            // Dragging up-left grows by the larger movement: dx -10, dy -4 on a 300 px box gives
            // -10 and newWidth 310; with only one delta negative, that one alone sets the growth.
            correctedSize = -maxChange;
        } else if (dx < 0 || dy < 0) {
            // 选择变化量较大的方向
            correctedSize = Math.min(dx, dy);
        } else {
            // Both deltas zero or positive shrinks by the larger one: dx 4, dy 9 gives newWidth
            // 300 - 9 = 291.
            correctedSize = maxChange;
        }

        // A step is applied whole or not at all: if newWidth falls below minCropSize or beyond the
        // larger view side, cropRect is left unchanged for this event.
        float newWidth = currentWidth - correctedSize;

        // 确保宽高不小于最小值且不大于视图尺寸
        if (newWidth >= minCropSize && newWidth <= Math.max(getWidth(), getHeight())) {
            // 计算新的裁剪框位置
            float newLeft = cropRect.left + correctedSize;
            float newTop = cropRect.top + correctedSize;

            // 确保裁剪框不会移出视图区域
            newLeft = Math.max(0, newLeft);
            // When left or top is pinned at 0 the side is still newWidth, so the opposite edge
            // takes up the difference.
            newTop = Math.max(0, newTop);

            // 更新裁剪框
            cropRect.left = newLeft;
            cropRect.top = newTop;
            cropRect.right = newLeft + newWidth;
            // Right and bottom follow from the new top-left plus newWidth, so without pinning the
            // bottom-right corner stays where it was.
            cropRect.bottom = newTop + newWidth;
        }
    }

    /**
     * 调整右上角
     */
    private void resizeTopRight(float dx, float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx和dy的范围
        float clampedDx = Math.max(-maxAdjustment, dx);
        // For this corner growth means dx > 0 or dy < 0, so only the shrinking directions,
        // negative dx and positive dy, are capped at width - minCropSize.
        float clampedDy = Math.min(dy, maxAdjustment);

        float correctedSize;
        float maxChange = Math.max(Math.abs(clampedDx), Math.abs(clampedDy));

        // 对右上角来说，dx应该增加，dy应该减少
        if (clampedDx > 0 && clampedDy < 0) {
            // Both outward grows by the larger movement; otherwise a positive dx wins, then a
            // negative dy, and only when neither points outward does the box shrink by the larger
            // magnitude.
            correctedSize = Math.abs(maxChange);
        } else if (clampedDx > 0) {
            correctedSize = clampedDx;
        } else if (clampedDy < 0) {
            correctedSize = -clampedDy;
        } else {
            correctedSize = -Math.abs(maxChange);
        }

        // Here a positive correctedSize grows the box, the opposite sign from resizeTopLeft, where
        // it is subtracted.
        float newWidth = currentWidth + correctedSize;

        // 确保宽高不小于最小值且不大于视图尺寸
        if (newWidth >= minCropSize && newWidth <= Math.max(getWidth(), getHeight())) {
            // 计算新的裁剪框位置（使用未限制的位移）
            float newTop = cropRect.top + dy;
            // Position uses the raw deltas while size uses correctedSize: with a 300 px box, dx 10
            // and dy -4 give newWidth 310, top up 4, right out 10, bottom down 6 and left
            // unchanged.
            float newRight = cropRect.right + dx;

            // 确保裁剪框不会移出视图区域
            newTop = Math.max(0, newTop);
            newRight = Math.min(getWidth(), newRight);

            // 更新裁剪框
            cropRect.top = newTop;
            cropRect.right = newRight;
            cropRect.bottom = newTop + newWidth;
            // Derived from the clamped right edge, so when right is pinned at the view width the
            // whole square sits further left.
            cropRect.left = newRight - newWidth;
        }
    }

    /**
     * 调整左下角
     */
    private void resizeBottomLeft(float dx, float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx和dy的范围
        float clampedDx = Math.min(dx, maxAdjustment);
        // Mirror of resizeTopRight: growth is dx < 0 or dy > 0, so only positive dx and negative
        // dy are capped.
        float clampedDy = Math.max(-maxAdjustment, dy);

        float correctedSize;
        float maxChange = Math.max(Math.abs(clampedDx), Math.abs(clampedDy));

        // 对左下角来说，dx应该减少，dy应该增加
        if (clampedDx < 0 && clampedDy > 0) {
            // Same choice as the top-right corner with signs flipped: both outward takes the
            // larger movement, then a negative dx, then a positive dy, else shrink by the larger
            // magnitude.
            correctedSize = Math.abs(maxChange);
        } else if (clampedDx < 0) {
            correctedSize = -clampedDx;
        } else if (clampedDy > 0) {
            correctedSize = clampedDy;
        } else {
            correctedSize = -Math.abs(maxChange);
        }

        float newWidth = currentWidth + correctedSize;

        // 确保宽高不小于最小值且不大于视图尺寸
        if (newWidth >= minCropSize && newWidth <= Math.max(getWidth(), getHeight())) {
            // 计算新的裁剪框位置（使用未限制的位移）
            float newLeft = cropRect.left + dx;
            // Left and bottom follow the raw deltas while top and right are rebuilt from newWidth,
            // so the top-right corner need not stay fixed.
            float newBottom = cropRect.bottom + dy;

            // 确保裁剪框不会移出视图区域
            newLeft = Math.max(0, newLeft);
            newBottom = Math.min(getHeight(), newBottom);

            // 更新裁剪框
            cropRect.left = newLeft;
            cropRect.bottom = newBottom;
            cropRect.top = newBottom - newWidth;
            cropRect.right = newLeft + newWidth;
        }
    }

    /**
     * 调整右下角
     */
    private void resizeBottomRight(float dx, float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx和dy的范围
        dx = Math.max(-maxAdjustment, dx);
        // For this corner both growth directions are positive, so only negative deltas are capped.
        dy = Math.max(-maxAdjustment, dy);

        float correctedSize;
        float maxChange = Math.max(Math.abs(dx), Math.abs(dy));

        // 对右下角来说，dx应该增加，dy应该增加
        if (dx > 0 && dy > 0) {
            // Both outward grows by the larger; a single positive delta grows by itself; otherwise
            // shrink by the larger magnitude, e.g. dx -3, dy -8 gives width - 8.
            correctedSize = maxChange;
        } else if (dx > 0) {
            correctedSize = dx;
        } else if (dy > 0) {
            correctedSize = dy;
        } else {
            correctedSize = -Math.abs(maxChange);
        }

        float newWidth = currentWidth + correctedSize;

        // 确保宽高不小于最小值且不大于视图尺寸
        if (newWidth >= minCropSize && newWidth <= Math.max(getWidth(), getHeight())) {
            // 计算新的裁剪框位置
            float newRight = cropRect.right + correctedSize;
            // Right and bottom move by correctedSize itself, so without pinning the top-left
            // corner stays fixed.
            float newBottom = cropRect.bottom + correctedSize;

            // 确保裁剪框不会移出视图区域
            newRight = Math.min(getWidth(), newRight);
            // Pinning at the view edge pushes the square left or up rather than cutting it, since
            // left and top are derived from newWidth.
            newBottom = Math.min(getHeight(), newBottom);

            // 更新裁剪框
            cropRect.right = newRight;
            cropRect.bottom = newBottom;
            cropRect.left = newRight - newWidth;
            cropRect.top = newBottom - newWidth;
        }
    }

    /**
     * 调整上边缘
     */
    private void resizeTopEdge(float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        // Only a downward, shrinking dy is capped; a step that would move the top above 0 is
        // refused rather than clamped.
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dy的范围
        dy = Math.min(dy, maxAdjustment);

        // 为了保持正方形
        float newWidth = currentWidth - dy;

        // 确保宽高不小于最小值
        if (newWidth >= minCropSize && cropRect.top + dy >= 0) {
            // 更新上边
            float newTop = cropRect.top + dy;

            // 为了保持正方形，左右边也需要调整
            float centerX = (cropRect.left + cropRect.right) / 2;
            // The bottom stays put, because newTop + newWidth equals the old bottom, and the width
            // change is split evenly about the horizontal centre: dy -20 on a 300 px box gives
            // 320, with left and right each moving out 10.
            float halfWidth = newWidth / 2;

            cropRect.top = newTop;
            cropRect.left = centerX - halfWidth;
            cropRect.right = centerX + halfWidth;
            cropRect.bottom = newTop + newWidth;
        }
    }

    /**
     * 调整下边缘
     */
    private void resizeBottomEdge(float dy) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        // Only an upward, shrinking dy is capped; a step that would pass the view bottom is
        // refused rather than clamped.
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dy的范围
        dy = Math.max(-(maxAdjustment), dy);

        // 为了保持正方形
        float newWidth = currentWidth + dy;

        // 确保宽高不小于最小值
        if (newWidth >= minCropSize && cropRect.bottom + dy <= getHeight()) {
            // 更新下边
            float newBottom = cropRect.bottom + dy;

            // 为了保持正方形，左右边也需要调整
            float centerX = (cropRect.left + cropRect.right) / 2;
            // The top stays put, since newBottom - newWidth equals the old top; left and right
            // move equally about the horizontal centre.
            float halfWidth = newWidth / 2;

            cropRect.bottom = newBottom;
            cropRect.left = centerX - halfWidth;
            cropRect.right = centerX + halfWidth;
            cropRect.top = newBottom - newWidth;
        }
    }

    /**
     * 调整左边缘
     */
    private void resizeLeftEdge(float dx) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx的范围
        dx = Math.min(dx, maxAdjustment);

        // 为了保持正方形
        float newWidth = currentWidth - dx;

        // 确保宽高不小于最小值
        if (newWidth >= minCropSize && cropRect.left + dx >= 0) {
            // 更新左边
            float newLeft = cropRect.left + dx;

            // 为了保持正方形，上下边也需要调整
            float centerY = (cropRect.top + cropRect.bottom) / 2;
            // The right edge stays fixed, since newLeft + newWidth is the old right; top and
            // bottom move equally about the vertical centre.
            float halfWidth = newWidth / 2;

            cropRect.left = newLeft;
            cropRect.top = centerY - halfWidth;
            cropRect.bottom = centerY + halfWidth;
            cropRect.right = newLeft + newWidth;
        }
    }

    /**
     * 调整右边缘
     */
    private void resizeRightEdge(float dx) {
        // 获取裁剪框宽度的当前值和最大可调整范围
        float currentWidth = cropRect.width();
        float maxAdjustment = currentWidth - minCropSize;

        // 限制dx的范围
        dx = Math.max(-(maxAdjustment), dx);

        // 为了保持正方形
        float newWidth = currentWidth + dx;

        // 确保宽高不小于最小值
        if (newWidth >= minCropSize && cropRect.right + dx <= getWidth()) {
            // 更新右边
            float newRight = cropRect.right + dx;

            // 为了保持正方形，上下边也需要调整
            float centerY = (cropRect.top + cropRect.bottom) / 2;
            // The left edge stays fixed; a step is refused rather than clamped if the right side
            // would pass the view width.
            float halfWidth = newWidth / 2;

            cropRect.right = newRight;
            cropRect.top = centerY - halfWidth;
            cropRect.bottom = centerY + halfWidth;
            cropRect.left = newRight - newWidth;
        }
    }

    /**
     * 获取裁剪后的图片
     */
    public Bitmap getCroppedBitmap() {
        if (originalBitmap == null || cropRect == null) return null;

        // 创建一个逆矩阵
        Matrix inverseMatrix = new Matrix();
        // The image matrix maps bitmap to view pixels, so its inverse takes the view-space box
        // back to bitmap pixels: with scale 0.5 and offsets (0, 250), box (100, 300, 400, 600)
        // maps to (200, 100, 800, 700).
        getImageMatrix().invert(inverseMatrix);

        // 计算裁剪框在原始图片中的位置
        float[] points = new float[4];
        points[0] = cropRect.left;
        points[1] = cropRect.top;
        points[2] = cropRect.right;
        points[3] = cropRect.bottom;

        inverseMatrix.mapPoints(points);

        // 限制在图片范围内
        float left = Math.max(0, points[0]);
        // Clipping to the bitmap keeps only the overlap when the box extends past the image, since
        // Bitmap.createBitmap throws for a region outside its source.
        float top = Math.max(0, points[1]);
        float right = Math.min(originalBitmap.getWidth(), points[2]);
        float bottom = Math.min(originalBitmap.getHeight(), points[3]);

        // No overlap, for example after panning the image away from the box, gives null; otherwise
        // coordinates are truncated toward zero by the int casts below.
        if (right <= left || bottom <= top) return null;

        // 创建裁剪图片
        return Bitmap.createBitmap(
                originalBitmap,
                (int) left,
                (int) top,
                (int) (right - left),
                (int) (bottom - top)
        );
    }

    /**
     * 获取裁剪框在原图中的位置信息
     */
    public float[] getCropRectInOriginalImage() {
        if (originalBitmap == null || cropRect == null) return null;

        Matrix inverseMatrix = new Matrix();
        getImageMatrix().invert(inverseMatrix);

        float[] points = new float[4];
        points[0] = cropRect.left;
        points[1] = cropRect.top;
        points[2] = cropRect.right;
        points[3] = cropRect.bottom;

        // Unlike getCroppedBitmap, the mapped left, top, right, bottom are not clipped, so they
        // can be negative or exceed the bitmap size when the box extends beyond the image.
        inverseMatrix.mapPoints(points);
        return points;
    }

    /**
     * 设置裁剪框颜色
     */
    public void setCropBoxColor(int color) {
        this.cropBoxColor = color;
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * 绘制半透明阴影区域
     */
    private void drawOverlay(Canvas canvas) {
        // 保存当前图层
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

        // 绘制半透明背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);

        // 创建混合模式画笔
        Paint clearPaint = new Paint();
        // CLEAR is drawn inside the layer saved above, so it erases only the veil inside cropRect;
        // drawn straight onto the canvas it would wipe the image pixels there too, and
        // restoreToCount then composites the veil with its hole over the image.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 清除裁剪框区域
        canvas.drawRect(cropRect, clearPaint);

        // 恢复画布状态
        canvas.restoreToCount(sc);
    }

    /**
     * 获取当前裁剪框颜色
     */
    public int getCropBoxColor() {
        return cropBoxColor;
    }

    /**
     * 获取当前裁剪区域
     */
    public RectF getCropRect() {
        // Returns the live rectangle, so a caller that edits it moves or resizes the box directly,
        // in view coordinates.
        return cropRect;
    }

    /**
     * 设置裁剪框边长
     */
    public void setCropBoxSize(float size) {
        this.cropBoxSize = size;
        // The resize minimum becomes half the new side, so the box can later shrink to half this
        // size.
        this.minCropSize = size / 2;

        // If the view has no size yet the box is not rebuilt here; when onSizeChanged later
        // creates it, it uses 60% of the shorter side bounded below by the new minCropSize, not
        // size.
        if (getWidth() > 0 && getHeight() > 0) {
            float left = (getWidth() - size) / 2f;
            float top = (getHeight() - size) / 2f;
            cropRect = new RectF(left, top, left + size, top + size);
            invalidate();
        }
    }

    /**
     * 直接设置原始图片，而不需要通过ImageView
     */
    public void setOriginalBitmap(Bitmap bitmap) {
        // Only replaces the bitmap used for fitting and crop mapping; the displayed drawable and
        // image matrix stay as they are until a size change or setImageDrawable or setImageURI
        // re-fits with it.
        this.originalBitmap = bitmap;
    }

    /**
     * 获取当前原始图片
     */
    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }
}
