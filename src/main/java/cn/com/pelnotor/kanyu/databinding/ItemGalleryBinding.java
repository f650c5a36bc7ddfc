/*
 * Holds the views of the item_gallery layout, rooted in a RelativeLayout, as typed public fields.
 * inflate creates the tree, adds it to a parent only on request, and calls bind. bind looks up
 * eight child views by id, from the download count text to the title text, and throws a
 * NullPointerException naming the first one it cannot find. The constructor is private and reached
 * only after every lookup succeeds, so each field of a returned binding is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView galleryDownloadCountTv;

  @NonNull
  public final LinearLayout galleryDownloadLl;

  @NonNull
  public final FrameLayout galleryEffectFl;

  @NonNull
  public final ImageView galleryEffectIv;

  @NonNull
  public final TextView galleryLaudCountTv;

  @NonNull
  public final LinearLayout galleryLaudLl;

  @NonNull
  public final ImageView galleryOriginIv;

  @NonNull
  public final TextView galleryTitleTv;

  /**
   * Called only from bind, once all eight lookups have succeeded; it only stores references.
   */
  private ItemGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView galleryDownloadCountTv, @NonNull LinearLayout galleryDownloadLl,
      @NonNull FrameLayout galleryEffectFl, @NonNull ImageView galleryEffectIv,
      @NonNull TextView galleryLaudCountTv, @NonNull LinearLayout galleryLaudLl,
      @NonNull ImageView galleryOriginIv, @NonNull TextView galleryTitleTv) {
    this.rootView = rootView;
    this.galleryDownloadCountTv = galleryDownloadCountTv;
    this.galleryDownloadLl = galleryDownloadLl;
    this.galleryEffectFl = galleryEffectFl;
    this.galleryEffectIv = galleryEffectIv;
    this.galleryLaudCountTv = galleryLaudCountTv;
    this.galleryLaudLl = galleryLaudLl;
    this.galleryOriginIv = galleryOriginIv;
    this.galleryTitleTv = galleryTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the explicit addView below attaches
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and a break from any of them skips the constructor
    // call and leaves id naming the absent view. If both gallery_download_ll and gallery_title_tv
    // are missing, only gallery_download_ll is reported.
    missingId: {
      id = R.id.gallery_download_count_tv;
      TextView galleryDownloadCountTv = (TextView) rootView.findViewById(id);
      if (galleryDownloadCountTv == null) {
        break missingId;
      }

      id = R.id.gallery_download_ll;
      LinearLayout galleryDownloadLl = (LinearLayout) rootView.findViewById(id);
      if (galleryDownloadLl == null) {
        break missingId;
      }

      id = R.id.gallery_effect_fl;
      FrameLayout galleryEffectFl = (FrameLayout) rootView.findViewById(id);
      if (galleryEffectFl == null) {
        break missingId;
      }

      id = R.id.gallery_effect_iv;
      ImageView galleryEffectIv = (ImageView) rootView.findViewById(id);
      if (galleryEffectIv == null) {
        break missingId;
      }

      id = R.id.gallery_laud_count_tv;
      TextView galleryLaudCountTv = (TextView) rootView.findViewById(id);
      if (galleryLaudCountTv == null) {
        break missingId;
      }

      id = R.id.gallery_laud_ll;
      LinearLayout galleryLaudLl = (LinearLayout) rootView.findViewById(id);
      if (galleryLaudLl == null) {
        break missingId;
      }

      id = R.id.gallery_origin_iv;
      ImageView galleryOriginIv = (ImageView) rootView.findViewById(id);
      if (galleryOriginIv == null) {
        break missingId;
      }

      id = R.id.gallery_title_tv;
      TextView galleryTitleTv = (TextView) rootView.findViewById(id);
      if (galleryTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemGalleryBinding((RelativeLayout) rootView, galleryDownloadCountTv,
          galleryDownloadLl, galleryEffectFl, galleryEffectIv, galleryLaudCountTv, galleryLaudLl,
          galleryOriginIv, galleryTitleTv);
    }
    // Maps the numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
