/*
 * Binds recommend_head_line_layout, a LinearLayout root holding a more-text TextView and a
 * RecyclerView. inflate produces the tree, and bind looks up both children, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class RecommendHeadLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  /**
   * Set from head_line_layout_ry. bind does not configure it, so any adapter or layout manager is
   * set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RecommendHeadLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHeadLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendHeadLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_head_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHeadLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_line_layout_more;
      TextView moreText = (TextView) rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      // Checked only after head_line_layout_more succeeded, so when both are missing the error
      // names head_line_layout_more.
      id = R.id.head_line_layout_ry;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecommendHeadLineLayoutBinding((LinearLayout) rootView, moreText, recyclerView);
    }
    // id still holds whichever of the two IDs failed, and getResourceName converts it to text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
