/*
 * Connects HotPlantsFragment to its inflated layout. The constructor stores each required view in
 * the fragment's fields and sends clicks on the collapse arrow and the current-plant header to
 * their handlers. unbind later clears those fields and listeners. The two clickable views are kept
 * here only so unbind can detach their listeners.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class HotPlantsFragment_ViewBinding implements Unbinder {
  private HotPlantsFragment target;

  private View collapsedView;

  private View currentPlantView;

  @UiThread
  public HotPlantsFragment_ViewBinding(final HotPlantsFragment target, View source) {
    this.target = target;

    target.hotPlantsRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_plants_recyclerView, "field 'hotPlantsRecyclerView'", RecyclerView.class);
    View view;
    // A required lookup fails at bind time if the layout lacks this id, so the field is never left
    // null.
    view = Utils.findRequiredView(source, R.id.hot_plants_collapsed, "field 'hotPlantsCollapsed' and method 'onCollapsedClick'");
    target.hotPlantsCollapsed = Utils.castView(view, R.id.hot_plants_collapsed, "field 'hotPlantsCollapsed'", ImageView.class);
    collapsedView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap toggles
    // the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapsedClick();
      }
    });
    target.hotPlantsExpand = Utils.findRequiredViewAsType(source, R.id.hot_plants_expand, "field 'hotPlantsExpand'", ImageView.class);
    target.hotTextView = Utils.findRequiredViewAsType(source, R.id.hot_plants_current_plant, "field 'hotTextView'", TextView.class);
    target.hotImageView = Utils.findRequiredViewAsType(source, R.id.hot_plants_current_plant_iv, "field 'hotImageView'", AppCompatImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.hot_plants_current_plant_layout, "method 'onCurrentPlantClick'");
    currentPlantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentPlantClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPlantsFragment target = this.target;
    // Binding is one-shot, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotPlantsRecyclerView = null;
    target.hotPlantsCollapsed = null;
    target.hotPlantsExpand = null;
    target.hotTextView = null;
    target.hotImageView = null;
    target.line = null;

    collapsedView.setOnClickListener(null);
    collapsedView = null;
    currentPlantView.setOnClickListener(null);
    currentPlantView = null;
  }
}
