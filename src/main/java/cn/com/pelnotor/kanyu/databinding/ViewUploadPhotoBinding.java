/*
 * Holds direct references to the six child views of the view_upload_photo layout, so callers can
 * reach them without repeated lookups. A binding comes either from inflate, which inflates the
 * layout and hands the new root to bind, or from bind on a view that is already inflated. bind
 * looks up each id in turn, stops at the first one that is absent, and calls the private
 * constructor only after all six are found. The fields are final and set once, so a binding stays
 * tied to the views it found.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ViewUploadPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelUploadPhotoIv;

  @NonNull
  public final ImageView reUploadPhotoIv;

  @NonNull
  public final TextView uploadFail;

  @NonNull
  public final AppCompatImageView uploadVideo;

  @NonNull
  public final AppCompatImageView uploadedPhotoIv;

  @NonNull
  public final ProgressBar uploadingPb;

  private ViewUploadPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelUploadPhotoIv, @NonNull ImageView reUploadPhotoIv,
      @NonNull TextView uploadFail, @NonNull AppCompatImageView uploadVideo,
      @NonNull AppCompatImageView uploadedPhotoIv, @NonNull ProgressBar uploadingPb) {
    this.rootView = rootView;
    this.cancelUploadPhotoIv = cancelUploadPhotoIv;
    this.reUploadPhotoIv = reUploadPhotoIv;
    this.uploadFail = uploadFail;
    this.uploadVideo = uploadVideo;
    this.uploadedPhotoIv = uploadedPhotoIv;
    this.uploadingPb = uploadingPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent's type shape the root's layout
    // params; the view is added by hand only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still names the
    // missing view; if reUpload_photo_iv is absent, the second check breaks with id equal to
    // R.id.reUpload_photo_iv and the later views are never searched.
    missingId: {
      id = R.id.cancel_upload_photo_iv;
      ImageView cancelUploadPhotoIv = rootView.findViewById(id);
      if (cancelUploadPhotoIv == null) {
        break missingId;
      }

      id = R.id.reUpload_photo_iv;
      ImageView reUploadPhotoIv = rootView.findViewById(id);
      if (reUploadPhotoIv == null) {
        break missingId;
      }

      id = R.id.upload_fail;
      TextView uploadFail = rootView.findViewById(id);
      if (uploadFail == null) {
        break missingId;
      }

      id = R.id.upload_video;
      AppCompatImageView uploadVideo = rootView.findViewById(id);
      if (uploadVideo == null) {
        break missingId;
      }

      id = R.id.uploaded_photo_iv;
      AppCompatImageView uploadedPhotoIv = rootView.findViewById(id);
      if (uploadedPhotoIv == null) {
        break missingId;
      }

      id = R.id.uploading_pb;
      ProgressBar uploadingPb = rootView.findViewById(id);
      if (uploadingPb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewUploadPhotoBinding((FrameLayout) rootView, cancelUploadPhotoIv,
          reUploadPhotoIv, uploadFail, uploadVideo, uploadedPhotoIv, uploadingPb);
    }
    // Turns the numeric id into its resource name for the message, so the caller gets an exception
    // and never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
