/*
 * Binds one gallery entry to a list row: a large "effect" image and a small "origin" image loaded
 * through NbzGlide, the uploader's nickname, a vote count and a download count. bindGallery stores
 * the entry, picks the two URLs, starts loadImages and sizes both image views to the picture's
 * aspect ratio; tapping the small image swaps the two URLs and reloads. The holder is registered
 * with EventBus only while its row is attached, and a PermissionEvent carrying the entry's id
 * starts a download of the source picture. The download button calls that same handler directly.
 * Voting and downloading both wait until the large image has loaded, tracked by effectLoaded.
 */
package cn.com.pelnotor.kanyu.presentation.artgallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.PermissionEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.ImageUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.tool.ImageTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import zenvavik.bean.Gallery;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

import ptr.ptrview.HFRecyclerView;

public class GalleryViewHolder extends HFRecyclerView.HFViewHolder {
    @BindView(R.id.gallery_effect_iv)
    ImageView mEffectIv;

    @BindView(R.id.gallery_origin_iv)
    ImageView mOriginIv;

    @BindView(R.id.gallery_title_tv)
    TextView mTitleTv;
    @BindView(R.id.gallery_laud_ll)
    LinearLayout mLaudLl;
    @BindView(R.id.gallery_laud_count_tv)
    TextView mLaudCountTv;
    @BindView(R.id.gallery_download_ll)
    LinearLayout mDownloadLl;
    @BindView(R.id.gallery_download_count_tv)
    TextView mDownloadCountTv;

    private Activity activity;
    private Gallery gallery;
    /**
     * Pixel width left for the large image: screen width minus the left and right gallery padding
     * and twice the frame padding. bindGallery scales both view heights from this width and from
     * originWidth.
     */
    private float effectWidth;
    private float originWidth;

    /**
     * 大图是否加载过来了
     */
    private AtomicBoolean effectLoaded = new AtomicBoolean(false);

    /**
     * URLs currently shown in the large and small views; the small-image click swaps them, so
     * after one tap largeImageUrl holds the medium URL.
     */
    private String largeImageUrl;
    private String mediumImageUrl;

    public GalleryViewHolder(Activity activity, View itemView) {

        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        effectWidth = itemView.getResources().getDisplayMetrics().widthPixels
                - itemView.getResources().getDimension(R.dimen.gallery_padding_left)
                - itemView.getResources().getDimension(R.dimen.gallery_padding_right)
                - (itemView.getResources().getDimension(R.dimen.gallery_frame_padding)) * 2;
        originWidth = itemView.getResources().getDimension(R.dimen.gallery_small_width);

        // Registration follows window attachment, so only rows that are attached receive
        // PermissionEvent; a detached holder gets no events until it is attached again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().register(GalleryViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(GalleryViewHolder.this);
            }
        });
    }

    /**
     * Each request captures the URL it was started for, and its callbacks drop the result when the
     * field has changed since, so a late response from an earlier bind or from before a swap
     * cannot overwrite newer content.
     */
    private void loadImages() {
        recycleImages();
        final String effectUrl = largeImageUrl;
        final String originUrl = mediumImageUrl;
        NbzGlide.with(itemView.getContext())
                .load(largeImageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!TextUtils.equals(effectUrl, largeImageUrl)) return;
                        // Only a current large image marks the entry ready for voting and
                        // downloading; a failed large load disables the whole row instead.
                        effectLoaded.set(true);
                        mEffectIv.setImageBitmap(resource);
                        itemView.setEnabled(true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (!TextUtils.equals(effectUrl, largeImageUrl)) return;
                        itemView.setEnabled(false);
                    }
                });
        NbzGlide.with(itemView.getContext())
                .load(mediumImageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (!TextUtils.equals(originUrl, mediumImageUrl)) return;
                        mOriginIv.setImageBitmap(resource);
                        mOriginIv.setEnabled(true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (!TextUtils.equals(originUrl, mediumImageUrl)) return;
                        mOriginIv.setEnabled(false);
                    }
                });

    }

    private void bindDownloadCount() {
        mDownloadCountTv.setText(NumFormatUtils.formatLong(gallery.getDownloadCount()));
    }

    private void bindVoteState() {
        mLaudLl.setSelected(gallery.getVote().isVoted());
        mLaudCountTv.setText(NumFormatUtils.formatInt(gallery.getVote().getTotalPoints()));
    }

    /**
     * Bitmaps are cleared first so the previous entry's pictures are not visible while the new
     * requests run.
     */
    public void recycleImages() {
        mEffectIv.setImageBitmap(null);
        mOriginIv.setImageBitmap(null);

        NbzGlide.clear(mEffectIv);
        NbzGlide.clear(mOriginIv);
    }

    public void setupDownloadClick() {
        // Without the stored login flag the login dialog is shown; otherwise the handler is called
        // directly with this gallery's id, taking the same path as an event delivered by the bus.
        mDownloadLl.setOnClickListener(v -> {
            if (!UserUtils.isStoredFlagEnabled()) {
                DialogUtils.showLoginNecessaryDialog(activity);
                return;
            }
            onEvent(new PermissionEvent(gallery.getId()));
        });
    }

    public void setupVoteClick() {
        mLaudLl.setOnClickListener(v -> {
            if (!UserUtils.isStoredFlagEnabled()) {
                DialogUtils.showLoginNecessaryDialog(activity);
                return;
            }
            // Votes are ignored until a gallery is bound and its large image has loaded.
            if (gallery != null && effectLoaded.get()) {
                // The id is copied into a local before the asynchronous calls, so voteUp sends the
                // id of the entry that was clicked even if the holder is rebound before onVoted
                // fires.
                long galleryId = gallery.getId();
                RemoteModule.vote(gallery.getUserId(), gallery.getVote(), new
                        RemoteModule.UpdateCallBack() {
                            @Override
                            public void onVoted() {
                                Services.galleryService.voteUp(galleryId).enqueue(new ListenerCallback<Response<Object>>() {
                                    @Override
                                    public void onResponse(Response<Object> data) {
                                        // Runs only after both RemoteModule.vote has called back
                                        // and the server accepted voteUp; the state is read again
                                        // from gallery.getVote().
                                        bindVoteState();
                                    }

                                    @Override
                                    public void onErrorResponse(InvocationError error) {
                                        NetWorkErrorUtils.handleError(error);
                                    }
                                });
                            }
                        });
            }
        });
    }

    public void setupDetailClick() {
        itemView.setOnClickListener(v -> {
            if (gallery != null) {
                GalleryDetailActivity.start(activity, gallery, itemView);
            }
        });
    }

    /**
     * effectLoaded is reset before anything else, so voting and downloading stay blocked until the
     * new large image arrives. With a null gallery the method returns right after storing it,
     * leaving the old URLs and views in place.
     */
    public void bindGallery(Gallery gallery) {
        effectLoaded.set(false);
        this.gallery = gallery;
        if (gallery == null) return;

        PictureInfo pictureInfo = gallery.getOriginalPictureInfo();

        // Without original picture info the size falls back to effectWidth by 1.5 times
        // effectWidth, which makes the large view 1.5 times effectWidth tall.
        int oWidth = pictureInfo == null ? (int) effectWidth : pictureInfo.getWidth();
        int oHeight = pictureInfo == null ? (int) (1.5 * effectWidth) : pictureInfo.getHeight();

        // The large URL needs both the original picture info and the picture info; otherwise it is
        // set to an empty string.
        largeImageUrl = pictureInfo == null || this.gallery.getPictureInfo() == null ? ""
                : this.gallery.getPictureInfo().getLargeUrl();
        mediumImageUrl = pictureInfo == null ? "" : this.gallery
                .getOriginalPictureInfo().getMediumUrl();

        loadImages();

        mTitleTv.setText(this.gallery.getUser().getNickname());
        bindVoteState();
        bindDownloadCount();

        // Heights change only when layout params exist and both dimensions are positive, which
        // also keeps the division away from zero. Example: effectWidth 1000, picture 800 by 1200
        // gives a large height of 1000 / 800 * 1200 = 1500; an originWidth of 200 gives 300.
        if (mEffectIv.getLayoutParams() != null && oWidth > 0 && oHeight > 0) {
            mEffectIv.getLayoutParams().height = (int) (effectWidth / oWidth * oHeight);
            mOriginIv.getLayoutParams().height = (int) (originWidth / oWidth * oHeight);
        }

        mOriginIv.setOnClickListener(v -> {
            // Swapping is allowed only when both views already show a picture.
            if (mOriginIv.getDrawable() == null || mEffectIv.getDrawable() == null) return;
            String tmp = largeImageUrl;
            largeImageUrl = mediumImageUrl;
            mediumImageUrl = tmp;
            loadImages();
        });
    }

    @Subscribe
    public void onEvent(PermissionEvent event) {
        // Every attached holder receives the same event, so each one first checks that it is ready
        // and then compares ids.
        if (gallery == null || gallery.getPictureInfo() == null || !effectLoaded.get()) return;
        long galleryId = gallery.getId();
        // The payload must be a Long equal to this gallery's id; any other type or id is ignored.
        if (!(event.permission instanceof Long)
                || ((Long) event.permission != galleryId))
            return;

        ToastUtils.showRes(R.string.download_start);
        // The file saved is the source URL from the picture info, not either of the displayed
        // large or medium URLs.
        String url = gallery.getPictureInfo().getSourceUrl();
        // 目前是下载正片
        ImageUtils.saveImage(itemView.getContext(), url, FileUtils.getPictureFile(url), new ImageTools
                .OnSaveListener() {
            @Override
            public void onSaved(boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.showText(MainApplication.getInstance().getString(R.string.saved_picture));
                    // The local count is raised and redrawn at once; the server call that follows
                    // ignores both its response and its error.
                    gallery.setDownloadCount(gallery.getDownloadCount() + 1);
                    bindDownloadCount();
                    Services.galleryService.countDownload(galleryId).enqueue(new ListenerCallback<Response<Object>>() {
                        @Override
                        public void onResponse(Response<Object> data) {

                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {

                        }
                    });

                } else {
                    ToastUtils.showRes(R.string.download_fail);
                }
            }
        });
    }
}
