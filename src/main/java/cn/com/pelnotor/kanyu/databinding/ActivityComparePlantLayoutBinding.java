/*
 * Binds the `activity_compare_plant_layout` layout, with a `LinearLayout` root and eight required
 * child views, among them the previous and next controls and a `ViewPager2`. Both `inflate`
 * overloads inflate the layout and pass the root to `bind`. `bind` checks the eight ids in order
 * and builds an immutable holder through the private constructor. If any view is missing, `bind`
 * stops there and throws a `NullPointerException` that names the id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.pelnotor.kanyu.R;

/**
 * Several fields do not match their ids word for word (for example `topImage` is found under
 * `iv_top_image`), so search by id, not by field name, when matching a field to the layout.
 */
public final class ActivityComparePlantLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final LinearLayout nextPlantLayout;

  @NonNull
  public final LinearLayout prevPlantLayout;

  @NonNull
  public final TextView plantName;

  @NonNull
  public final LinearLayout plantNameLayout;

  /**
   * The AndroidX `ViewPager2` widget, found by the id `viewPager`; the binding only holds it, and
   * setting up its adapter is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only `bind` calls this, after all eight references have been checked for null.
   */
  private ActivityComparePlantLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout backLayout, @NonNull LinearLayout indicatorLayout,
      @NonNull AppCompatImageView topImage, @NonNull LinearLayout nextPlantLayout,
      @NonNull LinearLayout prevPlantLayout, @NonNull TextView plantName,
      @NonNull LinearLayout plantNameLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.indicatorLayout = indicatorLayout;
    this.topImage = topImage;
    this.nextPlantLayout = nextPlantLayout;
    this.prevPlantLayout = prevPlantLayout;
    this.plantName = plantName;
    this.plantNameLayout = plantNameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityComparePlantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComparePlantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` supplies the layout parameters, but attaching waits for the `attachToParent` check;
    // a true flag with a null `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.activity_compare_plant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComparePlantLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order listed, and the first null breaks out with `id` set to that lookup.
    // If `ll_next_plant` were missing, `back_layout`, `indicator_layout` and `iv_top_image` would
    // already be found, and the exception would name `ll_next_plant`.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_next_plant;
      LinearLayout nextPlantLayout = rootView.findViewById(id);
      if (nextPlantLayout == null) {
        break missingId;
      }

      id = R.id.ll_prev_plant;
      LinearLayout prevPlantLayout = rootView.findViewById(id);
      if (prevPlantLayout == null) {
        break missingId;
      }

      id = R.id.plant_name;
      TextView plantName = rootView.findViewById(id);
      if (plantName == null) {
        break missingId;
      }

      id = R.id.plant_name_layout;
      LinearLayout plantNameLayout = rootView.findViewById(id);
      if (plantNameLayout == null) {
        break missingId;
      }

      // The last required view; only when this lookup succeeds does control reach the constructor
      // call.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to `LinearLayout` is a further requirement beyond the eight ids; a root
      // of another type throws `ClassCastException`.
      return new ActivityComparePlantLayoutBinding((LinearLayout) rootView, backLayout,
          indicatorLayout, topImage, nextPlantLayout, prevPlantLayout, plantName, plantNameLayout,
          viewPager);
    }
    // Runs only after a break, so `id` always holds the id that failed and never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
