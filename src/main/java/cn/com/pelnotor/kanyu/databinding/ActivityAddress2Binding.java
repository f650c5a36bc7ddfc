/*
 * Binds the activity_address_2 layout: a LinearLayout root holding a RecyclerView and a
 * KeyPreImeEditText search field. inflate builds the views and passes the root to bind. bind looks
 * up the list first and then the search field, and returns a binding only if both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyPreImeEditText;

public final class ActivityAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final KeyPreImeEditText searchEditText;

  private ActivityAddress2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressRecyclerView, @NonNull KeyPreImeEditText searchEditText) {
    this.rootView = rootView;
    this.addressRecyclerView = addressRecyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned and bound. With
    // attachToParent true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_address_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddress2Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_recycler_view;
      RecyclerView addressRecyclerView = rootView.findViewById(id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The view under et_search must be a KeyPreImeEditText or a subclass of it, or this
      // assignment throws ClassCastException.
      KeyPreImeEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout's root element to be a LinearLayout.
      return new ActivityAddress2Binding((LinearLayout) rootView, addressRecyclerView,
          searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
