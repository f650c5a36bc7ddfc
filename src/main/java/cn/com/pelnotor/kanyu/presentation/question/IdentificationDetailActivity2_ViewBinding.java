/*
 * Assigns the activity's pager field from the view with id question_detail_viewPager, searched in
 * the window's decor view unless another root is given, and clears the field on unbind. Because
 * unbind nulls the stored activity, calling it a second time throws.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class IdentificationDetailActivity2_ViewBinding implements Unbinder {
  private IdentificationDetailActivity2 activity;

  @UiThread
  public IdentificationDetailActivity2_ViewBinding(IdentificationDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentificationDetailActivity2_ViewBinding(IdentificationDetailActivity2 target,
                                                   View source) {
    this.activity = target;

    // ButterKnife throws if the view is missing or is not a ViewPager.
    target.questionDetailViewPager = Utils.findRequiredViewAsType(source, R.id.question_detail_viewPager, "field 'questionDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentificationDetailActivity2 target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.questionDetailViewPager = null;
  }
}
