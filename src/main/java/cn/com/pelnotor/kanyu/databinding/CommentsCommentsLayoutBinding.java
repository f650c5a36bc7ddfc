/*
 * Binds the comments_comments_layout layout, a LinearLayout root with a TextView and an inner
 * LinearLayout, to two typed fields. inflate inflates the layout without attaching it, adds the
 * root to the parent if asked, and hands it to bind. bind finds both children by ID, or throws
 * naming the first one missing.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class CommentsCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout verticalLayout;

  private CommentsCommentsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreText, @NonNull LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it. Attaching happens
    // separately, so true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comments_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsCommentsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.comment_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.comment_vertical_layout;
      // The target type is checked when the result is assigned. If comment_vertical_layout is some
      // other kind of view, this throws ClassCastException instead of taking the missing-ID path.
      LinearLayout verticalLayout = rootView.findViewById(id);
      if (verticalLayout == null) {
        break missingId;
      }

      return new CommentsCommentsLayoutBinding((LinearLayout) rootView, moreText, verticalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
