/*
 * Holds typed references to four views of an article-citing layout: an HFRecyclerView, a
 * LoadStateView, a search EditText and a search LinearLayout, plus the CoordinatorLayout root.
 * inflate builds the tree and hands it to bind. bind looks each id up under the root in field
 * order and either constructs the binding with all four views or throws a NullPointerException
 * naming the first missing id. Callers reach the views as public fields and the root through
 * getRoot.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import common.ui.widget.LoadStateView;

import ptr.ptrview.HFRecyclerView;

/**
 * ActivityCiteArticleBinding is a ViewBinding implementation for the activity_cite_article layout file.
 */
public final class ActivityCiteArticleBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final HFRecyclerView recyclerView;

  @NonNull
  public final LoadStateView loadStateView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivityCiteArticleBinding(@NonNull CoordinatorLayout rootLayout, @NonNull HFRecyclerView recyclerView,
      @NonNull LoadStateView loadStateView, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.loadStateView = loadStateView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The parent view that the inflated layout will be attached to. This parameter can be null if the inflated layout does not need to be attached to any parent view.
   * @param attachToRoot Whether the inflated layout should be attached to the parent view or not.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCiteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root without attaching gives the tree layout params suited to root and
    // returns the inflated view, not root; attaching separately afterwards means bind always
    // receives the layout's own top element.
    View rootView = inflater.inflate(R.layout.activity_cite_article, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates the layout associated with this binding.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The inflated ViewBinding instance.
   */
  @NonNull
  public static ActivityCiteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent-specific layout params are applied and nothing is attached, so
    // the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given view to the corresponding ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return The bound ViewBinding instance.
   */
  @NonNull
  public static ActivityCiteArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each of these views is found
      // however deeply it sits under the CoordinatorLayout.
      id = R.id.cite_article_hfRecyclerView;
      HFRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cite_article_loadStateView;
      LoadStateView loadStateView = rootView.findViewById(id);
      if (loadStateView == null) {
        break missingId;
      }

      id = R.id.cite_article_searchContent_et;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.cite_article_search_ll;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a CoordinatorLayout; otherwise
      // ClassCastException is thrown after every lookup has passed.
      return new ActivityCiteArticleBinding((CoordinatorLayout) rootView, recyclerView,
          loadStateView, searchEdit, searchLayout);
    }
    // Reached only through a break; for example, with the recycler and load-state views present
    // but cite_article_searchContent_et absent, id still holds that edit text's id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
