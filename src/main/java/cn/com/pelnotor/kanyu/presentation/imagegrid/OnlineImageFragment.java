/*
 * Shows one online picture in a zoomable viewer: a thumbnail is shown first, then the full image
 * loaded through Glide, with an optional enter and exit animation driven by the picture's view
 * info. The host must pass Options through newInstance before the view is created; onCreateView
 * then picks a loading path from whether a thumbnail exists and whether animation is on. The STATE
 * value and setState decide which of the thumbnail view, loading bar and full-image view is
 * visible. Clicks, enter and exit progress are reported to Options.callback, and notifyListener
 * posts those reports to a Handler.
 */
package cn.com.pelnotor.kanyu.presentation.imagegrid;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.ShowPhotoCallBack;
import cn.com.pelnotor.kanyu.presentation.listener.OnSelectedListener;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.GlideUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.widget.deform.OnAnimListener;
import cn.com.pelnotor.kanyu.widget.deform.PhotoImageView;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import common.tool.ImageTools;
import common.tool.PermissionsTools;
import common.tool.SystemTools;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

/**
 * onSelected retries a failed full-image load, long press opens the save menu, and clicks on
 * either image view are forwarded to the host callback.
 */
public class OnlineImageFragment extends Fragment implements OnSelectedListener, View.OnLongClickListener, View.OnClickListener {

    private static final String TAG = "image_show";

    private static final String BUNDLE_KEY_URL = "bundle_key_url";


    /**
     * Request codes matched in onRequestPermissionsResult to choose which action to rerun on
     * pendingPath once permission is granted.
     */
    private static final int REQUEST_SAVE = 0x34;
    private static final int REQUEST_LOAD_LOCAL = 0x35;
    private static final int REQUEST_DOWNLOAD = 0x36;

    /**
     * Used both as the animation length in milliseconds and as the window after startTime in which
     * an enter animation may still start.
     */
    private static final long ANIM_TIMEOUT = 200;

    private View rootView = null;
    private PhotoImageView thumbnailView;
    private PhotoImageView defaultView;
    private ProgressBar loadingBar;
    /**
     * Used as the decode size for SimpleTarget loads; a zero-sized screen rect falls back to 720
     * by 1080.
     */
    private int screenWidth;
    private int screenHeight;
    private Options options;
    /**
     * True only when this view creation is to play the enter animation; the show and notify
     * methods check it.
     */
    private boolean animating;

    private boolean dismissing = false;
    /**
     * Must be non-empty for onRequestPermissionsResult to act.
     */
    private String pendingPath;
    /**
     * Static, so one value is shared by every instance of this fragment; loadImages resets it and
     * showWithAnimation and showDefaultImage measure elapsed time from it.
     */
    private static long startTime;
    /**
     * Passed to PhotoImageView.zoom and flipped after each call, so successive toggleZoomMode
     * calls alternate; it starts false.
     */
    private boolean zoomToggle;

    /**
     * Read directly by the fragment's methods; a null Options or a null picture makes most loaders
     * return early.
     */
    public static class Options {
        public boolean animateOnEnter;//是否播放进入动画
        public boolean animEnabled;//是否显示动画
        public boolean longClickEnabled;//是否显示长按菜单
        public PictureBean picture;//图片数据
        public ShowPhotoCallBack callback;//回调事件
    }

    /**
     * onReady fires after loadImage has shown the full image; onProgress forwards the downloaded
     * length from ImageUtils.downloadFile.
     */
    public interface OnResourceReady {
        void onReady();

        void onProgress(int current);
    }

    private enum STATE {
        THUMBNAIL, DEFAULT, LOADING, DEFAULT_FAIL
    }

    /**
     * Only onSelected reads this, to retry loadDefaultImage after a DEFAULT_FAIL.
     */
    private STATE state = STATE.THUMBNAIL;//0表示显示缩略图,1表示显示原图，2表示正在加载，3表示加载失败

    /**
     * Options are kept only in the field, not in the fragment's argument Bundle.
     */
    public static OnlineImageFragment newInstance(Options options) {
        OnlineImageFragment fragment = new OnlineImageFragment();
        fragment.setOptions(options);
        return fragment;
    }

    /**
     * Four outcomes: no picture gives empty views; no thumbnail loads the full image alone;
     * animation off loads both images without animating; otherwise the enter animation plays only
     * on the first view creation of this instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zoom_image, container, false);

        Rect dm = SystemTools.getScreenRect(MainApplication.getInstance());
        screenWidth = dm.width() > 0 ? dm.width() : 720;
        screenHeight = dm.height() > 0 ? dm.height() : 1080;

        loadingBar = (ProgressBar) rootView.findViewById(R.id.load_pb);
        thumbnailView = rootView.findViewById(R.id.thumbnail_zpv);
        defaultView = rootView.findViewById(R.id.default_zpv);

        defaultView.enable();
        defaultView.setGestureFlags(false, true, true);

        thumbnailView.setOnClickListener(this);
        defaultView.setOnClickListener(this);
        defaultView.setOnLongClickListener(this);
        // Listeners are already attached, so clicks still reach the host even though nothing is
        // loaded.
        if (options == null || options.picture == null) {
            return rootView;
        }
        // With no thumbnail, the full-image view is shown straight away and the loading bar is
        // re-shown after setState hid it.
        if (TextUtils.isEmpty(options.picture.getThumbnailPath())) {
            //没有缩略图，直接加载原图
            setState(STATE.DEFAULT);
            loadingBar.setVisibility(View.VISIBLE);
            // loadDefaultImage switches to LOADING, so the full view stays hidden until its
            // SimpleTarget receives the drawable.
            if (options.picture.isOriginal()) {
                loadDefaultImage();
            } else {
                NbzGlide.with(MainApplication.getInstance()).load(options.picture.getUrl())
                        .error(R.drawable.image_load_failed_big).dontAnimate().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        thumbnailView.setEnabled(true);
                        thumbnailView.enable();
                        thumbnailView.setGestureFlags(false, true, true);
                        loadingBar.setVisibility(View.GONE);
                        thumbnailView.setOnClickListener(OnlineImageFragment.this);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(defaultView);
            }
            return rootView;
        }
        if (!options.animEnabled) {
            loadImages();
            return rootView;
        }
        // animStarted is set the first time, so any later onCreateView on the same instance skips
        // the enter animation.
        if (animStarted || !options.animateOnEnter) {
            animating = false;
            loadImages();
        } else {
            animating = true;
            animStarted = true;
            //开始动画
            thumbnailView.setAnimTime((int) ANIM_TIMEOUT);
            defaultView.setAnimTime((int) ANIM_TIMEOUT);
            loadImages();
        }
        return rootView;
    }


    private boolean hasCachedFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            File file = getCachedFile(url);
            if (file != null && file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for an empty url or a file that does not exist, so callers only need a null
     * check.
     */
    private File getCachedFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File fishFile = FileUtils.getFishFile(url);

        return fishFile != null && fishFile.exists() ? fishFile : null;
    }


    /**
     * Also true once the fragment is detached, since getContext is then null.
     */
    private boolean isDataMissing() {
        return getContext() == null || options == null || options.picture == null;
    }

    /**
     * Starts the full-image and thumbnail requests side by side, then calls showWithAnimation
     * without waiting for either.
     */
    private void loadImages() {
        startTime = System.currentTimeMillis();
        if (isDataMissing()) {
            return;
        }
        // Full image goes into defaultView with every disk cache layer enabled; on success the
        // thumbnail and loading bar are hidden and showDefaultImage may run the enter animation.
        NbzGlide.with(MainApplication.getInstance()).load(options.picture.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Hiding defaultView leaves the thumbnail as the visible, clickable picture.
                Log.e(TAG, "org-onLoadFailed");
                thumbnailView.setEnabled(true);
                thumbnailView.enable();
                thumbnailView.setGestureFlags(false, true, true);
                defaultView.setVisibility(View.GONE);
                thumbnailView.setOnClickListener(OnlineImageFragment.this);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingBar.setVisibility(View.GONE);
                thumbnailView.setVisibility(View.GONE);
                showDefaultImage();
                return false;
            }
        }).into(defaultView);
        //先展示缩略图，然后加载高清图
        NbzGlide.with(MainApplication.getInstance()).load(options.picture.getThumbnailPath()).into(thumbnailView);

        // With animation on, finishShow ends up in loadDefaultImage, which requests the same url
        // again into a screen-sized target and moves state to LOADING.
        showWithAnimation();


    }

    /**
     * LOADING shows the thumbnail with the loading bar; success switches to DEFAULT and sets the
     * drawable only if setState found all views, and failure stores DEFAULT_FAIL so a later
     * onSelected retries.
     */
    private void loadDefaultImage() {
        if (isDataMissing()) {
            return;
        }
        setState(STATE.LOADING);

        NbzGlide.with(MainApplication.getInstance()).load(options.picture.getUrl()).into(new SimpleTarget<Drawable>(screenWidth, screenHeight) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (setState(STATE.DEFAULT)) {
                    defaultView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                setState(STATE.DEFAULT_FAIL);
                ToastUtils.showToast(R.string.download_picture_failed);
            }
        });
    }

    /**
     * A null bitmap means no cached thumbnail, so it falls back to the network; a bitmap is shown
     * only when setState succeeds.
     */
    private void showThumbnail(Bitmap bitmap) {
        if (isDataMissing()) {
            return;
        }
        if (bitmap == null) {
            loadThumbnailFromNetwork();
        } else if (setState(STATE.THUMBNAIL)) {
            thumbnailView.setImageBitmap(bitmap);
            showWithAnimation();
        }

    }

    /**
     * On failure the host is told the enter phase started only when an animation was expected, so
     * it is not left waiting.
     */
    private void loadThumbnailFromNetwork() {
        if (isDataMissing()) {
            return;
        }
        NbzGlide.with(MainApplication.getInstance()).load(options.picture.getThumbnailPath()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (setState(STATE.THUMBNAIL)) {
                    thumbnailView.setImageDrawable(resource);
                    showWithAnimation();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (animating) {
                    notifyListener(true, false);
                }
            }
        });
    }

    /**
     * Each of the three listener outcomes goes to showThumbnail; both failure paths pass null to
     * trigger the network load.
     */
    private void loadCachedThumbnail() {
        if (isDataMissing()) {
            return;
        }
        GlideUtils.loadImage(getContext(), options.picture.getThumbnailPath(), new GlideUtils.OnExistCacheListener() {
            @Override
            public void onLoadFailed2(Exception e) {
                showThumbnail(null);
            }

            @Override
            public void onResourceReady2(Bitmap resource) {
                showThumbnail(resource);
            }

            @Override
            public void onFailed() {
                showThumbnail(null);
            }
        });
    }

    /**
     * Unlike getCachedFile, the file's existence is not checked here; Glide loads the path at
     * screen size and the drawable is dropped if defaultView is gone.
     */
    private void loadLocalImage(String url) {
        if (defaultView == null || getContext() == null) {
            return;
        }
        File cachedFile = FileUtils.getFishFile(url);
        if (cachedFile != null) {
            NbzGlide.with(MainApplication.getInstance()).load(cachedFile.getPath()).into(new SimpleTarget<Drawable>(screenWidth, screenHeight) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (defaultView != null) {
                        defaultView.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    private void reloadLocalImage(String url) {
        //本地查看大图
        loadLocalImage(url);
    }

    private void saveImage(String url) {
        saveToGallery(url);
    }

    /**
     * An existing cached file is reported as saved without writing again; otherwise ImageUtils
     * saves the url to the getFishFile path and the outcome is shown as a toast.
     */
    private void saveToGallery(final String url) {
        File cachedFile = getCachedFile(url);

        if (cachedFile != null && cachedFile.exists()) {
            ToastUtils.showText(MainApplication.getInstance().getString(R.string.saved_picture));
            return;
        }

        cachedFile = FileUtils.getFishFile(url);

        ImageUtils.saveImage(getContext(), url, cachedFile, new ImageTools.OnSaveListener() {
            @Override
            public void onSaved(boolean isOk) {
                if (isOk) {
                    ToastUtils.showText(MainApplication.getInstance().getString(R.string.saved_picture));
                } else {
                    ToastUtils.showToast(R.string.save_fail);
                }
            }
        });
    }

    private void startSourceDownload(final String url) {
        downloadSourceImage(url);
    }


    /**
     * Toast.makeText is given 2000 instead of a LENGTH_ constant, which the WrongConstant lint
     * check would flag.
     */
    @SuppressLint("WrongConstant")
    private void downloadSourceImage(final String url) {
        File cacheFile = FileUtils.getFishFile(url);

        ImageUtils.saveImage(getContext(), url, cacheFile, new ImageTools.OnSaveListener() {
            @Override
            public void onSaved(boolean isOk) {
                if (isOk) {
                    Toast.makeText(getContext(), R.string.saved_picture, 2000).show();
                    // After a successful save the stored file is loaded into the full-image view.
                    loadLocalImage(url);
                } else {
                    Toast.makeText(getContext(), R.string.download_source_picture_failed, 2000).show();
                }
            }
        });
    }

    public boolean isDismissing() {
        return dismissing;
    }

    /**
     * rootView is null until onCreateView, so selection before the view exists does nothing; only
     * a failed full load is retried.
     */
    @Override
    public void onSelected() {
        if (rootView != null) {
            //视图被创建之后才会加载图片
            //如果原图加载失败，则重新加载原图
            if (state == STATE.DEFAULT_FAIL) {
                loadDefaultImage();
            }
        }
    }

    /**
     * Loads from getSourcePath rather than getUrl: a cached file is decoded directly, otherwise it
     * is downloaded to the same cache path with progress, then decoded; onReady fires only when
     * setState succeeded.
     */
    public void loadImage(final OnResourceReady callback) {
        if (isDataMissing()) {
            return;
        }
        setState(STATE.LOADING);
        final String url = options.picture.getSourcePath();
        File cacheFile = FileUtils.getFishFile(url);

        if (cacheFile != null && cacheFile.exists()) {
            NbzGlide.with(MainApplication.getInstance()).load(cacheFile.getPath()).into(new SimpleTarget<Drawable>(screenWidth, screenHeight) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (setState(STATE.DEFAULT)) {
                        defaultView.setImageDrawable(resource);
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    setState(STATE.DEFAULT_FAIL);
                    ToastUtils.showToast(R.string.download_picture_failed);
                }
            });
        } else {
            ImageUtils.downloadFile(url, cacheFile, new ImageUtils.OnDownloadProgressListener() {
                @Override
                public void onProgress(int currentLength) {
                    if (callback != null) {
                        callback.onProgress(currentLength);
                    }
                }

                @Override
                public void onSuccess(File file) {
                    NbzGlide.with(MainApplication.getInstance()).load(file.getPath()).into(new SimpleTarget<Drawable>(screenWidth, screenHeight) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (setState(STATE.DEFAULT)) {
                                defaultView.setImageDrawable(resource);
                                if (callback != null) {
                                    callback.onReady();
                                }
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            setState(STATE.DEFAULT_FAIL);
                            ToastUtils.showToast(R.string.download_picture_failed);
                        }
                    });
                }

                @Override
                public void onFailure(Exception e) {
                    setState(STATE.DEFAULT_FAIL);
                    ToastUtils.showToast(R.string.download_picture_failed);
                }
            });
        }
    }


    public void setOptions(Options options) {
        this.options = options;
    }

    /**
     * Both image views share this handler; any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.thumbnail_zpv || v.getId() == R.id.default_zpv) {
            if (options != null && options.callback != null) {
                options.callback.onPhotoClick(v);
            }
            return;
        }

    }


    /**
     * Callers guarantee options.picture is non-null; the runnable runs when the exit animation
     * starts and the host gets onShowStateChanged(false, false) when it ends.
     */
    private void dismissView(PhotoImageView view, final Runnable runnable) {
        view.animateOut(options.picture.getImageViewInfo(), new OnAnimListener() {
            @Override
            public void onAnimStart() {
                super.onAnimStart();
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onAnimEnd() {
                super.onAnimEnd();
                notifyListener(false, false);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Skipped when detached or with no callback; posting to a Handler on the current thread's
     * looper delivers the report after the current call returns.
     */
    private void notifyListener(final boolean isEnter, final boolean isAnimEnd) {
        if (getActivity() == null || options == null || options.callback == null) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                options.callback.onShowStateChanged(isEnter, isAnimEnd);
            }
        });
    }

    /**
     * Per-instance flag set once the enter animation has been started.
     */
    private boolean animStarted;

    /**
     * Reports the enter phase as started, begins the full-image load and re-attaches the thumbnail
     * click listener.
     */
    private void finishShow() {
        notifyListener(true, false);

        loadDefaultImage();
        if (thumbnailView != null) {
            thumbnailView.setOnClickListener(this);
        }
    }

    /**
     * Example: if showWithAnimation runs 150 ms after startTime, 200 - 150 = 50 > 0 and the
     * thumbnail animates in, with finishShow at its start; at 250 ms the remainder is negative and
     * finishShow runs at once.
     */
    private void showWithAnimation() {
        if (options == null || !options.animEnabled) {
            finishShow();
            return;
        }

        if (animating) {
            long timeOut = System.currentTimeMillis() - startTime;
            long remainTimeOut = ANIM_TIMEOUT - timeOut;
            if (remainTimeOut > 0 && thumbnailView != null) {
                thumbnailView.animateIn(options.picture.getImageViewInfo(), new OnAnimListener() {
                    @Override
                    public void onAnimStart() {
                        super.onAnimStart();
                        finishShow();
                    }

                    @Override
                    public void onAnimEnd() {
                        super.onAnimEnd();
                        notifyListener(true, true);
                    }
                });
            } else {
                finishShow();
            }
            return;
        }

        finishShow();
    }

    //原图加载完成后的进入动画
    private void showDefaultImage() {
        if (options != null && options.animEnabled) {
            if (animating) {
                // Same 200 ms window as showWithAnimation, measured from the shared startTime.
                if (System.currentTimeMillis() - startTime < ANIM_TIMEOUT && defaultView != null) {
                    defaultView.animateIn(options.picture.getImageViewInfo(), new OnAnimListener() {
                        @Override
                        public void onAnimStart() {
                            super.onAnimStart();
                            notifyListener(true, false);
                        }

                        @Override
                        public void onAnimEnd() {
                            super.onAnimEnd();
                            notifyListener(true, true);
                        }
                    });
                    return;
                }
                notifyListener(true, false);
            }
        } else {
            notifyListener(true, false);
        }
    }

    /**
     * Returns false before onCreateView has bound the views, which callers use to skip setting
     * drawables; DEFAULT_FAIL falls back to the thumbnail like THUMBNAIL, and DEFAULT takes the
     * last branch.
     */
    private boolean setState(STATE state) {
        if (thumbnailView == null || loadingBar == null || defaultView == null) {
            return false;
        }
        this.state = state;
        if (state == STATE.THUMBNAIL || state == STATE.DEFAULT_FAIL) {//加载缩略图
            thumbnailView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            defaultView.setVisibility(View.GONE);
        } else if (state == STATE.LOADING) {//加载原图
            thumbnailView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
            defaultView.setVisibility(View.GONE);
        } else {
            thumbnailView.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Returning false leaves the long click unconsumed even when the menu is shown.
     */
    @Override
    public boolean onLongClick(View v) {
        if (isDataMissing() || !options.longClickEnabled) {
            return false;
        }
        final List<String> items = new ArrayList<>();
        // The menu has a single entry, so position 0 is the save action.
        items.add(getResources().getString(R.string.save_picture));


        DialogUtils.showBottomSelectDialog(getActivity(), items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logs the chosen item's text as the event value before acting on it.
                trackMenuEvent(items.get(position));
                if (position == 0) {
                    String sImgUrl = options.picture.getUrl();
                    saveImage(sImgUrl);
                }
            }
        });
        return false;
    }

    private void trackMenuEvent(String item) {
        UmOnEvent.logEventWithEntries("online_image_menu_event", new AbstractMap.SimpleEntry<>("点击事件", item));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reruns the action matching the request code only when pendingPath is set and
        // PermissionsTools reports the results as granted; unknown codes are ignored.
        if (!TextUtils.isEmpty(pendingPath) && PermissionsTools.isGranted(grantResults)) {
            switch (requestCode) {
                case REQUEST_SAVE:
                    saveToGallery(pendingPath);
                    break;
                case REQUEST_LOAD_LOCAL:
                    loadLocalImage(pendingPath);
                    break;
                case REQUEST_DOWNLOAD:
                    downloadSourceImage(pendingPath);
                    break;
                default:
                    break;
            }
        }
    }

    //放大缩小
    public void toggleZoomMode() {
        // Deferred by 30 ms; the first call passes false to zoom because zoomToggle starts false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defaultView != null) {
                    defaultView.zoom(zoomToggle);
                    zoomToggle = !zoomToggle;
                }

            }
        }, 30);
    }

    //销毁图片
    public void dismiss(final Runnable runnable) {
        // Set before any early return, so isDismissing reports true even when no animation runs.
        dismissing = true;

        if (options == null || options.picture == null) {
            // The runnable is run without a null check, so callers must pass one.
            runnable.run();
            return;
        }
        loadingBar.setVisibility(View.GONE);

        if (!options.animEnabled || options.picture.getImageViewInfo() == null) {
            runnable.run();
            return;
        }

        // Animates out the full image when it has a drawable, otherwise the thumbnail if it has
        // one; with neither, the runnable runs at once with no animation.
        if (defaultView.getDrawable() == null) {
            if (thumbnailView.getDrawable() != null) {
                dismissView(thumbnailView, runnable);
            } else {
                runnable.run();
            }
        } else {
            // The full-image view is prepared before its exit animation starts.
            defaultView.prepareAnimateOut();
            dismissView(defaultView, runnable);
        }

    }

}
