/*
 * Shows a live camera preview in a SurfaceView and takes pictures that it decodes, rotates and
 * cuts into up to three bitmaps. The surface callbacks drive the camera: surfaceCreated sets
 * surfaceReady and opens and configures the camera, surfaceDestroyed releases it, and startCamera
 * does nothing until the surface exists. The camera, cameraId and the previewing flag are shared
 * by every method; previewing is false after release and while a taken picture is frozen, and both
 * takePicture and tap focus need it true. An orientation listener records the device angle while
 * attached, which later sets the rotation of taken pictures, and touches drive pinch zoom and tap
 * focus.
 */
package com.fenmenix.iflowercamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

import java.util.List;

/**
 * Camera preview with picture taking, zoom, flash and camera switching, on android.hardware.Camera.
 * The camera is opened while the preview surface exists and released when it goes. An image view
 * over the preview (the mask) can show a photo instead of the live picture.
 */
public class SimpleCamera extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * takePicture flags, one per entry of the result array.
     */
    public static final int PICTURE_SOURCE = 1;
    /**
     * Each flag is its own bit, so flags combine with |; for example PICTURE_SOURCE |
     * PICTURE_SAMPLE is 5 and makes takePicture fill the first and third entries.
     */
    public static final int PICTURE_CROP = 2;
    public static final int PICTURE_SAMPLE = 4;

    /**
     * Receives the result of an asynchronous call such as takePicture; the result may be null.
     */
    public interface BitmapCallback<T> {
        void onResult(T result);
    }

    public interface OnCameraSizeListener {
        /**
         * The preview size the camera delivers, in the camera's (landscape) orientation.
         */
        void onPreviewSize(int width, int height);

        void onPictureSize(int width, int height);
    }

    public interface OnCameraZoomingListener {
        /**
         * The zoom was changed by a pinch on the preview.
         */
        void onZoom(int zoom);
    }

    public interface OnCameraErrorListener {
        /**
         * The camera could not be opened or started, e.g. without the camera permission.
         */
        void onError();
    }

    public interface OnCameraChangeListener {
        void onCameraChanged(boolean isCurrentBackCamera);
    }

    private final SurfaceView surfaceView;
    private final ImageView maskView;
    private final OrientationEventListener orientationListener;
    private final ScaleGestureDetector scaleDetector;

    private Camera camera;
    /**
     * Index of the open camera as found by findCameraId; -1 when no camera of the wanted facing
     * exists, and getCameraInfo then leaves its info unfilled.
     */
    private int cameraId = -1;
    /**
     * The facing startCamera looks for; it survives release, so a reopened camera keeps the last
     * choice made by switchCamera.
     */
    private boolean backCamera = true;
    /**
     * True between surfaceCreated and surfaceDestroyed; startCamera opens nothing while it is
     * false, since the preview needs the surface holder.
     */
    private boolean surfaceReady;
    /**
     * True only while the camera streams the preview; takePicture and tap focus require it.
     */
    private boolean previewing;

    /**
     * Upper bounds for the side of the sample square built by buildPictures, 800 by 800 until
     * setPictureSize changes them.
     */
    private int maxPictureWidth = 800;
    private int maxPictureHeight = 800;
    /**
     * BitmapFactory inSampleSize used to decode taken pictures, never below 1.
     */
    private int sampleSize = 1;
    /**
     * Flash mode to apply; null leaves the camera's own mode. Kept here so configureCamera applies
     * it again whenever a camera is opened.
     */
    private String flashMode;
    /**
     * Last known device angle in degrees from the orientation listener, 0 until the first reading;
     * unknown readings never overwrite it.
     */
    private int orientation;

    private OnCameraSizeListener sizeListener;
    private OnCameraZoomingListener zoomingListener;
    private OnCameraErrorListener errorListener;
    private OnCameraChangeListener cameraChangeListener;
    private RotateDetector.OrientationChangedListener orientationChangedListener;
    /**
     * Read when each focus finishes, so a callback set after a focus started still receives that
     * focus result.
     */
    private Camera.AutoFocusCallback autoFocusCallback;

    public SimpleCamera(Context context) {
        this(context, null);
    }

    public SimpleCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // This view becomes the surface's callback, so the camera lifecycle follows the surface
        // from here on.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new ImageView(context);
        maskView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until loadMaskImage shows it; added after the surface view, so it draws on top of
        // the preview.
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degree) {
                // Skips readings while the device lies flat or the angle is unknown, keeping the
                // last good angle.
                if (degree == ORIENTATION_UNKNOWN) {
                    return;
                }
                orientation = degree;
                if (orientationChangedListener != null) {
                    orientationChangedListener.onOrientationChanged(degree);
                }
            }
        };

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                int max = getMaxZoom();
                if (max <= 0) {
                    return false;
                }
                // Each pinch event moves the zoom by a twentieth of its range, at least one step:
                // a maximum of 60 gives steps of 3, and a maximum of 10 gives 10 / 20 = 0, raised
                // to 1.
                int step = Math.max(1, max / 20);
                // Spreading fingers (scale factor above 1) zooms in and pinching zooms out;
                // setZoom clamps the sum into 0..max.
                int zoom = getCurrentZoom() + (detector.getScaleFactor() > 1 ? step : -step);
                setZoom(zoom);
                if (zoomingListener != null) {
                    // Reports the zoom read back from the camera, which is the clamped value
                    // rather than the raw sum.
                    zoomingListener.onZoom(getCurrentZoom());
                }
                return true;
            }
        });
    }

    // ------------------------------------------
    // Camera lifecycle
    // ------------------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Angle readings arrive only while attached, so orientation keeps the last angle seen
        // before detaching.
        orientationListener.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        orientationListener.disable();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Must be set before startCamera, which returns early while it is false.
        surfaceReady = true;
        startCamera();
    }

    /**
     * Size changes are ignored; the preview size is chosen once in configureCamera from the
     * camera's own sizes, not from the surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera is let go whenever the surface goes, since its preview display no longer
        // exists.
        release();
    }

    /**
     * Returns the first camera index, in index order, whose facing matches, or -1 when none does,
     * for example when asking for a front camera on a device that has only a back one.
     */
    private int findCameraId(boolean back) {
        int facing = back ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void startCamera() {
        // Does nothing without a surface, or when a camera is already open, so repeated calls from
        // surfaceCreated and restartPreview open the camera only once.
        if (!surfaceReady || camera != null) {
            return;
        }
        try {
            cameraId = findCameraId(backCamera);
            // With no match the no-argument open is tried, which opens the first back-facing
            // camera and returns null when there is none; that null becomes the error below.
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            // Sizes and the other parameters are set before startPreview, as the camera takes a
            // new preview size only while it is not previewing.
            configureCamera();
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            // Any failure from open to startPreview (for example a missing permission or a camera
            // in use) releases whatever was opened and reports through the error listener; nothing
            // is thrown to the caller.
            release();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    /**
     * Picks the largest preview and picture sizes by area, reports them to the size listener,
     * turns on continuous picture focus when offered, applies the flash mode and rotates the
     * preview for the screen; needs an open camera.
     */
    private void configureCamera() {
        Camera.Parameters params = camera.getParameters();
        Camera.Size previewSize = largest(params.getSupportedPreviewSizes());
        if (previewSize != null) {
            params.setPreviewSize(previewSize.width, previewSize.height);
            if (sizeListener != null) {
                sizeListener.onPreviewSize(previewSize.width, previewSize.height);
            }
        }
        Camera.Size pictureSize = largest(params.getSupportedPictureSizes());
        if (pictureSize != null) {
            params.setPictureSize(pictureSize.width, pictureSize.height);
            if (sizeListener != null) {
                sizeListener.onPictureSize(pictureSize.width, pictureSize.height);
            }
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        applyFlashMode(params);
        // All parameter changes reach the camera in this one setParameters call.
        camera.setParameters(params);
        camera.setDisplayOrientation(getDisplayOrientation());
    }

    /**
     * Returns the size with the most pixels, or null for a null or empty list; on equal areas the
     * first one listed wins because the comparison is strict, so of 1920x1080 and 1440x1440, both
     * 2073600 pixels, the earlier entry is kept.
     */
    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void applyFlashMode(Camera.Parameters params) {
        List<String> flashModes = params.getSupportedFlashModes();
        // The mode is applied only when the camera lists it, so an unsupported mode leaves the
        // current flash mode unchanged.
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            params.setFlashMode(flashMode);
        }
    }

    private Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With no cameraId the info keeps its field defaults, facing 0 and orientation 0, which
        // reads as a back camera with no sensor rotation.
        if (cameraId >= 0) {
            Camera.getCameraInfo(cameraId, info);
        }
        return info;
    }

    /**
     * Rotation of the preview for the current screen rotation, mirrored for the front camera.
     */
    private int getDisplayOrientation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        // Turns the screen rotation constant into degrees; ROTATION_0 falls to the default of 0.
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = getCameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: the sum is taken and then negated to undo the mirror, e.g. sensor 270
            // at screen rotation 0 gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: the screen rotation is subtracted from the sensor angle, e.g. sensor 90
        // gives 90 at rotation 0 and 0 at rotation 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Rotation of a taken picture for the device orientation when it was taken.
     */
    private int getPictureRotation() {
        // Rounds the device angle to the nearest multiple of 90: 100 becomes 145 / 90 * 90 = 90,
        // and 350 becomes 360, wrapped to 0.
        int deviceRotation = ((orientation + 45) / 90 * 90) % 360;
        Camera.CameraInfo info = getCameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera subtracts the device rotation, e.g. sensor 270 with the device at 90
            // gives (270 - 90 + 360) % 360 = 180.
            return (info.orientation - deviceRotation + 360) % 360;
        }
        // Back camera adds it, e.g. sensor 90 with the device at 90 gives 180.
        return (info.orientation + deviceRotation) % 360;
    }

    /**
     * Hides the mask and starts the preview again, e.g. after a picture was taken.
     */
    public void restartPreview() {
        maskView.setVisibility(GONE);
        // With no camera, after pauseCamera or a failed start, the camera is opened again, which
        // succeeds only while the surface exists; otherwise a frozen preview is restarted.
        if (camera == null) {
            startCamera();
        } else if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Stops the preview and lets the camera go; it is opened again by restartPreview or when the
     * preview surface is created again.
     */
    public void pauseCamera() {
        release();
    }

    public void release() {
        if (camera != null) {
            // The preview is stopped before the camera is released; camera then becomes null so
            // the next startCamera opens a fresh one.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared even when no camera was open, keeping previewing false whenever camera is null.
        previewing = false;
    }

    /**
     * Switches between the back and the front camera.
     */
    public void switchCamera() {
        backCamera = !backCamera;
        // The open camera must be released before the other is opened; startCamera then looks up
        // the new facing.
        release();
        startCamera();
        // The listener hears the new facing even when startCamera failed and reported an error.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChanged(backCamera);
        }
    }

    // ------------------------------------------
    // Settings
    // ------------------------------------------

    /**
     * Bounds of the sample picture that takePicture returns.
     */
    public void setPictureSize(int maxWidth, int maxHeight) {
        // Not checked here: the values only bound the sample square in buildPictures, which never
        // enlarges it.
        this.maxPictureWidth = maxWidth;
        this.maxPictureHeight = maxHeight;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        setPictureSize(maxWidth, maxHeight);
    }

    public void setMaxPictureSize(int maxWidth, int maxHeight) {
        setPictureSize(maxWidth, maxHeight);
    }

    public void setTargetSize(int maxWidth, int maxHeight) {
        setPictureSize(maxWidth, maxHeight);
    }

    /**
     * Sample size used to decode taken pictures: 1 keeps the camera's full size, 2 halves each side,
     * and so on.
     */
    public void setPictureQuality(int sampleSize) {
        // Values below 1 become 1, so 0 or -3 decode at full size.
        this.sampleSize = Math.max(1, sampleSize);
    }

    /**
     * One of Camera.Parameters.FLASH_MODE_*; ignored by cameras that do not support it.
     */
    public void setFlashMode(String flashMode) {
        this.flashMode = flashMode;
        // With an open camera the mode takes effect at once; otherwise it waits for
        // configureCamera on the next open.
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            applyFlashMode(params);
            camera.setParameters(params);
        }
    }

    private int getMaxZoom() {
        if (camera == null) {
            return 0;
        }
        Camera.Parameters params = camera.getParameters();
        // A camera without zoom reports 0, which makes setZoom and the pinch handler do nothing.
        return params.isZoomSupported() ? params.getMaxZoom() : 0;
    }

    /**
     * The camera's zoom index, 0 when there is no camera or no zoom.
     */
    public int getCurrentZoom() {
        if (camera == null) {
            return 0;
        }
        Camera.Parameters params = camera.getParameters();
        return params.isZoomSupported() ? params.getZoom() : 0;
    }

    /**
     * Sets the zoom index, kept between 0 and the camera's maximum.
     */
    public void setZoom(int zoom) {
        int max = getMaxZoom();
        if (max <= 0) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        // Clamps into 0..max, e.g. with a maximum of 30 a request of 35 sets 30 and -2 sets 0.
        params.setZoom(Math.max(0, Math.min(zoom, max)));
        camera.setParameters(params);
    }

    public void setCameraSizeListener(OnCameraSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setZoomingListener(OnCameraZoomingListener listener) {
        this.zoomingListener = listener;
    }

    public void setOnCameraErrorListener(OnCameraErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOrientationChangedListener(RotateDetector.OrientationChangedListener listener) {
        this.orientationChangedListener = listener;
    }

    /**
     * Called after each focus a tap on the preview starts.
     */
    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        this.autoFocusCallback = callback;
    }

    // ------------------------------------------
    // Mask
    // ------------------------------------------

    public void setMaskViewVisibility(int visibility) {
        maskView.setVisibility(visibility);
    }

    /**
     * Shows the image at path over the preview, through the transformation when it is not null.
     */
    public void showPhoto(String path, Transformation<Bitmap> transformation) {
        loadMaskImage(path, transformation);
    }

    public void showPicture(String path, Transformation<Bitmap> transformation) {
        showPhoto(path, transformation);
    }

    public void displayImage(String path, Transformation<Bitmap> transformation) {
        showPhoto(path, transformation);
    }

    public void setMaskImage(String path) {
        loadMaskImage(path, null);
    }

    public void loadMaskImage(String url, Transformation<Bitmap> transformation) {
        // The mask becomes visible before the image arrives, so it covers the preview at once;
        // restartPreview hides it again.
        maskView.setVisibility(VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        if (transformation != null) {
            request = request.transform(transformation);
        }
        // Glide loads asynchronously and sets the image on the mask when it is ready.
        request.into(maskView);
    }

    // ------------------------------------------
    // Touch: tap to focus, pinch to zoom
    // ------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first so pinches are tracked across all pointers.
        scaleDetector.onTouchEvent(event);
        // A finger lift starts a focus only when no pinch is running and the preview is live; a
        // frozen or closed camera is never asked to focus.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !scaleDetector.isInProgress()
                && camera != null && previewing) {
            // A focus still running is cancelled before the new one starts.
            camera.cancelAutoFocus();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (autoFocusCallback != null) {
                        autoFocusCallback.onAutoFocus(success, camera);
                    }
                }
            });
        }
        // Always consumes the event, so this view keeps receiving the rest of each gesture.
        return true;
    }

    // ------------------------------------------
    // Pictures
    // ------------------------------------------

    /**
     * Takes a picture and returns up to three bitmaps, in this order: the whole picture
     * (PICTURE_SOURCE), its centre square (PICTURE_CROP) and that square scaled to fit the picture
     * size (PICTURE_SAMPLE). Entries whose flag is not set are null. The preview stays frozen on
     * the picture until restartPreview. The callback gets null when no picture could be taken.
     */
    public void takePicture(final int flags, final BitmapCallback<Bitmap[]> callback) {
        // Without a live preview, e.g. while a previous picture is still frozen, the callback gets
        // null at once.
        if (camera == null || !previewing) {
            callback.onResult(null);
            return;
        }
        // The rotation is fixed now, from the angle at the moment of the call, not from when the
        // picture arrives.
        final int rotation = getPictureRotation();
        // Cleared before the shutter, so a second takePicture or a tap focus during capture is
        // refused; the camera stops its preview while taking a picture.
        previewing = false;
        try {
            // Only the JPEG callback is set; the shutter and raw callbacks are null.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    callback.onResult(data == null ? null : buildPictures(data, rotation, flags));
                }
            });
        } catch (RuntimeException e) {
            // A takePicture call that throws also answers null.
            callback.onResult(null);
        }
    }

    /**
     * Decodes the JPEG at the sample size, rotates it upright, cuts the centred square and scales
     * that down to the picture bounds; returns null only when decoding fails. Example: 4000x3000
     * at sample size 2 decodes to 2000x1500, turns to 1500x2000 at rotation 90, crops a 1500
     * square at (0, 250) and scales it by 800 / 1500 to 800x800.
     */
    private Bitmap[] buildPictures(byte[] jpeg, int rotation, int flags) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        if (decoded == null) {
            return null;
        }
        Bitmap source = decoded;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Filtered rotation into a new bitmap; with rotation 0 the decoded bitmap is used as
            // it is.
            source = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // The square is centred; an odd difference puts the spare pixel at the far side, e.g.
        // width 1001 with side 1000 gives x = 0.
        Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Scale is capped at 1, so a square smaller than the bounds keeps its size: a 600 side
        // under 800 bounds stays 600.
        float scale = Math.min(1f, Math.min((float) maxPictureWidth / side, (float) maxPictureHeight / side));
        // Rounded and kept at least 1 pixel, as createScaledBitmap needs positive sizes.
        int sampleSide = Math.max(1, Math.round(side * scale));
        Bitmap sample = Bitmap.createScaledBitmap(crop, sampleSide, sampleSide, true);

        Bitmap[] result = new Bitmap[3];
        // All three bitmaps are built whatever the flags; an unset flag only leaves its entry
        // null.
        result[0] = (flags & PICTURE_SOURCE) != 0 ? source : null;
        result[1] = (flags & PICTURE_CROP) != 0 ? crop : null;
        result[2] = (flags & PICTURE_SAMPLE) != 0 ? sample : null;
        return result;
    }
}
