/*
 * Binds the fragment_searchbar layout, whose FrameLayout root is exposed both by getRoot and as
 * searchBarContainer, alongside two image views, a LinearLayout and two text views found by ID.
 * inflate creates the root unattached, adds it to the parent on request and calls bind. bind
 * checks the five child IDs in order and throws a NullPointerException naming the first missing
 * one. If all are present, the private constructor stores the views in final fields.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentSearchbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object that getRoot returns, so changes made through either reference affect
   * the one root view.
   */
  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final ImageView searchBackBtn;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchCurrentLayout;

  @NonNull
  public final TextView searchCurrentScenic;

  @NonNull
  public final TextView searchHint;

  private FragmentSearchbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchBarContainer, @NonNull ImageView searchBackBtn,
      @NonNull ImageView searchCloseBtn, @NonNull LinearLayout searchCurrentLayout,
      @NonNull TextView searchCurrentScenic, @NonNull TextView searchHint) {
    this.rootView = rootView;
    this.searchBarContainer = searchBarContainer;
    this.searchBackBtn = searchBackBtn;
    this.searchCloseBtn = searchCloseBtn;
    this.searchCurrentLayout = searchCurrentLayout;
    this.searchCurrentScenic = searchCurrentScenic;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchbarBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other lookups, the container cast runs before any ID is checked. A root that is
    // not a FrameLayout therefore fails with a ClassCastException at once, before any missing ID
    // can be reported.
    missingId: {
      // The root view itself is also exposed as the container field.
      FrameLayout searchBarContainer = (FrameLayout) rootView;

      // Because the container comes from the root itself, only these five IDs can be reported
      // missing. For example, if only search_hint is absent, the first four checks pass and the
      // message ends in id/search_hint.
      id = R.id.search_back_btn;
      ImageView searchBackBtn = rootView.findViewById(id);
      if (searchBackBtn == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = rootView.findViewById(id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_current_layout;
      LinearLayout searchCurrentLayout = rootView.findViewById(id);
      if (searchCurrentLayout == null) {
        break missingId;
      }

      id = R.id.search_current_scenic;
      TextView searchCurrentScenic = rootView.findViewById(id);
      if (searchCurrentScenic == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same view already passed the cast when the
      // container was taken.
      return new FragmentSearchbarBinding((FrameLayout) rootView, searchBarContainer, searchBackBtn,
          searchCloseBtn, searchCurrentLayout, searchCurrentScenic, searchHint);
    }
    // Runs only after a break. The name comes from the root's resources in package:id/entry form,
    // so the message names the missing layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
