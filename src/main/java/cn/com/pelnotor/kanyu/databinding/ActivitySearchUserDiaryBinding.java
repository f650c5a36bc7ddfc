/*
 * Holds typed references to the views of the activity_search_user_diary layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind. bind finds five children by
 * ID and returns a holder only when every one is present. Otherwise it throws an exception naming
 * the first absent ID.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivitySearchUserDiaryBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, the root is a RelativeLayout. The cast in bind and the return
   * type of getRoot both depend on that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llRecommendSearch;

  @NonNull
  public final TextView tvRecommendSearch;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchUserDiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSearchContainer, @NonNull ImageView ivSearchClear,
      @NonNull LinearLayout llRecommendSearch, @NonNull TextView tvRecommendSearch,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.flSearchContainer = flSearchContainer;
    this.ivSearchClear = ivSearchClear;
    this.llRecommendSearch = llRecommendSearch;
    this.tvRecommendSearch = tvRecommendSearch;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then calling addView only when asked, guarantees that
    // bind sees the inflated root. With attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search_user_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserDiaryBinding bind(@NonNull View rootView) {
    // id carries the current lookup's ID out of the labeled block, so after a break it still
    // identifies the view that returned null.
    int id;
    missingId: {
      id = R.id.fl_search_container;
      FrameLayout flSearchContainer = rootView.findViewById(id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_recommend_search;
      // Two views share the recommend_search stem: a LinearLayout container and a TextView. Each
      // has its own ID, and both must be present.
      LinearLayout llRecommendSearch = rootView.findViewById(id);
      if (llRecommendSearch == null) {
        break missingId;
      }

      id = R.id.tv_recommend_search;
      TextView tvRecommendSearch = rootView.findViewById(id);
      if (tvRecommendSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's top element is of
      // another type, even when all five children were found.
      return new ActivitySearchUserDiaryBinding((RelativeLayout) rootView, flSearchContainer,
          ivSearchClear, llRecommendSearch, tvRecommendSearch, tvSearchCancel);
    }
    // The int ID is turned into its resource name, for example id/tv_search_cancel, so the message
    // points at the layout entry that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
