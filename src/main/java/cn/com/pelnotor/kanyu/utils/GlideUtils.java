/*
 * Loads a bitmap from a URL through NbzGlide and reports the result to an OnExistCacheListener. A
 * request listener and one of two SimpleTarget variants are attached to the same request, and
 * whether a width and height were given decides which target is used. The two RequestOptions
 * builders stand apart from loadImage.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import cn.com.pelnotor.kanyu.R;
import dorrenex.http.glide.NetworkDisablingLoader;

/**
 * Both the request listener and the target report to cacheListener. On failure the listener
 * returns false, so Glide notifies both; on success it returns true, so onResourceReady2 is called once.
 */
public class GlideUtils {

    /**
     * onFailed comes from the request listener on every failure; onLoadFailed2 comes only from the
     * sized target and always with null; onResourceReady2 can come from the listener or a target.
     */
    public interface OnExistCacheListener {
        void onLoadFailed2(Exception e);

        void onResourceReady2(Bitmap drawable);

        void onFailed();
    }

    private static final String TAG = "image_load";

    /**
     * Uses the same drawable for a null model, a failed load and while loading.
     */
    public static RequestOptions getPlaceholderOptions() {
        return new RequestOptions()
                .fallback(R.drawable.bg_map_01_p)
                .error(R.drawable.bg_map_01_p)
                .placeholder(R.drawable.bg_map_01_p);
    }

    public static RequestOptions getDefaultOptions() {
        return new RequestOptions().centerCrop();
    }

    public static void loadImage(Context context, String url,
                                 int width, int height, final OnExistCacheListener cacheListener) {
        //下载原图, 是否走缓存取决于如何配置的options
        Target<Bitmap> target = null;
        // A -1 in either dimension selects the no-argument SimpleTarget, which asks Glide for the
        // original size; otherwise the bitmap is requested at width by height.
        if (width == -1 || height == -1){
            target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Log.e(TAG, "onResourceReady1");
                    if (null != cacheListener) {
                        cacheListener.onResourceReady2(bitmap);
                    }
                }

                // This target does not call cacheListener, so a failed unsized load reports only
                // onFailed, while the sized path reports onFailed and then onLoadFailed2.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Log.e(TAG, "onLoadFailed1");

                    super.onLoadFailed(errorDrawable);
                }
            };
        } else {
            target = new SimpleTarget<Bitmap>(width, height) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Log.e(TAG, "onResourceReady2");
                    if (null != cacheListener) {
                        cacheListener.onResourceReady2(bitmap);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // This runs after onFailed has already been sent from the request listener.
                    super.onLoadFailed(errorDrawable);
                    Log.e(TAG, "onLoadFailed2");
                    if (null != cacheListener) {
                        cacheListener.onLoadFailed2(null);
                    }
                }
            };
        }


        // into(target) starts the request, so both the listener and the target are in place before
        // loading begins.
        NbzGlide.with(context)
                .loadBitmap(url, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e,
                            Object model,
                            Target<Bitmap> target,
                            boolean isFirstResource) {
                        Log.e(TAG, "onLoadFailed3" + e.getMessage());

                        boolean isForceFail = e.getCause() instanceof NetworkDisablingLoader.ForcedFailureException;

                        if (null != cacheListener) {
                            cacheListener.onFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Bitmap resource,
                            Object model,
                            Target<Bitmap> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        if (null != cacheListener) {
                            cacheListener.onResourceReady2(resource);
                        }
                        Log.e(TAG, "onResourceReady3");
                        // Returning true keeps Glide from also delivering the bitmap to the target,
                        // so onResourceReady2 is called once.
                        return true;
                    }
                }).into(target);
    }

    /**
     * Same as passing -1 for both sizes, so the bitmap is loaded at its original size.
     */
    public static void loadImage(Context context,
                                 String url,
                                 OnExistCacheListener cacheListener) {
        loadImage(context, url, -1, -1, cacheListener);
    }

}
