/*
 * Binds the activity_web_v2 layout, whose root is a StateWebView and the only view exposed. bind
 * checks the root for null, then casts it for both the web field and the root field. The two
 * fields therefore refer to the same object, and no ID lookup is done.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.StateWebView;

public final class ActivityWebV2Binding implements ViewBinding {
  @NonNull
  private final StateWebView rootView;

  @NonNull
  public final StateWebView web;

  private ActivityWebV2Binding(@NonNull StateWebView rootView, @NonNull StateWebView web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public StateWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebV2Binding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StateWebView web = (StateWebView) rootView;

    return new ActivityWebV2Binding((StateWebView) rootView, web);
  }
}
