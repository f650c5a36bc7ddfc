/*
 * Binds the bottom_item layout, a LinearLayout root with one TextView found under item_tv. The
 * inflate overloads build the tree and pass it to bind, which either wraps the two views or throws
 * naming item_tv.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class BottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView itemText;

  /**
   * Private, so instances come only from bind after the lookup has succeeded.
   */
  private BottomItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView itemText) {
    this.rootLayout = rootLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, item_tv is the only id this error path can report.
      id = R.id.item_tv;
      TextView itemText = rootView.findViewById(R.id.item_tv);
      if (itemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new BottomItemBinding((LinearLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
