/*
 * Binds the activity_enterprise_detail layout, whose only required child is a StateWebView under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind either returns a
 * binding holding that one view or throws with the view's resource name.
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
import cn.com.pelnotor.kanyu.widget.StateWebView;

public final class ActivityEnterpriseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateWebView enterpriseDetailContentWebView;

  private ActivityEnterpriseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull StateWebView enterpriseDetailContentWebView) {
    this.rootView = rootView;
    this.enterpriseDetailContentWebView = enterpriseDetailContentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is what bind receives; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_enterprise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // With a single lookup, any failure message names enterprise_detail_contentWebView.
      id = R.id.enterprise_detail_contentWebView;
      StateWebView enterpriseDetailContentWebView = rootView.findViewById(id);
      if (enterpriseDetailContentWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here, after the
      // web view was found.
      return new ActivityEnterpriseDetailBinding((LinearLayout) rootView,
          enterpriseDetailContentWebView);
    }
    // Reached only through the break above, so id is the web view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
