/*
 * Binds the views of the activity_jing_dong_web layout, a FrameLayout root holding a
 * HorizontalProgressView and a WebView, into one object with a field per view. Callers either
 * inflate the layout through one of the inflate methods, which both end in bind, or hand an
 * already inflated root to bind directly. bind looks up each view by id and throws if any is
 * absent, so a returned binding has every field set.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.HorizontalProgressView;

public final class ActivityJingDongWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final WebView webContentView;

  private ActivityJingDongWebBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalProgressView progress, @NonNull WebView webContentView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webContentView = webContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingDongWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingDongWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is left
    // to the addView call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jing_dong_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingDongWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.web_contentView;
      WebView webContentView = rootView.findViewById(id);
      if (webContentView == null) {
        break missingId;
      }

      return new ActivityJingDongWebBinding((FrameLayout) rootView, progress, webContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
