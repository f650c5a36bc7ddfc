/*
 * Binds the item_leaderboard2 layout, which exposes no child views, so the holder carries only its
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks the root for null
 * and casts it.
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

public final class ItemLeaderboard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemLeaderboard2Binding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLeaderboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself. Attachment happens below only
    // on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboard2Binding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would fail on a null root, because casting null
    // succeeds. This check keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root and throws ClassCastException for any other type.
    return new ItemLeaderboard2Binding((LinearLayout) rootView);
  }
}
