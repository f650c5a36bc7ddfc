/*
 * Binds the commodity_search layout, a LinearLayout root, to seven fields: a search EditText, a
 * clear icon, cancel and feedback texts, a suggestion RecyclerView, a result FrameLayout and an
 * empty-result LinearLayout. inflate builds the tree and passes its root to bind. bind resolves
 * the children by ID in the order they are declared and returns an instance only when all of them
 * are present. At the first missing child it stops and throws a NullPointerException naming that
 * ID, so later children are never looked up.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class CommoditySearchBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView keywordSuggestList;

  @NonNull
  public final TextView searchCancelText;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchFeedbackText;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final LinearLayout searchResultEmptyLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private CommoditySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keywordSuggestList, @NonNull TextView searchCancelText,
      @NonNull ImageView searchClearIcon, @NonNull EditText searchEditText,
      @NonNull TextView searchFeedbackText, @NonNull FrameLayout searchResultContainer,
      @NonNull LinearLayout searchResultEmptyLayout) {
    this.rootView = rootView;
    this.keywordSuggestList = keywordSuggestList;
    this.searchCancelText = searchCancelText;
    this.searchClearIcon = searchClearIcon;
    this.searchEditText = searchEditText;
    this.searchFeedbackText = searchFeedbackText;
    this.searchResultContainer = searchResultContainer;
    this.searchResultEmptyLayout = searchResultEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static CommoditySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommoditySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added below only when asked,
    // which keeps this call the same whether or not parent is null.
    View root = inflater.inflate(R.layout.commodity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommoditySearchBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The lookups run in alphabetical ID order. When several IDs are missing, the one earliest
      // in this sequence is the one reported.
      id = R.id.org_keyword_suggests_result;
      RecyclerView keywordSuggestList = rootView.findViewById(id);
      if (keywordSuggestList == null) {
        break missingId;
      }

      id = R.id.org_search_cancel;
      TextView searchCancelText = rootView.findViewById(id);
      if (searchCancelText == null) {
        break missingId;
      }

      id = R.id.org_search_clear;
      ImageView searchClearIcon = rootView.findViewById(id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.org_search_editText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.org_search_feedback;
      TextView searchFeedbackText = rootView.findViewById(id);
      if (searchFeedbackText == null) {
        break missingId;
      }

      id = R.id.org_search_result_container;
      FrameLayout searchResultContainer = rootView.findViewById(id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.org_search_result_empty_layout;
      LinearLayout searchResultEmptyLayout = rootView.findViewById(id);
      if (searchResultEmptyLayout == null) {
        break missingId;
      }

      return new CommoditySearchBinding((LinearLayout) rootView, keywordSuggestList,
          searchCancelText, searchClearIcon, searchEditText, searchFeedbackText,
          searchResultContainer, searchResultEmptyLayout);
    }
    // id still holds the ID whose lookup failed. For instance, if org_search_clear is missing, the
    // cancel lookup succeeds, the clear lookup breaks out, and the message names org_search_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
