/*
 * Binds the view_web_load layout, a FrameLayout root holding a LinearLayout and a ProgressWebView,
 * to typed fields. inflate builds the layout and passes its root to bind; bind finds both children
 * by id or throws, naming the first one absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ProgressWebView;

public final class ViewWebLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ProgressWebView loadWebView;

  private ViewWebLoadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadFailLayout,
      @NonNull ProgressWebView loadWebView) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.loadWebView = loadWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_web_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebLoadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order load_fail_Ll, then load_webview; id keeps the last one tried, so a
    // break reports exactly the view that was not found.
    missingId: {
      id = R.id.load_fail_Ll;
      LinearLayout loadFailLayout = rootView.findViewById(id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.load_webview;
      ProgressWebView loadWebView = rootView.findViewById(id);
      if (loadWebView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast assumes the layout's root element is a FrameLayout.
      return new ViewWebLoadBinding((FrameLayout) rootView, loadFailLayout, loadWebView);
    }
    // The resource name makes the message readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
