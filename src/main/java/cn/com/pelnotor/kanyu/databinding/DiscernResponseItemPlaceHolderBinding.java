/*
 * Wraps the inflated discern_response_item_place_holder layout and exposes only its root view,
 * since no children of this layout are bound. inflate builds the view and passes it to bind, which
 * rejects null and otherwise stores the view as is.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DiscernResponseItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final View root;

  private DiscernResponseItemPlaceHolderBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DiscernResponseItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscernResponseItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout itself; a given parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.discern_response_item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscernResponseItemPlaceHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure is a null root, reported as a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscernResponseItemPlaceHolderBinding(rootView);
  }
}
