/*
 * Binds R.layout.activity_question_detail_v3, a FrameLayout root holding a bottom bar, a
 * LoadStateView and a TipHFRecyclerViewFl. bind finds the view with id question_detail_bottom and
 * wraps it in a nested BarQuestionOperateV2Binding before it checks the other two views. The
 * binding is constructed only once all three are found, and a missing id ends in a
 * NullPointerException naming it.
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

import ptr.ptrview.TipHFRecyclerViewFl;

public final class ActivityQuestionDetailV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the bar found under question_detail_bottom; the outer class keeps no direct
   * reference to the bar view.
   */
  @NonNull
  public final BarQuestionOperateV2Binding questionDetailBottom;

  @NonNull
  public final LoadStateView questionDetailLoadStateView;

  @NonNull
  public final TipHFRecyclerViewFl questionDetailTipHFRecyclerViewFl;

  private ActivityQuestionDetailV3Binding(@NonNull FrameLayout rootView,
      @NonNull BarQuestionOperateV2Binding questionDetailBottom,
      @NonNull LoadStateView questionDetailLoadStateView,
      @NonNull TipHFRecyclerViewFl questionDetailTipHFRecyclerViewFl) {
    this.rootView = rootView;
    this.questionDetailBottom = questionDetailBottom;
    this.questionDetailLoadStateView = questionDetailLoadStateView;
    this.questionDetailTipHFRecyclerViewFl = questionDetailTipHFRecyclerViewFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_detail_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.question_detail_bottom;
      View questionDetailBottom = rootView.findViewById(id);
      if (questionDetailBottom == null) {
        break missingId;
      }
      // This nested bind runs before the load-state and list lookups, so it has already been
      // called even when one of those later views is missing and the outer bind throws.
      BarQuestionOperateV2Binding binding_questionDetailBottom = BarQuestionOperateV2Binding.bind(questionDetailBottom);

      id = R.id.question_detail_loadStateView;
      LoadStateView questionDetailLoadStateView = rootView.findViewById(id);
      if (questionDetailLoadStateView == null) {
        break missingId;
      }

      id = R.id.question_detail_tipHFRecyclerViewFl;
      TipHFRecyclerViewFl questionDetailTipHFRecyclerViewFl = rootView.findViewById(id);
      if (questionDetailTipHFRecyclerViewFl == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityQuestionDetailV3Binding((FrameLayout) rootView, binding_questionDetailBottom,
          questionDetailLoadStateView, questionDetailTipHFRecyclerViewFl);
    }
    // Uses the id left by the failed step, for example R.id.question_detail_loadStateView, to
    // build the package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
