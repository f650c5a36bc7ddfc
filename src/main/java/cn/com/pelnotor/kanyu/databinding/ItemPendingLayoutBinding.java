/*
 * Binds a pending list row that has a single text view. inflate creates the row from its layout,
 * and bind looks up the one required text view, throwing a NullPointerException that names the id
 * if it is absent.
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

public final class ItemPendingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView content;

  private ItemPendingLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView content) {
    this.rootLayout = rootLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so parent only contributes layout parameters.
    // attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_pending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pending_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a root of another type
      // raises a ClassCastException here.
      return new ItemPendingLayoutBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
