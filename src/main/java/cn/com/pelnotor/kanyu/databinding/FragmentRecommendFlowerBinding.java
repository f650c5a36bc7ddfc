/*
 * Wraps the flower tab layout, whose root is a RelativeLayout with no child views exposed, in a
 * binding object. inflate builds R.layout.fragment_recommend_flower, adds it to the parent only
 * when asked, and passes the root to bind, which only null-checks and casts it.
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

public final class FragmentRecommendFlowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private FragmentRecommendFlowerBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRecommendFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout root while
    // still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_recommend_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFlowerBinding bind(@NonNull View rootView) {
    // Fails here with the message rootView rather than storing a null root in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecommendFlowerBinding((RelativeLayout) rootView);
  }
}
