/*
 * Binds the progress bar and web view of the progress_webview layout. The layout's views are
 * inflated straight into a caller-supplied parent, so the binding's root is that parent, and bind
 * searches the parent's subtree for both ids. A missing id makes bind throw with the resolved
 * resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.HorizontalProgressView;

import java.util.Objects;

public final class ProgressWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalProgressView progressBar;

  @NonNull
  public final WebView webView;

  private ProgressWebviewBinding(@NonNull View rootView,
      @NonNull HorizontalProgressView progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required. It is checked first, so a null parent fails with the message
    // "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // is given parent rather than a separate layout root.
    inflater.inflate(R.layout.progress_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.progress;
      HorizontalProgressView progressBar = (HorizontalProgressView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView here is whatever view was searched; after inflate, that is the caller's parent,
      // not a view created by this layout.
      return new ProgressWebviewBinding(rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
