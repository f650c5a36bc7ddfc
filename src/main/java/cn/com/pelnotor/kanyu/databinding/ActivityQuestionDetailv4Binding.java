/*
 * Binds R.layout.activity_question_detailv4, whose FrameLayout root holds an AppBarLayout, a
 * CollapsingToolbarLayout, an XTabLayout, a ViewPager, a LoadStateView, a SmartRefreshLayout and
 * an included question section. bind looks up seven ids in order and turns the view at
 * question_detail_layout into a nested QuestionDetailQuestionBinding as soon as it is found. The
 * outer binding is built only when every lookup has succeeded. A missing id stops the search there
 * and is reported by resource name in a NullPointerException.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.R;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.ui.widget.LoadStateView;

public final class ActivityQuestionDetailv4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding for the view at question_detail_layout; that view is reached only through this
   * object.
   */
  @NonNull
  public final QuestionDetailQuestionBinding questionDetailLayout;

  @NonNull
  public final XTabLayout questionDetailTabLayout;

  @NonNull
  public final ViewPager questionDetailViewPager;

  @NonNull
  public final LoadStateView questionLoadStateView;

  @NonNull
  public final SmartRefreshLayout questionRefreshLayout;

  /**
   * Named toolbar but holding a CollapsingToolbarLayout, as found under R.id.toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Private and called only from bind after all seven lookups have passed, so every stored
   * reference is non-null.
   */
  private ActivityQuestionDetailv4Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull QuestionDetailQuestionBinding questionDetailLayout,
      @NonNull XTabLayout questionDetailTabLayout, @NonNull ViewPager questionDetailViewPager,
      @NonNull LoadStateView questionLoadStateView,
      @NonNull SmartRefreshLayout questionRefreshLayout,
      @NonNull CollapsingToolbarLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.questionDetailLayout = questionDetailLayout;
    this.questionDetailTabLayout = questionDetailTabLayout;
    this.questionDetailViewPager = questionDetailViewPager;
    this.questionLoadStateView = questionLoadStateView;
    this.questionRefreshLayout = questionRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailv4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailv4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_detailv4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailv4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If question_detail_tabLayout is missing, appbar and the included layout are found first, the
    // nested bind has already run, and id is left at R.id.question_detail_tabLayout for the
    // message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.question_detail_layout;
      View questionDetailLayout = rootView.findViewById(id);
      if (questionDetailLayout == null) {
        break missingId;
      }
      // The nested bind is called right after its view passes the null check, before the remaining
      // five lookups.
      QuestionDetailQuestionBinding binding_questionDetailLayout = QuestionDetailQuestionBinding.bind(questionDetailLayout);

      id = R.id.question_detail_tabLayout;
      XTabLayout questionDetailTabLayout = rootView.findViewById(id);
      if (questionDetailTabLayout == null) {
        break missingId;
      }

      id = R.id.question_detail_viewPager;
      ViewPager questionDetailViewPager = rootView.findViewById(id);
      if (questionDetailViewPager == null) {
        break missingId;
      }

      id = R.id.question_loadStateView;
      LoadStateView questionLoadStateView = rootView.findViewById(id);
      if (questionLoadStateView == null) {
        break missingId;
      }

      id = R.id.question_refresh_layout;
      SmartRefreshLayout questionRefreshLayout = rootView.findViewById(id);
      if (questionRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ActivityQuestionDetailv4Binding((FrameLayout) rootView, appbar,
          binding_questionDetailLayout, questionDetailTabLayout, questionDetailViewPager,
          questionLoadStateView, questionRefreshLayout, toolbar);
    }
    // Converts the id of the first missing view into its package:id/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
