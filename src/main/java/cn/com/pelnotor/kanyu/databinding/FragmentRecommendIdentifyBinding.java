/*
 * Wraps the identify tab layout, a RelativeLayout root with no child views exposed, in a binding
 * object. inflate builds R.layout.fragment_recommend_identify, adds it to the parent only when
 * asked, and hands the root to bind, which null-checks and casts it without any id lookups.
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

public final class FragmentRecommendIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private FragmentRecommendIdentifyBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recommend_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendIdentifyBinding bind(@NonNull View rootView) {
    // Fails here with the message rootView rather than storing a null root in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecommendIdentifyBinding((RelativeLayout) rootView);
  }
}
