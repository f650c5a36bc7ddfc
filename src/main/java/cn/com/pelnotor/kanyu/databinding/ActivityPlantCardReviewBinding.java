/*
 * Binds the activity_plant_card_review layout, a RelativeLayout root holding a ProgressBar and an
 * ImageView. The root is exposed twice, as rootView and as reviewView. bind takes the root as
 * reviewView first, then looks up load_image and review_image in order, throwing
 * NullPointerException that names the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadImage;

  /**
   * Same object as the private root, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout reviewView;

  @NonNull
  public final ImageView reviewImage;

  private ActivityPlantCardReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadImage, @NonNull RelativeLayout reviewView,
      @NonNull ImageView reviewImage) {
    this.rootView = rootView;
    this.loadImage = loadImage;
    this.reviewView = reviewView;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant_card_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any id check, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported. This step sets no id, and
      // every break below follows an assignment to id.
      RelativeLayout reviewView = (RelativeLayout) rootView;

      id = R.id.load_image;
      ProgressBar loadImage = (ProgressBar) rootView.findViewById(id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.review_image;
      ImageView reviewImage = (ImageView) rootView.findViewById(id);
      if (reviewImage == null) {
        break missingId;
      }

      // Argument order matches the constructor: root, loadImage, reviewView, reviewImage.
      return new ActivityPlantCardReviewBinding((RelativeLayout) rootView, loadImage, reviewView,
          reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
