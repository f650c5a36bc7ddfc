/*
 * Wraps the inflated dot_view layout and exposes just its root view, with no bound children. Both
 * inflate overloads end in bind, which rejects a null view and otherwise stores it whatever its
 * View subtype.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class DotViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  private DotViewBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and the addView below does any attaching, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotViewBinding bind(@NonNull View rootView) {
    // A null root throws at once with the message rootView, before any binding is created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DotViewBinding(rootView);
  }
}
