/*
 * Drawing goes through three matrices: baseMatrix fits the drawable into the view, suppMatrix
 * holds the user's zoom, drag and rotation or the animation state, and apply composes them into
 * drawMatrix and sets it as the image matrix. Until enable is called, touches get plain ImageView
 * handling; afterwards the scale, rotate and gesture detectors all update suppMatrix. The enter
 * and exit animations drive suppMatrix to map the fitted picture onto a rectangle interpolated
 * between the ImageViewInfo bounds and the fitted bounds.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable picture of the photo viewer. Once enable() is called it follows pinch zoom, drag and
 * (if allowed) two-finger rotation; animateIn / animateOut move the picture between its place on
 * the previous screen (an ImageViewInfo) and its fitted place here.
 */
public class PhotoImageView extends AppCompatImageView implements OnRotateListener {

    /**
     * Cap on the suppMatrix scale, so the picture shows at most three times its fitted size.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Always base followed by supp; getImageViewInfo also reads it to report what is on screen.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final RotateGestureDetector rotateDetector;
    /**
     * Off until enable(); from then on the view consumes all touches.
     */
    private boolean enabled;
    private boolean rotateEnabled;
    /**
     * Scale and drag default on and rotation off, until setGestureFlags changes them.
     */
    private boolean scaleEnabled = true;
    private boolean translateEnabled = true;
    private int animTime = 300;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale() * detector.getScaleFactor();
                // A step that would pass MAX_SCALE is dropped whole, not clamped. Example: at 2.9,
                // a factor of 1.1 would give 3.19, so it is ignored.
                if (scale <= MAX_SCALE) {
                    suppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                            detector.getFocusX(), detector.getFocusY());
                    apply();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags only when zoomed in past the fitted size; at fitted size the picture stays
                // put.
                if (translateEnabled && currentScale() > 1f) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps become normal clicks, so the view's click listener receives them.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses likewise reach the view's long-click listener.
                performLongClick();
            }
        });
        // This view is the rotate listener, so onRotate receives the detector's angle and pivot.
        rotateDetector = new RotateGestureDetector(this);
    }

    public void enable() {
        enabled = true;
    }

    /**
     * Which gestures the picture follows once enabled.
     */
    public void setGestureFlags(boolean rotate, boolean scale, boolean translate) {
        this.rotateEnabled = rotate;
        this.scaleEnabled = scale;
        this.translateEnabled = translate;
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    /**
     * true zooms to twice the fitted size around the centre, false back to the fitted size.
     */
    public void zoom(boolean zoomIn) {
        // Reset first, so the result is exactly 1x or 2x and any drag or rotation is dropped.
        suppMatrix.reset();
        if (zoomIn) {
            suppMatrix.postScale(2f, 2f, getWidth() / 2f, getHeight() / 2f);
        }
        apply();
    }

    /**
     * Drops zoom, drag and rotation before the exit animation.
     */
    public void prepareAnimateOut() {
        suppMatrix.reset();
        apply();
    }

    public void animateIn(ImageViewInfo info, OnAnimListener listener) {
        animate(info, true, listener);
    }

    public void animateOut(ImageViewInfo info, OnAnimListener listener) {
        animate(info, false, listener);
    }

    private void animate(ImageViewInfo info, final boolean in, final OnAnimListener listener) {
        Drawable drawable = getDrawable();
        // With no picture or no origin, the listener is still told start and end at once, so
        // callers go on as if the animation had run.
        if (drawable == null || info == null) {
            listener.onAnimStart();
            listener.onAnimEnd();
            return;
        }
        // Recomputed so that fitted matches the current view size.
        updateBaseMatrix();
        final RectF fitted = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // fitted is now the drawable's bounds in view coordinates with only baseMatrix applied.
        baseMatrix.mapRect(fitted);
        int[] location = new int[2];
        getLocationOnScreen(location);
        final RectF origin = new RectF(info.getImageRect());
        // Moves the origin rect into this view's coordinates by the difference of the two screen
        // locations. Example: info at screen x 40 and this view at screen x 0 shift it right by
        // 40.
        origin.offset(info.getLocation().x - location[0], info.getLocation().y - location[1]);

        // In runs from 0 to 1 and out from 1 to 0; 0 means the origin rect and 1 the fitted rect.
        ValueAnimator animator = ValueAnimator.ofFloat(in ? 0f : 1f, in ? 1f : 0f);
        animator.setDuration(animTime);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // Each edge is interpolated linearly. Example: origin left 100, fitted left 0 and f
            // 0.25 give left 75.
            RectF rect = new RectF(
                    origin.left + (fitted.left - origin.left) * f,
                    origin.top + (fitted.top - origin.top) * f,
                    origin.right + (fitted.right - origin.right) * f,
                    origin.bottom + (fitted.bottom - origin.bottom) * f);
            // suppMatrix maps the fitted rect onto rect, so base followed by supp draws the
            // picture exactly inside rect; at f = 1 it is the identity.
            suppMatrix.setRectToRect(fitted, rect, Matrix.ScaleToFit.FILL);
            apply();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                listener.onAnimStart();
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // After entering, suppMatrix is reset to an exact identity so gestures start from
                // the fitted state; after exiting it is left at the origin rect.
                if (in) {
                    suppMatrix.reset();
                    apply();
                }
                listener.onAnimEnd();
            }
        });
        animator.start();
    }

    /**
     * Where the picture is shown now: screen location, displayed image bounds and view bounds.
     */
    public ImageViewInfo getImageViewInfo() {
        RectF drawRect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // drawMatrix includes zoom, drag and rotation, so the bounds match what is shown now;
            // with no drawable an empty rect is reported.
            drawMatrix.mapRect(drawRect);
        }
        return new ImageViewInfo(PhotoUtil.getScreenLocation(this), drawRect,
                new RectF(0, 0, getWidth(), getHeight()), getScaleType());
    }

    @Override
    public void onRotate(float angle, float x, float y) {
        if (rotateEnabled) {
            // Rotates about the point the detector passes.
            suppMatrix.postRotate(angle, x, y);
            apply();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Before enable, the default ImageView handling applies, including clicks.
            return super.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (rotateEnabled) {
            rotateDetector.onMotionEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // Letting go while smaller than fitted snaps back to the fitted size; only ACTION_UP is
        // checked, so this happens when the last finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && currentScale() < 1f) {
            suppMatrix.reset();
            apply();
        }
        // Once enabled, every event is consumed here.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run from the superclass constructor before this class's fields are set, when
        // suppMatrix is still null; the guard skips the matrix work then.
        if (suppMatrix != null) {
            suppMatrix.reset();
            // A new picture starts at its fitted place with no zoom.
            updateBaseMatrix();
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on resize; suppMatrix is kept as it is.
        updateBaseMatrix();
        apply();
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // This is the length of the transformed x unit vector, so it gives the scale even when
        // rotated: at 90 degrees and 2x, MSCALE_X is 0 and MSKEW_Y is 2, giving 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Fits the drawable into the view, centred, like FIT_CENTER.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // With no drawable, no size yet or no intrinsic width, baseMatrix stays the identity.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
