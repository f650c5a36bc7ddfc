/*
 * Wraps the fragment_nearby_item layout, which binds no child views, so the binding carries only
 * its FrameLayout root and bind performs no id lookups.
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

import java.util.Objects;

public final class FragmentNearbyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNearbyItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearbyItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected here with
    // a NullPointerException labelled rootView. The cast below throws ClassCastException for a
    // root of any type other than FrameLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentNearbyItemBinding((FrameLayout) rootView);
  }
}
