/*
 * Binds the ad-detail layout, whose root is a KeyboardListenerFrameLayout holding a StateWebView
 * under R.id.news_detail_contentWebView. bind finds the web view, reuses the root as
 * keyboardLayout, and throws a NullPointerException naming the id if the web view is absent.
 * getRoot and keyboardLayout therefore return the same object.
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

public final class ActivityAdDetailBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenerFrameLayout rootView;

  @NonNull
  public final StateWebView contentWebView;

  @NonNull
  public final KeyboardListenerFrameLayout keyboardLayout;

  private ActivityAdDetailBinding(@NonNull KeyboardListenerFrameLayout rootView,
      @NonNull StateWebView contentWebView,
      @NonNull KeyboardListenerFrameLayout keyboardLayout) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.keyboardLayout = keyboardLayout;
  }

  @Override
  @NonNull
  public KeyboardListenerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the call return the layout root rather than the parent,
    // which bind needs. A true attachToParent then adds the root to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.activity_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdDetailBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.news_detail_contentWebView;
      StateWebView contentWebView = rootView.findViewById(id);
      if (contentWebView == null) {
        break missingId;
      }

      // keyboardLayout needs no lookup because it is the root itself, so a root of any other class
      // fails this cast.
      KeyboardListenerFrameLayout keyboardLayout = (KeyboardListenerFrameLayout) rootView;

      return new ActivityAdDetailBinding((KeyboardListenerFrameLayout) rootView, contentWebView,
          keyboardLayout);
    }
    // id still holds the web view's id here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
