/*
 * Binds the activity_topic layout, whose LinearLayout root is also its only bound view. bind does
 * no id lookup: it casts the root and stores it as both rootView and smartRefreshLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout smartRefreshLayout;

  private ActivityTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent only supplies layout params, then adds the root when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a binding holding nulls
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout smartRefreshLayout = (LinearLayout) rootView;

    return new ActivityTopicBinding((LinearLayout) rootView, smartRefreshLayout);
  }
}
