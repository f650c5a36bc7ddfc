/*
 * A Glide bitmap transformation that stretches the loaded image to the requested output size and
 * then keeps only the pixels where a mask drawable is opaque. The image is drawn first, and the
 * mask is then drawn over it with DST_IN, so the mask's alpha cuts the shape. equals treats every
 * instance as equal, and the disk-cache key and hash code come from the class name alone. As a
 * result, any two instances share cached results no matter which Context they hold.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import cn.com.pelnotor.kanyu.R;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class LeaderBoardGlideTransform extends BitmapTransformation {
    private static final String className = "cn.com.pelnotor.kanyu.presentation.plantIdentification.LeaderBoardGlideTransform";
    private static final String keyPrefix = "LeaderBoardGlide";
    /**
     * These are the bytes of the runtime class name, used both as the whole disk-cache key and as
     * the source of the hash code.
     */
    private static final byte[] classNameBytes = LeaderBoardGlideTransform.class.getName().getBytes();
    /**
     * Used only to load the mask drawable during transform.
     */
    private Context context;

    public LeaderBoardGlideTransform(Context context) {
        this.context = context;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(classNameBytes);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A null input yields null rather than an empty masked bitmap.
        if (toTransform == null) {
            return null;
        }
        // reuse a pooled bitmap of the output size, or create one
        Bitmap maskBitmap = pool.get(outWidth,outHeight, Bitmap.Config.ARGB_8888 );
        if (maskBitmap == null){
            maskBitmap = Bitmap.createBitmap( outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        // The source rect covers the whole input and the target rect covers the whole output, so
        // the image is stretched without keeping its aspect ratio. For example, a 200×100 image
        // drawn into 100×100 is squashed to half its width.
        Rect sourceRect = new Rect();
        Rect targetRect = new Rect();
        sourceRect.right = toTransform.getWidth();
        sourceRect.bottom = toTransform.getHeight();
        targetRect.right = outWidth;
        targetRect.bottom = outHeight;
        Canvas canvasMask = new Canvas(maskBitmap);
        canvasMask.drawBitmap(toTransform, sourceRect, targetRect, null);

        Paint paintMask = new Paint();
        // DST_IN keeps the image pixels and scales their alpha by the mask's alpha, so wherever
        // the mask is transparent the output becomes transparent.
        paintMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paintMask.setFilterBitmap(false);
        paintMask.setAntiAlias(true);
        // 遮罩图
        BitmapDrawable shape_mask = (BitmapDrawable) context.getResources().getDrawable(R.drawable.mask_clip_leader_board);
        // The mask is scaled to fill the whole outWidth×outHeight output.
        canvasMask.drawBitmap(shape_mask.getBitmap(), null, targetRect, paintMask);
        paintMask.setXfermode(null);
        return maskBitmap;
    }


    /**
     * Any two instances compare equal, which lets Glide treat them as the same transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LeaderBoardGlideTransform;
    }

    @Override
    public int hashCode() {
        // The array is a single static object, so its identity hash is the same for every
        // instance, which keeps hashCode consistent with equals.
        return classNameBytes.hashCode();
    }
}
