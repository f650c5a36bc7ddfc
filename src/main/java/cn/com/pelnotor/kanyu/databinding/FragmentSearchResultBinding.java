/*
 * Binds the fragment_search_result layout: a FrameLayout root holding a LoadStateView and an
 * HFRecyclerView, both required. inflate creates the root without attaching it, optionally adds it
 * to the parent afterwards, and passes it to bind. bind fails with a NullPointerException naming
 * the first missing ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

import ptr.ptrview.HFRecyclerView;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadStateView lsvSearch;

  @NonNull
  public final HFRecyclerView rvSearchResult;

  private FragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull LoadStateView lsvSearch, @NonNull HFRecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.lsvSearch = lsvSearch;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, so when both views are absent only lsv_search is named in the
    // exception.
    missingId: {
      id = R.id.lsv_search;
      LoadStateView lsvSearch = rootView.findViewById(id);
      if (lsvSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      HFRecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // Requires the bound root to be a FrameLayout; a root of any other type fails this cast, and
      // only after both children were found.
      return new FragmentSearchResultBinding((FrameLayout) rootView, lsvSearch, rvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
