/*
 * Wraps item_trend_head, exposing only its LinearLayout root and no child views.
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

public final class ItemTrendHeadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemTrendHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_trend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendHeadBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation besides the LinearLayout cast
    // below, which throws ClassCastException on another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTrendHeadBinding((LinearLayout) rootView);
  }
}
