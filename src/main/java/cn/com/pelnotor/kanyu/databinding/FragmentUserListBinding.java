/*
 * Gives typed access to the fragment_user_list layout: a RelativeLayout root that must contain a
 * LoadStateView with the ID fragment_base_loadStateView. inflate builds the tree, and bind finds
 * that view or throws with its resource name.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadStateView loadStateView;

  private FragmentUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadStateView loadStateView) {
    this.rootView = rootView;
    this.loadStateView = loadStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout root as the returned view. A true attachToParent
    // adds it to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // This is the only lookup, so if it fails, id is always fragment_base_loadStateView.
    missingId: {
      id = R.id.fragment_base_loadStateView;
      LoadStateView loadStateView = rootView.findViewById(id);
      if (loadStateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentUserListBinding((RelativeLayout) rootView, loadStateView);
    }
    // getResourceName converts the ID into a name ending in id/fragment_base_loadStateView for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
