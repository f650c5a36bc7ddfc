/*
 * A Glide bitmap transformation that replaces an image with its Palette dominant colour and draws
 * the original over it at about 20% opacity. Every instance compares equal and feeds the same
 * fixed bytes into the disk cache key, so all uses share one cache identity.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class MajorColorTransformation extends BitmapTransformation {

    private static final String CLASS_NAME = CircleTransformation.class.getName();
    private static final byte[] ID_BYTES = CLASS_NAME.getBytes();

    public MajorColorTransformation(Context context) {
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 提取主色
        Palette palette = Palette.from(toTransform).generate();
        // Falls back to transparent when Palette finds no dominant swatch.
        int backgroundColor = palette.getDominantColor(Color.TRANSPARENT);

        // 创建空白背景图
        Bitmap output = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);

        // 绘制背景图
        Canvas canvas = new Canvas(output);
        canvas.drawColor(backgroundColor);

        // 在背景图上半透明绘制原图
        Paint paint = new Paint();
        // Integer division gives 255/5 = 51, and 51/255 is 20% opacity.
        paint.setAlpha(255/5); // 约20%不透明度
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return output;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MajorColorTransformation;
    }

    @Override
    public int hashCode() {
        return ID_BYTES.hashCode();
    }
}
