/*
 * Implements Glide's BitmapPool as a pool that keeps nothing: its maximum size is zero, put
 * discards each bitmap, get and getDirty return null, and the trim and size calls do nothing.
 */
package cn.com.pelnotor.kanyu.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class EmptyBitmapPool implements BitmapPool {

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void setSizeMultiplier(float multiplier) {

    }

    @Override
    public void put(Bitmap bitmap) {

    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }
}
