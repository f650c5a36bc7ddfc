/*
 * Gives typed access to the three LinearLayouts of the bar_question_operate_v2 layout, whose root
 * is also a LinearLayout. Callers either inflate the layout, which then goes through bind, or call
 * bind on a view inflated elsewhere. bind looks up each child by id and either builds the holder
 * or throws, naming the first id it could not find. Once built, the holder only keeps final
 * references and does no further lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class BarQuestionOperateV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout questionAnswerEditLl;

  @NonNull
  public final LinearLayout questionCollectLl;

  @NonNull
  public final LinearLayout questionShareLl;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private BarQuestionOperateV2Binding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout questionAnswerEditLl, @NonNull LinearLayout questionCollectLl,
      @NonNull LinearLayout questionShareLl) {
    this.rootLayout = rootLayout;
    this.questionAnswerEditLl = questionAnswerEditLl;
    this.questionCollectLl = questionCollectLl;
    this.questionShareLl = questionShareLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BarQuestionOperateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarQuestionOperateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but passing false lets the parent supply layout parameters for the
    // root without attaching it; attaching, when asked for, is done explicitly just below.
    View root = inflater.inflate(R.layout.bar_question_operate_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarQuestionOperateV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declared order and the first null one ends the block, so only that id is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.question_answer_edit_ll;
      LinearLayout questionAnswerEditLl = rootView.findViewById(R.id.question_answer_edit_ll);
      if (questionAnswerEditLl == null) {
        break missingId;
      }

      id = R.id.question_collect_ll;
      LinearLayout questionCollectLl = rootView.findViewById(R.id.question_collect_ll);
      if (questionCollectLl == null) {
        break missingId;
      }

      id = R.id.question_share_ll;
      LinearLayout questionShareLl = rootView.findViewById(R.id.question_share_ll);
      if (questionShareLl == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout fails here with ClassCastException
      // rather than with the missing-view error.
      return new BarQuestionOperateV2Binding((LinearLayout) rootView, questionAnswerEditLl,
          questionCollectLl, questionShareLl);
    }
    // Reached only by a break, with id still holding the value set just before the failing lookup;
    // for example, question_collect_ll when only the second lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
