/*
 * Attaches IdentifiCategoriesViewHolder to its row. The constructor finds the required
 * NestGridView by id and stores it in the holder, and unbind clears it again. A second unbind
 * throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class IdentifiCategoriesViewHolder_ViewBinding implements Unbinder {
  private IdentifiCategoriesViewHolder target;

  @UiThread
  public IdentifiCategoriesViewHolder_ViewBinding(IdentifiCategoriesViewHolder target,
      View source) {
    this.target = target;

    target.nestGridView = Utils.findRequiredViewAsType(source, R.id.categories_item_gv, "field 'nestGridView'", NestGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifiCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestGridView = null;
  }
}
