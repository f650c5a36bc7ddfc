/*
 * Binds R.layout.activity_question_detail, whose RelativeLayout root holds a TipHFRecyclerViewFl
 * and an included bar with id rl_input. bind checks the list first and then the included view,
 * whose children LayoutCommentBinding.bind resolves into a nested binding. The layout field and
 * getRoot both refer to the same root object.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import ptr.ptrview.TipHFRecyclerViewFl;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id rl_input; that view itself is not kept here, only
   * the binding made from it.
   */
  @NonNull
  public final LayoutCommentBinding inputBar;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Found under the id question_detail_tipHFRecyclerViewFl, although the field is named
   * questionDetailList.
   */
  @NonNull
  public final TipHFRecyclerViewFl questionDetailList;

  private ActivityQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommentBinding inputBar, @NonNull RelativeLayout layout,
      @NonNull TipHFRecyclerViewFl questionDetailList) {
    this.rootView = rootView;
    this.inputBar = inputBar;
    this.layout = layout;
    this.questionDetailList = questionDetailList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.question_detail_tipHFRecyclerViewFl;
      TipHFRecyclerViewFl questionDetailList = rootView.findViewById(id);
      if (questionDetailList == null) {
        break missingId;
      }

      id = R.id.rl_input;
      View inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }
      // Runs only after rl_input was found; any exception raised inside this nested bind comes
      // from LayoutCommentBinding, not from the missing-id path below.
      LayoutCommentBinding binding_inputBar = LayoutCommentBinding.bind(inputBar);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ActivityQuestionDetailBinding((RelativeLayout) rootView, binding_inputBar, layout,
          questionDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
