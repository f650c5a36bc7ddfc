/*
 * Binds a hot-plants list row to its layout. The constructor looks up the required name text view
 * in the row and stores it on the holder, and unbind releases it.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class HotPlantsFragment$HotPlantsViewHolder_ViewBinding implements Unbinder {
  private HotPlantsFragment.HotPlantsViewHolder holder;

  @UiThread
  public HotPlantsFragment$HotPlantsViewHolder_ViewBinding(HotPlantsFragment.HotPlantsViewHolder holder,
      View source) {
    this.holder = holder;

    holder.itemHotPlantsName = Utils.findRequiredViewAsType(source, R.id.item_hot_plants_name, "field 'itemHotPlantsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPlantsFragment.HotPlantsViewHolder target = this.holder;
    // A second unbind call finds the holder already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.itemHotPlantsName = null;
  }
}
