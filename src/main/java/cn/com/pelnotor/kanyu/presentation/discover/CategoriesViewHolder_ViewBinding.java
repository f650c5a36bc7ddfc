/*
 * Binds the grid view of CategoriesViewHolder and releases it again. The constructor stores the
 * found NestGridView in the holder's field, and unbind clears both that field and the target.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class CategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoriesViewHolder target;

  @UiThread
  public CategoriesViewHolder_ViewBinding(CategoriesViewHolder target, View source) {
    this.target = target;

    target.nestGridView = Utils.findRequiredViewAsType(source, R.id.categories_item_gv, "field 'nestGridView'", NestGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesViewHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestGridView = null;
  }
}
