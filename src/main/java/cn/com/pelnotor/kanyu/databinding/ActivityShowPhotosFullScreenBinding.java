/*
 * Binds the full-screen photo layout R.layout.activity_show_photos_full_screen. bind finds a back
 * ImageView, a CircleIndicator and a ViewPager by id, then reuses the FrameLayout root as
 * contentLayout. The first missing id ends bind with a NullPointerException naming that resource.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.CircleIndicator;

public final class ActivityShowPhotosFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Same object as rootView, so changes made through contentLayout or through getRoot() act on one
   * view.
   */
  @NonNull
  public final FrameLayout contentLayout;

  private ActivityShowPhotosFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backIv, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewPager viewPager, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.circleIndicator = circleIndicator;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotosFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotosFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_show_photos_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotosFullScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.show_photos_cpi;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.show_photos_ivp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot fail and does not change id.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Both the root argument and contentLayout come from the same cast, so the root must be a
      // FrameLayout.
      return new ActivityShowPhotosFullScreenBinding((FrameLayout) rootView, backIv,
          circleIndicator, viewPager, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
