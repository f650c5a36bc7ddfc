/*
 * Binds the news-detail layout, whose root is a KeyboardListenerFrameLayout, to a StateWebView and
 * an included comment-input section. Both inflate overloads lead into bind, which looks up each
 * required view by id and then either builds the binding or throws, naming the first view it could
 * not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyboardListenerFrameLayout;
import cn.com.pelnotor.kanyu.widget.StateWebView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenerFrameLayout rootView;

  @NonNull
  public final StateWebView contentWebView;

  @NonNull
  public final KeyboardListenerFrameLayout keyboardLayout;

  @NonNull
  public final LayoutCommentBinding rlInput;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityNewsDetailBinding(@NonNull KeyboardListenerFrameLayout rootView,
      @NonNull StateWebView contentWebView, @NonNull KeyboardListenerFrameLayout keyboardLayout,
      @NonNull LayoutCommentBinding rlInput) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.keyboardLayout = keyboardLayout;
    this.rlInput = rlInput;
  }

  @Override
  @NonNull
  public KeyboardListenerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is always the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.news_detail_contentWebView;
      StateWebView contentWebView = rootView.findViewById(R.id.news_detail_contentWebView);
      if (contentWebView == null) {
        break missingId;
      }

      // keyboardLayout is the root itself, cast, so it and getRoot() are the same object; a root
      // of any other type throws ClassCastException.
      KeyboardListenerFrameLayout keyboardLayout = (KeyboardListenerFrameLayout) rootView;

      id = R.id.rl_input;
      View rlInput = rootView.findViewById(R.id.rl_input);
      if (rlInput == null) {
        break missingId;
      }
      // The comment row is an included layout, so LayoutCommentBinding.bind resolves its inner
      // views rather than this method.
      LayoutCommentBinding binding_rlInput = LayoutCommentBinding.bind(rlInput);

      return new ActivityNewsDetailBinding((KeyboardListenerFrameLayout) rootView, contentWebView,
          keyboardLayout, binding_rlInput);
    }
    // If both views are missing, only news_detail_contentWebView is named, because the block is
    // left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
