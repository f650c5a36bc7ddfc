/*
 * Wraps the order_detail_layout tree and exposes only its LinearLayout root. inflate builds the
 * view and hands it to bind, which performs no id lookups; it fails only when the root is null or
 * is not a LinearLayout.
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

/**
 * ViewBinding for {@code R.layout.order_detail_layout}
 */
public final class OrderDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderDetailLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; attachToParent true adds the root with addView and
   * needs a non-null parent.
   */
  @NonNull
  public static OrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLayoutBinding bind(@NonNull View rootView) {
    // Casting null would pass, so this check is what keeps the root field non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderDetailLayoutBinding((LinearLayout) rootView);
  }
}
