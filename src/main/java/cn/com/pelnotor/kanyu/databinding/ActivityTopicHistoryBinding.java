/*
 * Binds the activity_topic_history layout, whose FrameLayout root is its only bound view. bind
 * casts the root and stores it as both rootView and frameTopicHistory, with no id lookup.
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

public final class ActivityTopicHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout frameTopicHistory;

  private ActivityTopicHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameTopicHistory) {
    this.rootView = rootView;
    this.frameTopicHistory = frameTopicHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is added afterwards when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTopicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicHistoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from yielding a binding
    // full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout or a subclass throws ClassCastException here.
    FrameLayout frameTopicHistory = (FrameLayout) rootView;

    return new ActivityTopicHistoryBinding((FrameLayout) rootView, frameTopicHistory);
  }
}
