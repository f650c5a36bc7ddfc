/*
 * Binds the activity_article2 layout, a FrameLayout root holding a single StateWebView. The
 * inflate overloads delegate to bind, which finds that one view by id. If the view is absent, bind
 * throws a NullPointerException naming the resource, so the public field is never null once
 * constructed.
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
import cn.com.pelnotor.kanyu.widget.StateWebView;

public final class ActivityArticle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateWebView newsDetailContentWebView;

  private ActivityArticle2Binding(@NonNull FrameLayout rootView,
      @NonNull StateWebView newsDetailContentWebView) {
    this.rootView = rootView;
    this.newsDetailContentWebView = newsDetailContentWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticle2Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: a break here always means
    // news_detail_contentWebView was not found under rootView.
    missingId: {
      id = R.id.news_detail_contentWebView;
      StateWebView newsDetailContentWebView = (StateWebView) rootView.findViewById(id);
      if (newsDetailContentWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityArticle2Binding((FrameLayout) rootView, newsDetailContentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
