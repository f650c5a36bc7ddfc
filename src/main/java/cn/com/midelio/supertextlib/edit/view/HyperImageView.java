/*
 * Image view that also holds metadata for one image: a local path, a file name, a remote URL, a
 * bitmap and an upload flag. Each is kept in a field by plain getters and setters and does not
 * change what the view shows. Only showBorder affects drawing: when it is set, onDraw strokes a
 * rectangle around the canvas clip bounds after the image is drawn.
 */
package cn.com.midelio.supertextlib.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HyperImageView extends AppCompatImageView {

    private int borderColor = Color.GRAY;
    private int borderWidth = 5;
    private Paint borderPaint;
    private String absolutePath;
    private String fileName;
    private String imageUrl;
    private Bitmap bitmap;

    /**
     * If the image has been upload correctly
     */
    private boolean uploadSuccess;
    private boolean showBorder = false;

    /**
     * The constructors chain to the three-argument form, so initPaint runs exactly once whichever
     * constructor is used.
     */
    public HyperImageView(Context context) {
        this(context, null);
    }

    public HyperImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The paint copies borderColor and borderWidth when it is created, so later changes to those
     * fields do not reach it; it uses a stroke style, so only the outline is drawn.
     */
    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the clip edges, so the outer half is clipped: with the default
        // width of 5, about 2.5 pixels of border show.
        if (showBorder) {
            canvas.drawRect(canvas.getClipBounds(), borderPaint);
        }
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
