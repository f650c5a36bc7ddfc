/*
 * Holds typed references to the views of the activity_address_3 layout: a FrameLayout root with a
 * map view, a location image, two RecyclerViews and a search field. Both inflate overloads end in
 * bind, which finds each child by id once. The constructor runs only after all five were found, so
 * every public field is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyPreImeEditText;

import com.amap.api.maps.MapView;

public final class ActivityAddress3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView addressMapview;

  @NonNull
  public final ImageView addressMylocationView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final RecyclerView addressRecyclerView2;

  @NonNull
  public final KeyPreImeEditText etSearch;

  private ActivityAddress3Binding(@NonNull FrameLayout rootView, @NonNull MapView addressMapview,
      @NonNull ImageView addressMylocationView, @NonNull RecyclerView addressRecyclerView,
      @NonNull RecyclerView addressRecyclerView2, @NonNull KeyPreImeEditText etSearch) {
    this.rootView = rootView;
    this.addressMapview = addressMapview;
    this.addressMylocationView = addressMylocationView;
    this.addressRecyclerView = addressRecyclerView;
    this.addressRecyclerView2 = addressRecyclerView2;
    this.etSearch = etSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddress3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddress3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so bind always receives the
    // layout's own root rather than the parent. A given parent still supplies the layout params,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddress3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and later
    // lookups never run. For example, if address_recycler_view is absent, the message names it and
    // address_recycler_view2 is never checked.
    missingId: {
      id = R.id.address_mapview;
      MapView addressMapview = (MapView) rootView.findViewById(id);
      if (addressMapview == null) {
        break missingId;
      }

      id = R.id.address_mylocation_view;
      ImageView addressMylocationView = (ImageView) rootView.findViewById(id);
      if (addressMylocationView == null) {
        break missingId;
      }

      id = R.id.address_recycler_view;
      RecyclerView addressRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.address_recycler_view2;
      RecyclerView addressRecyclerView2 = (RecyclerView) rootView.findViewById(id);
      if (addressRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.et_search;
      KeyPreImeEditText etSearch = (KeyPreImeEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new ActivityAddress3Binding((FrameLayout) rootView, addressMapview,
          addressMylocationView, addressRecyclerView, addressRecyclerView2, etSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
