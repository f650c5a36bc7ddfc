/*
 * Holds typed references into the item_hot_more layout: two text views and a view with ID
 * view_dot, all under a RelativeLayout root. inflate creates the tree and hands it to bind. bind
 * checks the three children in order and throws on the first one missing, so a constructed
 * instance has no null fields.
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

public final class ItemHotMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView moreDesc;

  @NonNull
  public final TextView moreTitle;

  /**
   * Declared as plain View, so any widget type placed under view_dot satisfies the lookup without
   * a cast error.
   */
  @NonNull
  public final View dot;

  private ItemHotMoreBinding(@NonNull RelativeLayout root, @NonNull TextView moreDesc,
      @NonNull TextView moreTitle, @NonNull View dot) {
    this.root = root;
    this.moreDesc = moreDesc;
    this.moreTitle = moreTitle;
    this.dot = dot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are not applied and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this method, not the inflater, decides attachment. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_hot_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotMoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      // Checks run in this order. If tv_more_title and view_dot are both missing, only
      // tv_more_title is reported.
      id = R.id.tv_more_desc;
      TextView moreDesc = rootView.findViewById(id);
      if (moreDesc == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemHotMoreBinding((RelativeLayout) rootView, moreDesc, moreTitle, dot);
    }
    // id holds the failing lookup's ID, which is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
