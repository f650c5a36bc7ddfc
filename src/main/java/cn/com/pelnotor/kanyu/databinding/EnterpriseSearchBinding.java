/*
 * Binds the enterprise_search layout, whose LinearLayout root holds a RecyclerView, cancel and
 * feedback TextViews, a clear ImageView, a search EditText, a FrameLayout and a LinearLayout. Each
 * of the seven is exposed as a public final field. inflate creates the tree and passes its root to
 * bind. bind looks up the seven children in order and either returns the completed binding or
 * throws naming the first absent one. Once built, the binding holds fixed references into that one
 * view tree.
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

public final class EnterpriseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under org_keyword_suggests_result; bind sets nothing on it beyond locating it.
   */
  @NonNull
  public final RecyclerView suggestsResult;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final LinearLayout resultEmptyLayout;

  /**
   * Private so only bind, after every lookup has passed, can create the binding.
   */
  private EnterpriseSearchBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView suggestsResult, @NonNull TextView cancel, @NonNull ImageView clear,
      @NonNull EditText searchEditText, @NonNull TextView feedback,
      @NonNull FrameLayout resultContainer, @NonNull LinearLayout resultEmptyLayout) {
    this.root = root;
    this.suggestsResult = suggestsResult;
    this.cancel = cancel;
    this.clear = clear;
    this.searchEditText = searchEditText;
    this.feedback = feedback;
    this.resultContainer = resultContainer;
    this.resultEmptyLayout = resultEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnterpriseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the layout's own top
    // view, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.enterprise_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order; e.g. if org_search_editText is absent, suggestsResult, cancel
    // and clear resolve, the fourth lookup returns null, the message names org_search_editText,
    // and feedback and later views are never searched.
    missingId: {
      id = R.id.org_keyword_suggests_result;
      RecyclerView suggestsResult = rootView.findViewById(R.id.org_keyword_suggests_result);
      if (suggestsResult == null) {
        break missingId;
      }

      id = R.id.org_search_cancel;
      TextView cancel = rootView.findViewById(R.id.org_search_cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.org_search_clear;
      ImageView clear = rootView.findViewById(R.id.org_search_clear);
      if (clear == null) {
        break missingId;
      }

      id = R.id.org_search_editText;
      EditText searchEditText = rootView.findViewById(R.id.org_search_editText);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.org_search_feedback;
      TextView feedback = rootView.findViewById(R.id.org_search_feedback);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.org_search_result_container;
      FrameLayout resultContainer = rootView.findViewById(R.id.org_search_result_container);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.org_search_result_empty_layout;
      LinearLayout resultEmptyLayout = rootView.findViewById(R.id.org_search_result_empty_layout);
      if (resultEmptyLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new EnterpriseSearchBinding((LinearLayout) rootView, suggestsResult, cancel, clear,
          searchEditText, feedback, resultContainer, resultEmptyLayout);
    }
    // The id left by the failed step becomes a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
