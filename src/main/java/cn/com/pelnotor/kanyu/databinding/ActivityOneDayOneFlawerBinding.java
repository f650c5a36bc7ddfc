/*
 * Binds the daily-flower layout, rooted in a NestedScrollView, to four TextViews, an ImageView and
 * a FlowLayoutdemo. inflate builds the view tree and hands it to bind, which checks six ids in a
 * fixed order and stops at the first one it cannot find. Callers show getRoot() and reach each
 * child through the final public fields, which never change after construction.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.FlowLayoutdemo;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views of the one tree it was built from.
 */
public final class ActivityOneDayOneFlawerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityOoneDayOneFlawerDes;

  @NonNull
  public final TextView activityOoneDayOneFlawerEnglish;

  @NonNull
  public final FlowLayoutdemo activityOoneDayOneFlawerGlobe;

  @NonNull
  public final ImageView activityOoneDayOneFlawerImage;

  @NonNull
  public final TextView activityOoneDayOneFlawerName;

  @NonNull
  public final TextView activityOoneDayOneFlawerShi;

  /**
   * Only bind calls this, after confirming that each view exists; the argument order must match
   * bind's call, because several arguments share the type TextView and a swap would still compile.
   */
  private ActivityOneDayOneFlawerBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityOoneDayOneFlawerDes,
      @NonNull TextView activityOoneDayOneFlawerEnglish,
      @NonNull FlowLayoutdemo activityOoneDayOneFlawerGlobe,
      @NonNull ImageView activityOoneDayOneFlawerImage,
      @NonNull TextView activityOoneDayOneFlawerName, @NonNull TextView activityOoneDayOneFlawerShi) {
    this.rootView = rootView;
    this.activityOoneDayOneFlawerDes = activityOoneDayOneFlawerDes;
    this.activityOoneDayOneFlawerEnglish = activityOoneDayOneFlawerEnglish;
    this.activityOoneDayOneFlawerGlobe = activityOoneDayOneFlawerGlobe;
    this.activityOoneDayOneFlawerImage = activityOoneDayOneFlawerImage;
    this.activityOoneDayOneFlawerName = activityOoneDayOneFlawerName;
    this.activityOoneDayOneFlawerShi = activityOoneDayOneFlawerShi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneDayOneFlawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached; the caller must add getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneDayOneFlawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only shapes the root's layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_one_day_one_flawer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneDayOneFlawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these six lookups decides which id the exception names: if the des and image
      // views are both absent, only activity_one_day_one_flawer_des is reported.
      id = R.id.activity_one_day_one_flawer_des;
      TextView activityOoneDayOneFlawerDes = rootView.findViewById(R.id.activity_one_day_one_flawer_des);
      if (activityOoneDayOneFlawerDes == null) {
        break missingId;
      }

      id = R.id.activity_one_day_one_flawer_english;
      TextView activityOoneDayOneFlawerEnglish = rootView.findViewById(R.id.activity_one_day_one_flawer_english);
      if (activityOoneDayOneFlawerEnglish == null) {
        break missingId;
      }

      id = R.id.activity_one_day_one_flawer_globle;
      // findViewById searches the whole tree under rootView, and the assignment's type adds a
      // cast, so an element of another class under this id throws ClassCastException instead of
      // breaking out.
      FlowLayoutdemo activityOoneDayOneFlawerGlobe = rootView.findViewById(R.id.activity_one_day_one_flawer_globle);
      if (activityOoneDayOneFlawerGlobe == null) {
        break missingId;
      }

      id = R.id.activity_one_day_one_flawer_image;
      ImageView activityOoneDayOneFlawerImage = rootView.findViewById(R.id.activity_one_day_one_flawer_image);
      if (activityOoneDayOneFlawerImage == null) {
        break missingId;
      }

      id = R.id.activity_one_day_one_flawer_name;
      TextView activityOoneDayOneFlawerName = rootView.findViewById(R.id.activity_one_day_one_flawer_name);
      if (activityOoneDayOneFlawerName == null) {
        break missingId;
      }

      id = R.id.activity_one_day_one_flawer_shi;
      TextView activityOoneDayOneFlawerShi = rootView.findViewById(R.id.activity_one_day_one_flawer_shi);
      if (activityOoneDayOneFlawerShi == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a NestedScrollView fails
      // here with ClassCastException, only after all six lookups have succeeded.
      return new ActivityOneDayOneFlawerBinding((NestedScrollView) rootView,
          activityOoneDayOneFlawerDes, activityOoneDayOneFlawerEnglish,
          activityOoneDayOneFlawerGlobe, activityOoneDayOneFlawerImage, activityOoneDayOneFlawerName,
          activityOoneDayOneFlawerShi);
    }
    // getResourceName yields package:type/entry. If only the last view is absent, the message ends
    // with "cn.com.pelnotor.kanyu:id/activity_one_day_one_flawer_shi".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
