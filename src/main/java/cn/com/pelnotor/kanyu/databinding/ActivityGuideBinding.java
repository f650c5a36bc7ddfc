/*
 * Binds the activity_guide layout's SpringIndicator and ScrollerViewPager, both classes from the
 * project's widget.viewpager package, to final fields under a RelativeLayout root. inflate builds
 * the tree and passes it to bind. bind finds each view by id, throws with the name of the first
 * missing one, and otherwise builds the binding. getRoot returns the RelativeLayout root.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.viewpager.ScrollerViewPager;
import cn.com.pelnotor.kanyu.widget.viewpager.SpringIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast in bind to SpringIndicator, so the layout must use that class at id indicator.
   */
  @NonNull
  public final SpringIndicator indicator;

  @NonNull
  public final ScrollerViewPager viewPager;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull SpringIndicator indicator, @NonNull ScrollerViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inflation always passes false so bind receives
   * the layout root itself.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked before the pager, so with both absent only indicator is reported.
      id = R.id.indicator;
      SpringIndicator indicator = (SpringIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollerViewPager viewPager = (ScrollerViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root class throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityGuideBinding((RelativeLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
