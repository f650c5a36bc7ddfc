/*
 * Binds the category grid cell holder. The constructor resolves the icon ImageView and the label
 * TextView from the inflated cell and assigns them to the holder, and unbind nulls both again. The
 * cell layout must contain both ids. A second unbind throws IllegalStateException because target
 * is already null.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class IdentifiCategoriesViewHolder$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdentifiCategoriesViewHolder.CategoriesAdapter.ViewHolder target;

  @UiThread
  public IdentifiCategoriesViewHolder$CategoriesAdapter$ViewHolder_ViewBinding(
      IdentifiCategoriesViewHolder.CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.categoriesItemIv = Utils.findRequiredViewAsType(source, R.id.categories_item_iv, "field 'categoriesItemIv'", ImageView.class);
    target.categoriesItemTv = Utils.findRequiredViewAsType(source, R.id.categories_item_tv, "field 'categoriesItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifiCategoriesViewHolder.CategoriesAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesItemIv = null;
    target.categoriesItemTv = null;
  }
}
