/*
 * Binds the one-text-view row of R.layout.item_recommend_search, keeping its RelativeLayout root
 * and the tv_recommend_search text view. inflate builds the row and hands it to bind, which can
 * also be called on an existing view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemRecommendSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recommendSearch;

  private ItemRecommendSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recommendSearch) {
    this.rootView = rootView;
    this.recommendSearch = recommendSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the row is added to parent, which must then be non-null. The
   * returned binding wraps the row, not the parent.
   */
  @NonNull
  public static ItemRecommendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is not found.
    int id;
    missingId: {
      id = R.id.tv_recommend_search;
      TextView recommendSearch = rootView.findViewById(id);
      if (recommendSearch == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ItemRecommendSearchBinding((RelativeLayout) rootView, recommendSearch);
    }
    // With one required view, reaching this line always means tv_recommend_search was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
