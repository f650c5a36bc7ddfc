/*
 * Takes a decoded bitmap from Glide, shows it, then sets the image view's layout height from the
 * bitmap's aspect ratio and the view's content width.
 */
package cn.com.pelnotor.kanyu.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows a bitmap at the image view's full width and sets the view's height so
 * the bitmap keeps its aspect ratio.
 */
public class TransformationScale extends ImageViewTarget<Bitmap> {

    public TransformationScale(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null bitmap leaves the view and its height unchanged.
        if (resource == null) {
            return;
        }
        view.setImageBitmap(resource);
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            // Before layout the width is 0, so the measured width is used instead; that value
            // still includes padding.
            width = view.getMeasuredWidth();
        }
        // E.g. an 800x600 bitmap in a 1080 px wide view gets 810 px of height.
        int height = (int) (width * (float) resource.getHeight() / resource.getWidth());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Padding is added back because this height is the whole view's, not only the image
        // area's.
        params.height = height + view.getPaddingTop() + view.getPaddingBottom();
        view.setLayoutParams(params);
    }
}
