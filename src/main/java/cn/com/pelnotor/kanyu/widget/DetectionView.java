/*
 * A zoomable image view that draws detection boxes over a bitmap, given directly or loaded by URL
 * through Glide, and zooms into a box when it is tapped. Box coordinates are in bitmap pixels.
 * They reach the screen through imageMatrix, which starts as the centred fit held in baseMatrix.
 * Selecting a box, by touch or through selectBox, animates imageMatrix towards a matrix that fills
 * the view with that box. While selected, the view shows only that region and hides the box
 * outlines. The next touch animates back to the fit and reports onDeselected.
 */
package cn.com.pelnotor.kanyu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.DetectResult;

public class DetectionView extends View {

    /**
     * Receives the result whose box was tapped, and a notice when a tap leaves the zoomed state.
     */
    public interface OnDetectionClickListener {
        void onResultClicked(DetectResult result);
        void onDeselected();
    }

    /**
     * Target of the running zoom animation; startMatrix holds where it began.
     */
    private Matrix endMatrix = new Matrix();
    private String imageUrl;                  // URL loaded via Glide
    private Bitmap image;
    private List<DetectResult> results;
    /**
     * Index into results of the box outlined with selectedPaint, reset to 0 whenever results
     * change or a tap misses every box.
     */
    private int selectedIndex = 0;
    private Matrix imageMatrix = new Matrix();
    private Paint normalPaint = new Paint();
    private Paint selectedPaint = new Paint();

    // Fitting image to view matrix
    private Matrix baseMatrix = new Matrix();

    private ValueAnimator animator;
    /**
     * Whether the view is zoomed into selectedBbox; animateTo sets it as soon as an animation
     * begins, so onDraw switches mode at once.
     */
    private boolean selected = false;
    private List<Float> selectedBbox;

    private Matrix startMatrix = new Matrix();

    private Matrix spareMatrix = new Matrix();

    // Callback
    private OnDetectionClickListener clickListener;

    /**
     * True while a zoom animation runs, so onTouchEvent swallows every event until it ends.
     */
    private boolean touchLocked = false;
    private static final long ANIMATION_DURATION = 300;

    public DetectionView(Context context) {
        super(context);
        initPaints();
    }

    public DetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DetectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {

        normalPaint.setColor(getResources().getColor(android.R.color.holo_blue_light));
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(4f);
        // Dash of 5 px on and 5 px off marks unselected boxes; the selected box is solid red.
        normalPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        selectedPaint.setColor(getResources().getColor(android.R.color.holo_red_dark));
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(4f);
    }

    private void loadImageUrl() {
        if (imageUrl != null) {
            Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    image = resource;
                    // The bitmap arrives asynchronously, so the fit matrix is rebuilt here; if the
                    // view is not laid out yet, onSizeChanged rebuilds it later.
                    updateBaseMatrix();
                    invalidate();
                }
            });
        }
    }

    private void updateBaseMatrix() {
        if (image == null || getWidth() == 0 || getHeight() == 0) return;

        float bitmapWidth = image.getWidth();
        float bitmapHeight = image.getHeight();
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // Fit-centre scale, e.g. a 2000x1000 bitmap in a 1000x1000 view gives min(0.5, 1) = 0.5,
        // and the lines below give translateX 0 and translateY (1000 - 500) / 2 = 250.
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);

        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);

        float translateX = (viewWidth - bitmapWidth * scale) / 2;
        float translateY = (viewHeight - bitmapHeight * scale) / 2;
        baseMatrix.postTranslate(translateX, translateY);

        // Replacing imageMatrix here discards any zoom in progress or in place.
        imageMatrix.set(baseMatrix);
    }

    private void resetState() {
        selected = false;
        selectedBbox = null;
        // Drops the zoom at once with no animation, unlike the animateTo(false, ...) path.
        imageMatrix.set(baseMatrix);
    }

    // 返回选中框在原图上的裁剪图（原图像素大小）
    public Bitmap getSelectedBoxBitmap() {
        if (results == null || selectedIndex < 0 || selectedIndex >= results.size() || image == null) return null;

        List<Float> bbox = results.get(selectedIndex).getBbox();
        if (bbox == null || bbox.size() < 4) return null;

        float left = bbox.get(0);
        float top = bbox.get(1);
        float right = bbox.get(2);
        float bottom = bbox.get(3);

        // Clamp to bounds
        int x = Math.max(0, (int) left);
        int y = Math.max(0, (int) top);
        // Crops in bitmap pixels, clamped to the image, e.g. box (-10, 20, 5000, 300) on a
        // 1000x800 image gives x 0, y 20, width 1000, height 280; a box lying fully outside gives
        // width or height of zero or less and returns null.
        int width = Math.min(image.getWidth(), (int) right) - x;
        int height = Math.min(image.getHeight(), (int) bottom) - y;

        if (width <= 0 || height <= 0) return null;

        return Bitmap.createBitmap(image, x, y, width, height);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.image = bitmap;
        updateBaseMatrix();
        invalidate();
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        loadImageUrl();
    }

    public void setResults(List<DetectResult> results) {
        // A zoom into a box from the old results would be stale, so it is dropped before the new
        // list is stored.
        if (selected || selectedBbox != null) {
            resetState();
        }
        this.results = results;
        this.selectedIndex = 0;
        invalidate();
    }

    // 放大到给定的框
    public void selectBox(List<Float> bbox) {
        if (bbox == null || bbox.size() < 4) return;

        float left = bbox.get(0), top = bbox.get(1);
        float right = bbox.get(2), bottom = bbox.get(3);

        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        float width = right - left;
        float height = bottom - top;

        // The zoom starts before selectedIndex is chosen below; a match needs a list equal element
        // by element to a result's bbox, else index 0 is used.
        animateTo(true, centerX, centerY, width, height, bbox);

        // select the result with the given box, else the first result
        if (results != null && !results.isEmpty()) {
            selectedIndex = 0;
            for (int i = 0; i < results.size(); i++) {
                if (bbox.equals(results.get(i).getBbox())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    private void animateTo(boolean toSelected, float centerX, float centerY, float width, float height, List<Float> bbox) {
        // Cancelling fires the old animator's end listener, which writes its own selected value;
        // doing this first lets the lines below decide the final state.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        if (toSelected) {
            selectedBbox = bbox;
        }
        selected = toSelected;
        invalidate();

        // Starting from the current imageMatrix lets a new animation continue smoothly from a
        // partly finished one.
        startMatrix.set(imageMatrix);
        endMatrix.reset();
        if (toSelected) {
            float viewW = getWidth();
            float viewH = getHeight();

            float scale;
            // The box fills the view along its more limiting side, e.g. in a 1000x500 view a
            // 200x50 box (ratio 4 > 2) gets scale 1000/200 = 5 and a 100x100 box (ratio 1) gets
            // 500/100 = 5; the translate then puts the box centre at the view centre.
            if (width / height > viewW / viewH) {
                scale = viewW / width;
            } else {
                scale = viewH / height;
            }

            endMatrix.postScale(scale, scale);
            endMatrix.postTranslate(viewW / 2 - centerX * scale, viewH / 2 - centerY * scale);
        } else {
            endMatrix.set(baseMatrix);
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                // Each frame blends all nine matrix entries linearly between start and end, not
                // just scale and translation.
                float[] startVals = new float[9];
                float[] endVals = new float[9];
                float[] resultVals = new float[9];

                startMatrix.getValues(startVals);
                endMatrix.getValues(endVals);

                for (int i = 0; i < 9; i++) {
                    resultVals[i] = startVals[i] + (endVals[i] - startVals[i]) * ratio;
                }

                imageMatrix.setValues(resultVals);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                touchLocked = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                touchLocked = false;
                selected = toSelected;
                if (!toSelected) {
                    // selectedBbox is kept until the zoom-out ends and is cleared only then.
                    selectedBbox = null;
                }
            }
        });
        animator.start();
    }

    private float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (image != null) {
            updateBaseMatrix();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;

        // Zoomed state: the clip path is built in bitmap coordinates and applied after concat, so
        // only the selected region of the bitmap shows, moved by imageMatrix.
        if (selected && selectedBbox != null && selectedBbox.size() >= 4) {
            // 选中状态，裁剪并绘制大的选中框
            canvas.save();
            Path clipPath = new Path();
            float left = selectedBbox.get(0);
            float top = selectedBbox.get(1);
            float right = selectedBbox.get(2);
            float bottom = selectedBbox.get(3);
            clipPath.moveTo(left, top);
            clipPath.lineTo(right, top);
            clipPath.lineTo(right, bottom);
            clipPath.lineTo(left, bottom);
            clipPath.close();

            canvas.concat(imageMatrix);


            canvas.clipPath(clipPath);
            canvas.drawBitmap(image, 0, 0, null);

            canvas.restore();
        } else {
            // 直接用imageMatrix绘制整张图
            canvas.drawBitmap(image, imageMatrix, null);
        }

        // Outlines are drawn only when not zoomed, including during a zoom-out, mapped each frame
        // through the current imageMatrix.
        if (!selected && results != null) {
            // 未选中状态，绘制检测框
            for (int i = 0; i < results.size(); i++) {
                DetectResult result = results.get(i);
                List<Float> bbox = result.getBbox();
                if (bbox == null || bbox.size() < 4) continue;

                float[] pts = new float[]{
                        bbox.get(0), bbox.get(1),
                        bbox.get(2), bbox.get(3)
                };
                // Only the two corners are mapped; this matrix holds only scale and translation,
                // so the mapped points still bound an axis-aligned box.
                imageMatrix.mapPoints(pts);

                float left = pts[0];
                float top = pts[1];
                float right = pts[2];
                float bottom = pts[3];

                Path rect = new Path();
                rect.moveTo(left, top);
                rect.lineTo(right, top);
                rect.lineTo(right, bottom);
                rect.lineTo(left, bottom);
                rect.close();

                if (i == selectedIndex) {
                    canvas.drawPath(rect, selectedPaint);
                } else {
                    canvas.drawPath(rect, normalPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchLocked) return true;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Any touch-down while zoomed, anywhere in the view, zooms back out.
            if (selected) {
                // Reset to full image
                if (clickListener != null) clickListener.onDeselected();
                animateTo(false, 0, 0, 0, 0, null);
                return true;
            } else {
                // Hit-test the boxes mapped into view coordinates
                float clickX = event.getX();
                float clickY = event.getY();
                float[] touchPts = new float[]{clickX, clickY};

                List<Float> inverseMatrixSet = new ArrayList<>();
                List<DetectResult> candidates = new ArrayList<>();

                if (results != null) {
                    for (int i = 0; i < results.size(); i++) {
                        DetectResult result = results.get(i);
                        List<Float> bbox = result.getBbox();
                        if (bbox == null || bbox.size() < 4) continue;

                        float l = bbox.get(0);
                        float t = bbox.get(1);
                        float r = bbox.get(2);
                        float bot = bbox.get(3);

                        float[] pts = new float[]{l, t, r, bot};
                        // Hit-testing maps boxes with baseMatrix, the fit used whenever the view
                        // is not zoomed.
                        baseMatrix.mapPoints(pts);
                        l = pts[0];
                        t = pts[1];
                        r = pts[2];
                        bot = pts[3];

                        if (touchPts[0] >= l && touchPts[0] <= r && touchPts[1] >= t && touchPts[1] <= bot) {
                            candidates.add(result);
                            // Despite its name, this list holds the on-screen area of each
                            // candidate, in the same order as candidates.
                            inverseMatrixSet.add((r - l) * (bot - t));  // 面积
                        }
                    }
                }
                // When boxes overlap, the smallest one containing the touch wins, e.g. a tap
                // inside a 50x50 box nested in a 300x300 box selects the 50x50 one.
                if (!candidates.isEmpty()) {
                    float smallestArea = inverseMatrixSet.get(0);
                    int smallestIndex = 0;
                    for (int i = 1; i < inverseMatrixSet.size(); i++) {
                        if (inverseMatrixSet.get(i) < smallestArea) {
                            smallestArea = inverseMatrixSet.get(i);
                            smallestIndex = i;
                        }
                    }

                    DetectResult clicked = candidates.get(smallestIndex);
                    List<Float> bbox = clicked.getBbox();

                    float centerX = (bbox.get(0) + bbox.get(2)) / 2;
                    float centerY = (bbox.get(1) + bbox.get(3)) / 2;
                    float width = bbox.get(2) - bbox.get(0);
                    float height = bbox.get(3) - bbox.get(1);

                    animateTo(true, centerX, centerY, width, height, bbox);

                    // indexOf uses DetectResult.equals, so with equal results the first match is
                    // outlined.
                    selectedIndex = results.indexOf(clicked);
                    // Callback
                    if (clickListener != null) clickListener.onResultClicked(clicked);
                    return true;
                } else {
                    // Nothing clicked
                    selectedIndex = 0;
                    invalidate();
                }
            }
        }
        // Misses and non-down events reach the base View handling.
        return super.onTouchEvent(event);
    }

    public void setOnDetectionClickListener(OnDetectionClickListener listener) {
        this.clickListener = listener;
    }
}
