/*
 * Binds one grid cell layout and routes its three buttons to a single optional
 * OnUploadViewCallBack, so the owner decides what a tap on the image, retry or remove does.
 * Visibility is driven from outside: setUploadState sets the spinner, failed mark and retry button
 * together, and the video badge and remove button have their own setters. The cell starts in the
 * DEFAULT state with no video badge.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.pelnotor.kanyu.databinding.ViewUploadPhotoBinding;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadViewCallBack;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

/**
 * One picture (or video) cell of an upload grid: the image, a spinner while it uploads, a failed
 * mark with a retry button, and a remove button. Taps on the image, retry and remove go to the
 * OnUploadViewCallBack.
 */
public class UploadPhotoView extends FrameLayout {

    private final ViewUploadPhotoBinding binding;
    private OnUploadViewCallBack callBack;

    public UploadPhotoView(Context context) {
        this(context, null);
    }

    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewUploadPhotoBinding.inflate(LayoutInflater.from(context), this, true);
        binding.uploadVideo.setVisibility(View.GONE);
        binding.uploadedPhotoIv.setOnClickListener(v -> {
            if (callBack != null) {
                // Hands over the image view that was tapped.
                callBack.onImageLoaded(binding.uploadedPhotoIv);
            }
        });
        binding.reUploadPhotoIv.setOnClickListener(v -> {
            if (callBack != null) {
                // Retry is reported as onConfirm.
                callBack.onConfirm();
            }
        });
        binding.cancelUploadPhotoIv.setOnClickListener(v -> {
            if (callBack != null) {
                // Remove is reported as onCancel; the cell does not remove itself.
                callBack.onCancel();
            }
        });
        setUploadState(UploadState.DEFAULT, false);
    }

    /**
     * path is a local file path or a URL.
     */
    public void setImage(String path) {
        // Loads through NbzGlide straight into the image view.
        NbzGlide.with(getContext()).load(path).into(binding.uploadedPhotoIv);
    }

    public void setIsVideo(boolean isVideo) {
        binding.uploadVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the remove button is shown.
     */
    public void setCancelable(boolean cancelable) {
        binding.cancelUploadPhotoIv.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    /**
     * showProgress false hides the spinner even while uploading.
     */
    public void setUploadState(UploadState state, boolean showProgress) {
        boolean failed = state == UploadState.UPLOAD_FAIL;
        // The spinner needs both UPLOADING and showProgress; every other case hides it.
        binding.uploadingPb.setVisibility(showProgress && state == UploadState.UPLOADING ? View.VISIBLE : View.GONE);
        // Only UPLOAD_FAIL shows the failed mark and retry button; any other state hides both. The
        // remove button keeps what setCancelable gave it.
        binding.uploadFail.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.reUploadPhotoIv.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    public void setOnViewUploadCallBack(OnUploadViewCallBack callBack) {
        this.callBack = callBack;
    }
}
