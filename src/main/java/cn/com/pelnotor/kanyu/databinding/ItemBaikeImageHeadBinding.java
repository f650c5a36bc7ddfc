/*
 * Wraps the LinearLayout root of item_baike_image_head, which has no child views looked up by id.
 * inflate inflates without attaching, adds the view to parent if asked, and passes the root to
 * bind, which only checks it for null and casts it.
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

public final class ItemBaikeImageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBaikeImageHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeImageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeImageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned view is the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.item_baike_image_head, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeImageHeadBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root is the only failure checked here. A root that is not a
    // LinearLayout instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBaikeImageHeadBinding((LinearLayout) rootView);
  }
}
