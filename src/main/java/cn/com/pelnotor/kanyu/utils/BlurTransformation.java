/*
 * A Glide bitmap transformation that tints an image with an optional color and then blurs it with
 * RenderScript's intrinsic blur. Radii above the 25 the blur accepts are handled by shrinking the
 * bitmap, blurring at 25 and scaling the result back up. radius, scale and color together form the
 * disk cache key, equals and hashCode, so instances with the same settings share cached results.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "cn.com.pelnotor.kanyu.utils.BlurTransformation";
    private static final float MAX_RADIUS = 25.0F;
    private static final float DEFAULT_RADIUS = 25.0F;
    private static final float DEFAULT_SCALE = 1.0F;
    private static final byte[] ID_BYTES = BlurTransformation.class.getName().getBytes();
    /**
     * Held weakly so a cached transformation does not keep its Context alive. transform skips the
     * blur when the Context is gone.
     */
    private WeakReference<Context> contextRef;
    private float radius;
    private float scale;
    private int color;

    public BlurTransformation(Context context) {
        this(context, 25.0F);
    }

    public BlurTransformation(Context context, @FloatRange(from = 0.0D) float radius) {
        this(context, radius, 0);
    }

    public BlurTransformation(Context context, @FloatRange(from = 0.0D) float radius, int color) {
        this.scale = 1.0F;
        this.contextRef = new WeakReference<>(context);
        // RenderScript blur supports radii up to 25, larger values are emulated by downscaling
        if (radius > 25.0F) {
            // Example: radius 50 gives scale 2 and radius 25, so a 400x300 input is blurred at
            // 200x150 and then enlarged back.
            this.scale = radius / 25.0F;
            this.radius = 25.0F;
        } else {
            this.radius = radius;
        }

        this.color = color;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 12 bytes: two 4-byte floats and one 4-byte int. These are the same fields that equals
        // and hashCode use.
        messageDigest.update(ByteBuffer.allocate(12).putFloat(this.radius).putFloat(this.scale).putInt(this.color).array());
    }

    @Override
    @RequiresApi(
            api = 17
    )
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // True when no shrinking is needed, that is when scale is exactly 1.
        boolean preScaled = this.scale == 1.0F;
        int finalWidth = toTransform.getWidth();
        int finalHeight = toTransform.getHeight();
        if (!preScaled) {
            // Casting to int truncates, so a width of 401 at scale 2 becomes 200.
            finalWidth = (int) ((float) finalWidth / this.scale);
            finalHeight = (int) ((float) finalHeight / this.scale);
        }

        // Reuses a pooled bitmap when one fits and allocates one otherwise. ARGB_8888 matches the
        // 4-byte U8_4 element the blur script uses.
        Bitmap bitmap = pool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        if (this.scale != 1.0F) {
            float scaleRatio = 1.0F / this.scale;
            // Drawing at 1/scale shrinks the source into the smaller target bitmap.
            canvas.scale(scaleRatio, scaleRatio);
        }

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP keeps each pixel's alpha and mixes in the color. With the default color 0,
        // which is fully transparent, pixels come through unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);
        // If the Context has been collected, the input is returned without a blur.
        if (this.contextRef.get() == null) {
            return toTransform;
        } else {
            RenderScript renderScript = RenderScript.create(this.contextRef.get());
            // Usage flag 1 is Allocation.USAGE_SCRIPT. The output allocation copies the input's
            // type, so the two sizes match.
            Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            Allocation outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(inputAllocation);
            scriptIntrinsicBlur.setRadius(this.radius);
            scriptIntrinsicBlur.forEach(outputAllocation);
            outputAllocation.copyTo(bitmap);
            // A RenderScript context is created and destroyed on every call.
            renderScript.destroy();
            if (preScaled) {
                return bitmap;
            } else {
                // Enlarges the blurred small bitmap back to the input size. The small bitmap is
                // recycled because only the result is returned.
                Bitmap result = Bitmap.createScaledBitmap(bitmap, toTransform.getWidth(), toTransform.getHeight(), true);
                bitmap.recycle();
                return result;
            }
        }
    }

    public void clearContext() {
        this.contextRef = null;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same three fields that feed the disk cache key.
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) o;
        return Float.compare(this.radius, other.radius) == 0
                && Float.compare(this.scale, other.scale) == 0
                && this.color == other.color;
    }

    @Override
    public int hashCode() {
        // ID_BYTES is a single static array, so its identity hash is the same for every instance
        // within one process.
        int result = ID_BYTES.hashCode();
        result = 31 * result + Float.floatToIntBits(this.radius);
        result = 31 * result + Float.floatToIntBits(this.scale);
        result = 31 * result + this.color;
        return result;
    }
}
