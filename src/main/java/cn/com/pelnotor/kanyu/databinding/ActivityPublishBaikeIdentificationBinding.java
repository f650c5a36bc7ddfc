/*
 * Holds typed references to the five views a LinearLayout-rooted layout needs, plus the root
 * itself. inflate either inflates the layout detached or adds it to a given parent by hand, and
 * then calls bind. bind looks up each ID in turn, and stops with an exception naming the first one
 * it does not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

/**
 * Only bind calls the constructor, after all five views are found, so every field is non-null.
 */
public final class ActivityPublishBaikeIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final NestGridView gvPhotos;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final LinearLayout llBaikeIdentification;

  @NonNull
  public final TextView tvBaikeIdentificationTitle;

  /**
   * Positional parameters; they must line up with the argument order in bind.
   */
  private ActivityPublishBaikeIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull NestGridView gvPhotos, @NonNull TextView imageCount,
      @NonNull LinearLayout llBaikeIdentification, @NonNull TextView tvBaikeIdentificationTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gvPhotos = gvPhotos;
    this.imageCount = imageCount;
    this.llBaikeIdentification = llBaikeIdentification;
    this.tvBaikeIdentificationTitle = tvBaikeIdentificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBaikeIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBaikeIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_publish_baike_identification, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBaikeIdentificationBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the most recent lookup's ID, so a break leaves it naming the one that
    // failed; e.g. a missing image_count after btn_submit and gv_photos are found is the ID
    // reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gv_photos;
      NestGridView gvPhotos = rootView.findViewById(id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.ll_baike_identification;
      LinearLayout llBaikeIdentification = rootView.findViewById(id);
      if (llBaikeIdentification == null) {
        break missingId;
      }

      id = R.id.tv_baike_identification_title;
      TextView tvBaikeIdentificationTitle = rootView.findViewById(id);
      if (tvBaikeIdentificationTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout is
      // detected last.
      return new ActivityPublishBaikeIdentificationBinding((LinearLayout) rootView, btnSubmit,
          gvPhotos, imageCount, llBaikeIdentification, tvBaikeIdentificationTitle);
    }
    // The full package:type/entry name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
