/*
 * Wraps the share_sub_panel layout, whose root view is also its only bound view. bind therefore
 * does no id lookups, and panel and getRoot return the same object. SharePanelBinding calls bind
 * on its two included sub-panels.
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

import java.util.Objects;

public final class ShareSubPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout panel;

  private ShareSubPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panel) {
    this.root = rootView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSubPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSubPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets parent build the root's layout params and returns the
    // layout root itself; true would return parent instead.
    View root = inflater.inflate(R.layout.share_sub_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSubPanelBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" here, before the
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the panel.
    LinearLayout panel = (LinearLayout) rootView;

    // Both arguments are the same view, so a rootView that is not a LinearLayout has already
    // failed the cast above with ClassCastException.
    return new ShareSubPanelBinding((LinearLayout) rootView, panel);
  }
}
