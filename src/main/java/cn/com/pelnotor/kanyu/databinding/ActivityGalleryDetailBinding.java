/*
 * Binds the views of the activity_gallery_detail layout to typed final fields. inflate builds the
 * tree and passes its root to bind. bind looks up ten required views by id, throws naming the
 * first one absent, and otherwise constructs the binding around the LinearLayout root that getRoot
 * returns. Two of the views use the project's StateNPSImageView class, so the layout must declare
 * that class, or a subclass, at those ids.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.StateNPSImageView;

public final class ActivityGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to StateNPSImageView in bind, as is galleryDetailVoteIv, so a plain ImageView at either
   * id would throw ClassCastException.
   */
  @NonNull
  public final StateNPSImageView galleryDetailDownloadIv;

  @NonNull
  public final ImageView galleryDetailEffectIv;

  @NonNull
  public final LinearLayout galleryDetailHandlerLl;

  @NonNull
  public final ImageView galleryDetailOriginIv;

  @NonNull
  public final FrameLayout galleryDetailPhotoFl;

  @NonNull
  public final RelativeLayout galleryDetailPhotoRl;

  @NonNull
  public final FrameLayout galleryDetailPhotoScreenshot;

  @NonNull
  public final SeekBar galleryDetailSeekBar;

  @NonNull
  public final TextView galleryDetailStyleTv;

  @NonNull
  public final StateNPSImageView galleryDetailVoteIv;

  /**
   * Private; only bind calls it, after confirming every view is present.
   */
  private ActivityGalleryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull StateNPSImageView galleryDetailDownloadIv, @NonNull ImageView galleryDetailEffectIv,
      @NonNull LinearLayout galleryDetailHandlerLl, @NonNull ImageView galleryDetailOriginIv,
      @NonNull FrameLayout galleryDetailPhotoFl, @NonNull RelativeLayout galleryDetailPhotoRl,
      @NonNull FrameLayout galleryDetailPhotoScreenshot, @NonNull SeekBar galleryDetailSeekBar,
      @NonNull TextView galleryDetailStyleTv, @NonNull StateNPSImageView galleryDetailVoteIv) {
    this.rootView = rootView;
    this.galleryDetailDownloadIv = galleryDetailDownloadIv;
    this.galleryDetailEffectIv = galleryDetailEffectIv;
    this.galleryDetailHandlerLl = galleryDetailHandlerLl;
    this.galleryDetailOriginIv = galleryDetailOriginIv;
    this.galleryDetailPhotoFl = galleryDetailPhotoFl;
    this.galleryDetailPhotoRl = galleryDetailPhotoRl;
    this.galleryDetailPhotoScreenshot = galleryDetailPhotoScreenshot;
    this.galleryDetailSeekBar = galleryDetailSeekBar;
    this.galleryDetailStyleTv = galleryDetailStyleTv;
    this.galleryDetailVoteIv = galleryDetailVoteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to attach.
   */
  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent since addView is called on it; inflation itself
   * passes attach false so bind receives the layout's own root.
   */
  @NonNull
  public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and stops at the first one missing; the root must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityGalleryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gallery_detail_download_iv;
      StateNPSImageView galleryDetailDownloadIv = (StateNPSImageView) rootView.findViewById(id);
      if (galleryDetailDownloadIv == null) {
        break missingId;
      }

      id = R.id.gallery_detail_effect_iv;
      ImageView galleryDetailEffectIv = (ImageView) rootView.findViewById(id);
      if (galleryDetailEffectIv == null) {
        break missingId;
      }

      // The id ends in a capital L; resource ids are case-sensitive, so the layout must spell it
      // the same way for this lookup to find the view.
      id = R.id.gallery_detail_handler_Ll;
      LinearLayout galleryDetailHandlerLl = (LinearLayout) rootView.findViewById(id);
      if (galleryDetailHandlerLl == null) {
        break missingId;
      }

      id = R.id.gallery_detail_origin_iv;
      ImageView galleryDetailOriginIv = (ImageView) rootView.findViewById(id);
      if (galleryDetailOriginIv == null) {
        break missingId;
      }

      id = R.id.gallery_detail_photo_fl;
      FrameLayout galleryDetailPhotoFl = (FrameLayout) rootView.findViewById(id);
      if (galleryDetailPhotoFl == null) {
        break missingId;
      }

      id = R.id.gallery_detail_photo_rl;
      RelativeLayout galleryDetailPhotoRl = (RelativeLayout) rootView.findViewById(id);
      if (galleryDetailPhotoRl == null) {
        break missingId;
      }

      id = R.id.gallery_detail_photo_screenshot;
      FrameLayout galleryDetailPhotoScreenshot = (FrameLayout) rootView.findViewById(id);
      if (galleryDetailPhotoScreenshot == null) {
        break missingId;
      }

      // Also mixed case in the id, seekBar, unlike the other ids in this layout.
      id = R.id.gallery_detail_seekBar;
      SeekBar galleryDetailSeekBar = (SeekBar) rootView.findViewById(id);
      if (galleryDetailSeekBar == null) {
        break missingId;
      }

      id = R.id.gallery_detail_style_tv;
      TextView galleryDetailStyleTv = (TextView) rootView.findViewById(id);
      if (galleryDetailStyleTv == null) {
        break missingId;
      }

      id = R.id.gallery_detail_vote_iv;
      StateNPSImageView galleryDetailVoteIv = (StateNPSImageView) rootView.findViewById(id);
      if (galleryDetailVoteIv == null) {
        break missingId;
      }

      return new ActivityGalleryDetailBinding((LinearLayout) rootView, galleryDetailDownloadIv,
          galleryDetailEffectIv, galleryDetailHandlerLl, galleryDetailOriginIv, galleryDetailPhotoFl,
          galleryDetailPhotoRl, galleryDetailPhotoScreenshot, galleryDetailSeekBar,
          galleryDetailStyleTv, galleryDetailVoteIv);
    }
    // If gallery_detail_photo_fl were missing, id would still hold R.id.gallery_detail_photo_fl,
    // and the exception would carry its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
