/*
 * Binds the tab_item_notification layout, a RelativeLayout with a dot view and a title text. bind
 * finds both views by id and throws a NullPointerException naming the first one missing. inflate
 * just creates the tree and delegates to bind.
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

public final class TabItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.cd_dot and kept as a plain View, so no cast is made on it.
   */
  @NonNull
  public final View dotView;

  /**
   * Bound from R.id.tv_tab, the same id that TabItemRecommendBinding binds as GradientColorText;
   * here it only has to be a TextView.
   */
  @NonNull
  public final TextView titleText;

  private TabItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull View dotView,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.dotView = dotView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; false keeps the layout root as the returned view, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.tab_item_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Looked up first, so if both ids are absent the message names cd_dot.
      id = R.id.cd_dot;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout to pass this cast.
      return new TabItemNotificationBinding((RelativeLayout) rootView, dotView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
