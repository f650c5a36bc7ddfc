/*
 * Captures an ImageViewInfo snapshot of an ImageView: its position on screen, the rectangle its
 * drawable occupies after the image matrix is applied, and the view's width and height. A
 * PhotoImageView supplies its own snapshot instead.
 */
package cn.com.pelnotor.kanyu.widget.deform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 用于计算
 */
public class PhotoUtil {


    public static ImageViewInfo buildViewInfo(ImageView imageView) {

        if (imageView instanceof PhotoImageView) {
            return ((PhotoImageView) imageView).getImageViewInfo();
        }

        PointF location = getScreenLocation(imageView);

        Drawable d = imageView.getDrawable();
        RectF drawRect = new RectF();
        // Only a BitmapDrawable that hasSize accepts fills drawRect; any other drawable, or none,
        // leaves an empty rect at 0,0,0,0.
        if (d instanceof BitmapDrawable) {
            if (hasSize(d)) {
                Matrix m = imageView.getImageMatrix();
                drawRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                // mapRect applies the view's scale and translation, e.g. a 100x50 bitmap under a
                // 2x scale with no offset becomes 0,0,200,100.
                m.mapRect(drawRect);
            }
        }
        RectF viewRect = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());

        return new ImageViewInfo(location, drawRect, viewRect, imageView.getScaleType());
    }

    @NonNull
    public static PointF getScreenLocation(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        return new PointF(location[0], location[1]);
    }

    public static boolean hasSize(Drawable drawable) {

        // Null gives false; otherwise one positive width-and-height pair among the intrinsic,
        // minimum or bounds sizes is enough.
        return drawable != null
                && (
                (drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0)
                        || (drawable.getMinimumWidth() > 0 && drawable.getMinimumHeight() > 0)
                        || (drawable.getBounds().width() > 0 && drawable.getBounds().height() > 0)
        );
    }
}
