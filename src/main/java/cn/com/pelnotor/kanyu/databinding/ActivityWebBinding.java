/*
 * Binds the activity_web layout, whose root is itself a ProgressWebViewWrap and has no child
 * lookups. bind casts the given root once for the web field and once for the root, so both fields
 * hold the same object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ProgressWebViewWrap rootView;

  @NonNull
  public final ProgressWebViewWrap web;

  private ActivityWebBinding(@NonNull ProgressWebViewWrap rootView,
      @NonNull ProgressWebViewWrap web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public ProgressWebViewWrap getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ProgressWebViewWrap root, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressWebViewWrap web = (ProgressWebViewWrap) rootView;

    return new ActivityWebBinding((ProgressWebViewWrap) rootView, web);
  }
}
