/*
 * Decodes an image file in two passes, bounds first and pixels second, and writes a bitmap to a
 * file, reporting success through a callback; decodeSampledBitmap gives the same result as
 * decodeScaledBitmap.
 */
package common.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap decoding and saving.
 */
public class ImageTools {

    public interface OnSaveListener {
        void onSaved(boolean success);
    }

    /**
     * Decodes the image at path so that it fits in maxWidth x maxHeight, keeping its aspect ratio:
     * first with the largest power-of-two sample size that keeps it at least that big, then scaled
     * down the rest of the way. Null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled; non-positive sizes mean
        // the file could not be read as an image.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: a 4000x3000 image and a 1000x1000 box: 2000x1500 passes, 1000x750 fails on
        // height, so sampleSize stays 2.
        while (options.outWidth / (sampleSize * 2) >= maxWidth
                && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Continuing the example, the bitmap decodes at about 2000x1500 and scale is min(0.5,
        // 0.667) = 0.5, giving 1000x750. A scale of 1 or more returns the decoded bitmap as is.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        // Math.max(1, ...) keeps a very thin image from rounding to a zero side.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            // createScaledBitmap can return its input unchanged, so the source is recycled only
            // when a new bitmap was made.
            bitmap.recycle();
        }
        return scaled;
    }

    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        return decodeScaledBitmap(path, maxWidth, maxHeight);
    }

    /**
     * Writes the bitmap to file in the given format, creating its folder, and reports the result
     * to the listener (which may be null) before returning.
     */
    public static void saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality,
                                  OnSaveListener listener) {
        boolean success = false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returning false, or an IOException while opening or writing, reports
            // failure.
            success = bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            success = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
        }
        if (listener != null) {
            listener.onSaved(success);
        }
    }
}
