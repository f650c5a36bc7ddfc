/*
 * Wraps the nearby_search_container tree, whose FrameLayout root is exposed both through getRoot()
 * and as container. bind does no id lookups: it rejects a null root and casts, so inflate and bind
 * fail only on a null root or a root that is not a FrameLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * ViewBinding for {@code R.layout.nearby_search_container}
 */
public final class NearbySearchContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as the root; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout container;

  private NearbySearchContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbySearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbySearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbySearchContainerBinding bind(@NonNull View rootView) {
    // A null root is stopped here; casting null would otherwise succeed and yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new NearbySearchContainerBinding((FrameLayout) rootView, container);
  }
}
