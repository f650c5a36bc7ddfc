/*
 * Binds the LinearLayout root of item_promotion_layout and one child found by ID ll_root. bind
 * checks that single view directly and throws a NullPointerException naming ll_root when it is
 * absent.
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

public final class ItemPromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  private ItemPromotionLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionLayoutBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself, so if the root carries ID ll_root, container and
    // root are the same object.
    LinearLayout container = (LinearLayout) rootView.findViewById(R.id.ll_root);
    if (container == null) {
      // With a single lookup the ID is known, so the name is read from R.id.ll_root directly.
      String missingId = rootView.getResources().getResourceName(R.id.ll_root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPromotionLayoutBinding((LinearLayout) rootView, container);
  }
}
