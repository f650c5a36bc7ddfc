/*
 * Connects PlantTreeZhongActivity's annotated fields to the views of its layout and routes taps on
 * the choose and search views to setResult and search. The clicked views are kept in chooseView
 * and searchView so unbind can remove both listeners. unbind then clears the target's fields and
 * may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantTreeZhongActivity_ViewBinding implements Unbinder {
  private PlantTreeZhongActivity target;

  private View chooseView;

  private View searchView;

  @UiThread
  public PlantTreeZhongActivity_ViewBinding(PlantTreeZhongActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantTreeZhongActivity_ViewBinding(final PlantTreeZhongActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.baiKeSearchLy = Utils.findRequiredViewAsType(source, R.id.bai_ke_search_ly, "field 'baiKeSearchLy'", FrameLayout.class);
    target.activityPlanttreeZhongView = Utils.findRequiredView(source, R.id.activity_planttree_zhong_view, "field 'activityPlanttreeZhongView'");
    // The choose view is both a field and a click target, so it is found once and then cast to
    // TextView, failing if it is another type.
    view = Utils.findRequiredView(source, R.id.activity_planttree_zhong_choose, "field 'activityPlanttreeZhongChoose' and method 'setResult'");
    target.activityPlanttreeZhongChoose = Utils.castView(view, R.id.activity_planttree_zhong_choose, "field 'activityPlanttreeZhongChoose'", TextView.class);
    chooseView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.baike_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTreeZhongActivity target = this.target;
    // A second unbind throws; the fields are nulled and both listeners removed so the views stop
    // holding the activity through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTitle = null;
    target.baiKeSearchLy = null;
    target.activityPlanttreeZhongView = null;
    target.activityPlanttreeZhongChoose = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
