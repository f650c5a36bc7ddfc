/*
 * Binds the item_horizontal layout: a RelativeLayout root holding a RelativeLayout and a TextView.
 * inflate creates the tree and calls bind, which finds horizontal_layout and then horizontal_name.
 * bind either throws NullPointerException naming the first absent ID or returns the binding with
 * both references set.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found with findViewById, which also matches the root itself. It is therefore the same object
   * as rootView if the root carries the horizontal_layout ID.
   */
  @NonNull
  public final RelativeLayout horizontalLayout;

  @NonNull
  public final TextView horizontalName;

  private ItemHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout horizontalLayout, @NonNull TextView horizontalName) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.horizontalName = horizontalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what gets bound. The
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.horizontal_layout;
      RelativeLayout horizontalLayout = (RelativeLayout) rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_name;
      TextView horizontalName = (TextView) rootView.findViewById(id);
      if (horizontalName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after both lookups, and throws ClassCastException
      // for any other root type.
      return new ItemHorizontalBinding((RelativeLayout) rootView, horizontalLayout, horizontalName);
    }
    // With only horizontal_name absent, the message ends with :id/horizontal_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
