/*
 * Binds R.layout.activity_question_detailv2, a LinearLayout root whose only required child is a
 * ViewPager found under question_detail_viewPager. inflate builds the tree and delegates to bind,
 * which throws a NullPointerException with that resource name if the pager is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

public final class ActivityQuestionDetailv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager questionDetailViewPager;

  private ActivityQuestionDetailv2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewPager questionDetailViewPager) {
    this.rootView = rootView;
    this.questionDetailViewPager = questionDetailViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_detailv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailv2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.question_detail_viewPager;
      // There is a single lookup, so the error path below can only ever report
      // question_detail_viewPager.
      ViewPager questionDetailViewPager = rootView.findViewById(id);
      if (questionDetailViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityQuestionDetailv2Binding((LinearLayout) rootView, questionDetailViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
