/*
 * Wraps the fragment_recommend_article layout, exposing only its RelativeLayout root; no child
 * views are bound, so bind does no lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentRecommendArticleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendArticleBinding bind(@NonNull View rootView) {
    // With no lookups to fail on, a null root would otherwise be cast and stored; this guard
    // rejects it with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a RelativeLayout or this cast throws ClassCastException.
    return new FragmentRecommendArticleBinding((RelativeLayout) rootView);
  }
}
