/*
 * Binds the activity_recommend_search layout to typed fields. inflate turns the layout into a view
 * tree and passes its root to bind. bind finds five required views by id and wraps them with the
 * root in one immutable holder. A missing id stops binding at once with a NullPointerException
 * that names it.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityRecommendSearchBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be one or
   * a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView cancelText;

  private ActivityRecommendSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout searchContainer, @NonNull ImageView clearIcon,
      @NonNull LinearLayout recommendLayout, @NonNull EditText searchInput,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.clearIcon = clearIcon;
    this.recommendLayout = recommendLayout;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done separately below
    // so that inflate still returns the layout root.
    View root = inflater.inflate(R.layout.activity_recommend_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if iv_search_clear
    // is absent, the error names it and ll_recommend_search and the later ids are never checked.
    missingId: {
      id = R.id.fl_search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_recommend_search;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.tv_recommend_search;
      // tv_recommend_search is looked up as an EditText, so the view with that id must be an
      // EditText.
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityRecommendSearchBinding((RelativeLayout) rootView, searchContainer,
          clearIcon, recommendLayout, searchInput, cancelText);
    }
    // The failing id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
