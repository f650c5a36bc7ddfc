/*
 * Binds the activity_plant_compare layout, whose LinearLayout root holds two FrameLayout
 * containers, to typed fields. inflate loads the layout and hands the root to bind, which requires
 * both containers to be present and throws a NullPointerException naming the first missing one.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout compareLayout1;

  @NonNull
  public final FrameLayout compareLayout2;

  private ActivityPlantCompareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout compareLayout1, @NonNull FrameLayout compareLayout2) {
    this.rootView = rootView;
    this.compareLayout1 = compareLayout1;
    this.compareLayout2 = compareLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params; attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_plant_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCompareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress; if compare_layout1 is missing, the second
    // lookup never runs and the error names compare_layout1.
    missingId: {
      id = R.id.compare_layout1;
      FrameLayout compareLayout1 = rootView.findViewById(id);
      if (compareLayout1 == null) {
        break missingId;
      }

      id = R.id.compare_layout2;
      FrameLayout compareLayout2 = rootView.findViewById(id);
      if (compareLayout2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPlantCompareBinding((LinearLayout) rootView, compareLayout1, compareLayout2);
    }
    // Resolves the numeric ID to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
