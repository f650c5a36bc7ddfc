/*
 * Binds the item_hot_swipe layout, exposing its ViewPagerSwipeLayout child under a RelativeLayout
 * root. inflate creates the view tree and routes it through bind. bind looks up vp_swipe_hot,
 * returns the holder if it is found, and otherwise throws with that ID's resource name.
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
import cn.com.pelnotor.kanyu.widget.ViewPagerSwipeLayout;

public final class ItemHotSwipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ViewPagerSwipeLayout swipeLayout;

  /**
   * Private, so a binding exists only after bind has found the swipe layout.
   */
  private ItemHotSwipeBinding(@NonNull RelativeLayout root,
      @NonNull ViewPagerSwipeLayout swipeLayout) {
    this.root = root;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves root layout params unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the item view is returned rather than the parent.
    // addView below attaches it only when asked, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_hot_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSwipeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      id = R.id.vp_swipe_hot;
      // findViewById is generic, so a view of another type under this ID would fail with
      // ClassCastException at this assignment rather than return null.
      ViewPagerSwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemHotSwipeBinding((RelativeLayout) rootView, swipeLayout);
    }
    // Converts the missing ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
