/*
 * Binds the views of the fragment_baike_introduce layout: inflate builds the view tree and hands
 * its root to bind, which finds both required children by id and keeps them with the root in final
 * fields. Callers then reach the views through those fields and getRoot without looking them up
 * again.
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

import common.ui.widget.LoadStateView;

public final class FragmentBaikeIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadStateView baikeLoadStateView;

  @NonNull
  public final StateWebView webView;

  private FragmentBaikeIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull LoadStateView baikeLoadStateView, @NonNull StateWebView webView) {
    this.rootView = rootView;
    this.baikeLoadStateView = baikeLoadStateView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaikeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaikeIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_baike_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaikeIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.baike_loadStateView;
      LoadStateView baikeLoadStateView = rootView.findViewById(id);
      if (baikeLoadStateView == null) {
        break missingId;
      }

      id = R.id.webView;
      StateWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a FrameLayout,
      // or a ClassCastException is thrown instead.
      return new FragmentBaikeIntroduceBinding((FrameLayout) rootView, baikeLoadStateView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
