/*
 * Inflates or wraps the item_hot_live layout and keeps typed references to its RelativeLayout root
 * and its one RecyclerView, so callers reach that list without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, and callers holding an existing view call
 * bind directly. bind is the single place where the child is resolved and checked.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemHotLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView liveRecyclerView;

  /**
   * Private, so instances come only from bind, which has already confirmed the RecyclerView
   * exists.
   */
  private ItemHotLiveBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView liveRecyclerView) {
    this.root = root;
    this.liveRecyclerView = liveRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so the inflated item itself is
    // returned. If attachToParent is true while parent is null, the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_hot_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      id = R.id.rv_live;
      RecyclerView liveRecyclerView = rootView.findViewById(id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new ItemHotLiveBinding((RelativeLayout) rootView, liveRecyclerView);
    }
    // id still holds the ID that was last looked up, so the message names the exact child that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
