/*
 * Binds the viewpager_swipe_layout layout, whose RelativeLayout root holds a LinearLayout and a
 * ViewPager, to final fields. Callers either inflate it, optionally attaching it to a parent, or
 * bind a root that already exists. On both paths bind resolves the two ids before any binding
 * object exists, so a returned binding never has a null child.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class ViewpagerSwipeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDotsContainer;

  @NonNull
  public final ViewPager vpSwipe;

  private ViewpagerSwipeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDotsContainer, @NonNull ViewPager vpSwipe) {
    this.rootView = rootView;
    this.llDotsContainer = llDotsContainer;
    this.vpSwipe = vpSwipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_swipe_layout, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps bind working on the
    // layout's own root; with attachToParent true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerSwipeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_dots_container is looked up first, so if both views are absent the exception names it
      // rather than vp_swipe.
      id = R.id.ll_dots_container;
      LinearLayout llDotsContainer = rootView.findViewById(id);
      if (llDotsContainer == null) {
        break missingId;
      }

      id = R.id.vp_swipe;
      ViewPager vpSwipe = rootView.findViewById(id);
      if (vpSwipe == null) {
        break missingId;
      }

      // The RelativeLayout cast requires that the supplied view be of the layout's root type.
      return new ViewpagerSwipeLayoutBinding((RelativeLayout) rootView, llDotsContainer, vpSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
