/*
 * Binds the activity_address layout, whose root is a SwipeRefreshLayout wrapping a location list
 * RecyclerView. The inflate overloads end in bind, which needs only one child lookup because the
 * refresh layout is the root itself. A missing list view makes bind throw a NullPointerException
 * naming its resource.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView locationListRecyclerView;

  /**
   * This is the same object as rootView: the layout's root is the refresh layout, so this field
   * and getRoot return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityAddressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView locationListRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.locationListRecyclerView = locationListRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root. A parent, if
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_listRecyclerView;
      RecyclerView locationListRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (locationListRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed here, but the cast throws ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityAddressBinding((SwipeRefreshLayout) rootView, locationListRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
