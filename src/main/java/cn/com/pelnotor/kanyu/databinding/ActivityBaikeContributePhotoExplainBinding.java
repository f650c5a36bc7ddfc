/*
 * Binds the activity_baike_contribute_photo_explain layout: a RelativeLayout root holding a
 * ProgressWebViewWrap and two text views. Either inflate overload passes the new root to bind,
 * which finds the three children in order and builds the binding only once all are present. A
 * missing child ends in a NullPointerException naming its resource.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

public final class ActivityBaikeContributePhotoExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWebViewWrap awWebView;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvContributeExplain;

  private ActivityBaikeContributePhotoExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWebViewWrap awWebView, @NonNull TextView tvContribute,
      @NonNull TextView tvContributeExplain) {
    this.rootView = rootView;
    this.awWebView = awWebView;
    this.tvContribute = tvContribute;
    this.tvContributeExplain = tvContributeExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaikeContributePhotoExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeContributePhotoExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root itself. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_baike_contribute_photo_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaikeContributePhotoExplainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break hands the first absent id to getResourceName. If
    // aw_webView is missing, the two text views are never looked up.
    missingId: {
      id = R.id.aw_webView;
      ProgressWebViewWrap awWebView = (ProgressWebViewWrap) rootView.findViewById(id);
      if (awWebView == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      TextView tvContribute = (TextView) rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_contribute_explain;
      TextView tvContributeExplain = (TextView) rootView.findViewById(id);
      if (tvContributeExplain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBaikeContributePhotoExplainBinding((RelativeLayout) rootView, awWebView,
          tvContribute, tvContributeExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
