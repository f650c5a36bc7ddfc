/*
 * Wraps GlideApp in a fluent API that tolerates nulls. A with() overload stores a GlideRequests
 * for the caller's Activity, Fragment or Context; a load method builds a Drawable request,
 * modifiers adjust it and into() starts it. Every with() returns the same static InnerNbz, so its
 * requests and request fields are shared by all callers. A chain should run from with() to into()
 * with no other chain in between. When with() gets null or a finishing Activity, the previously
 * stored requests is kept.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.com.pelnotor.kanyu.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import glide.GlideApp;
import glide.GlideRequest;
import glide.GlideRequests;

public class NbzGlide {
    static final String TAG = "NbzGlide";

    static {
        try {
            ViewTarget.setTagId(R.id.glide_tag_id);
        } catch (Exception e) {

        }
    }

    public static InnerNbz with(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            InnerNbz.instance.requests = GlideApp.with(activity);
        }
        return InnerNbz.instance;
    }

    public static InnerNbz with(Fragment fragment) {
        if (fragment != null) {
            InnerNbz.instance.requests = GlideApp.with(fragment);
        }
        return InnerNbz.instance;
    }

    /**
     * FragmentActivity is tested before Activity because it is also an Activity. Both cases go to
     * overloads that skip finishing activities; any other context goes straight to
     * GlideApp.with(context).
     */
    @SuppressWarnings("all")
    public static InnerNbz with(Context context) {
        if (context != null) {
            if (context instanceof androidx.fragment.app.FragmentActivity) {
                return with((FragmentActivity) context);
            } else if (context instanceof android.app.Activity) {
                return with((Activity) context);
            }
            InnerNbz.instance.requests = GlideApp.with(context);
        }
        return InnerNbz.instance;
    }

    /**
     * A separate name is needed for AndroidX fragments, because with(Fragment) takes the framework
     * Fragment.
     */
    public static InnerNbz with2(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            InnerNbz.instance.requests = GlideApp.with(fragment);
        }
        return InnerNbz.instance;
    }

    public static InnerNbz with(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            InnerNbz.instance.requests = GlideApp.with(activity);
        }
        return InnerNbz.instance;
    }

    public static void clear(View view) {

    }


    /**
     * Modifier calls do nothing until a load method has set request. Each load replaces request,
     * so modifiers apply only to the latest load. clearOnDetach is the exception: it holds, with or
     * without a load, until the next into(ImageView).
     */
    public static class InnerNbz {
        /**
         * Set by with(). Until the first successful with() it is null, and every load does
         * nothing.
         */
        private GlideRequests requests;
        /**
         * Built by the load methods. Until a load it is null, and modifiers and into() do nothing.
         */
        private GlideRequest<Drawable> request;
        /**
         * Read and reset by into(ImageView).
         */
        private boolean clearOnDetach;
        static InnerNbz instance = new InnerNbz();

        public InnerNbz clearOnDetach() {
            clearOnDetach = true;
            return this;
        }

        public void clear(View view) {
            if (requests != null) {
                requests.clear(view);
            }
        }

        public void clear(Target<?> target) {
            if (requests != null) {
                requests.clear(target);
            }
        }


        /**
         * A null strategy is ignored and never passed to Glide.
         */
        public InnerNbz diskCacheStrategy(DiskCacheStrategy strategy) {
            if (strategy != null) {
                if (request != null) {
                    request.diskCacheStrategy(strategy);
                }
            }
            return this;
        }

        /**
         * Resource 错误
         *
         * @param resId
         * @return
         */
        public InnerNbz error(int resId) {
            if (request != null) {
                request.error(resId);
            }
            return this;
        }

        /**
         * Drawable 错误
         *
         * @param drawable
         * @return
         */
        public InnerNbz error(Drawable drawable) {
            if (request != null) {
                request.error(drawable);
            }
            return this;
        }

        public InnerNbz dontAnimate() {
            if (request != null) {
                request.dontAnimate();
            }
            return this;
        }

        /**
         * ImageView  载体
         *
         * @param imageView
         */
        public void into(ImageView imageView) {
            // With no view or no request nothing loads, but clearOnDetach is still reset below.
            if (imageView != null && request != null) {
                ViewTarget<ImageView, Drawable> target = request.into(imageView);
                if (clearOnDetach) {
                    target.clearOnDetach();
                }
            }
            clearOnDetach = false;
        }

        /**
         * Unlike into(ImageView), this leaves the clearOnDetach flag as it is.
         */
        public void into(Target target) {
            if (target != null && request != null) {
                request.into(target);
            }
        }

        public InnerNbz listener(RequestListener<Drawable> listener) {
            if (request != null) {
                request.listener(listener);
            }
            return this;
        }

        public InnerNbz load(Integer resId) {
            if (requests != null) {
                request = requests.asDrawable().load(resId);
            }
            return this;
        }

        public InnerNbz load(String url) {
            if (requests != null) {
                request = requests.asDrawable().load(url);
            }
            return this;
        }

        /**
         * 加载头像
         *
         * @param url
         * @return
         */
        public InnerNbz loadAvatar(String url) {
            // Placeholder and error both show the avatar drawable.
            if (requests != null) {
                request = requests.asDrawable().load(url);
                request.placeholder(R.drawable.avatar);
                request.error(R.drawable.avatar);
            }
            return this;
        }

        /**
         * @param url      String
         * @param listener RequestListener<Bitmap>
         * @return
         */
        public InnerNbz loadBitmap(String url, RequestListener<Bitmap> listener) {
            // Builds a separate bitmap request that reads only Glide's caches and reports through
            // the listener, so an image that is not cached fails. The request field is untouched,
            // so later modifiers and into() still act on the previous load.
            if (requests != null) {
                requests.asBitmap().onlyRetrieveFromCache(true).load(url).listener(listener).submit();
            }
            return this;
        }

        /**
         * 加载默认的图片
         *
         * @param url
         * @return
         */
        public InnerNbz loadWithDefault(String url) {
            if (requests != null) {
                request = requests.asDrawable().load(url)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.image_load_failed);
            }
            return this;
        }

        /**
         * Same as loadWithDefault plus a fixed 400 x 400 size.
         */
        public InnerNbz loadThumbnail(String url) {
            if (requests != null) {
                request = requests.asDrawable().load(url)
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.image_load_failed)
                        .override(400, 400);
            }
            return this;
        }


        public InnerNbz override(int width, int height) {
            if (request != null) {
                request.override(width, height);
            }
            return this;
        }

        public InnerNbz placeholder(int resId) {
            if (request != null) {
                request.placeholder(resId);
            }
            return this;
        }

        public InnerNbz placeholder(Drawable drawable) {
            if (request != null) {
                request.placeholder(drawable);
            }
            return this;
        }

        public InnerNbz skipMemoryCache(boolean skipMemoryCache) {
            if (request != null) {
                request.skipMemoryCache(skipMemoryCache);
            }
            return this;
        }

        public InnerNbz transform(BitmapTransformation bitmapTransformation) {
            if (request != null) {
                request.transform(bitmapTransformation);
            }
            return this;
        }

    }
}
