/*
 * Butter Knife binding for the category grid cell holder. The constructor looks up the required
 * image and text views by id and stores them in the target's fields. unbind clears those fields
 * and throws if called a second time.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class DiaryCategoryViewHolder$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiaryCategoryViewHolder.CategoriesAdapter.ViewHolder target;

  @UiThread
  public DiaryCategoryViewHolder$CategoriesAdapter$ViewHolder_ViewBinding(
      DiaryCategoryViewHolder.CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when a view is missing or has the wrong type.
    target.categoriesItemIv = Utils.findRequiredViewAsType(source, R.id.categories_item_iv, "field 'categoriesItemIv'", ImageView.class);
    target.categoriesItemTv = Utils.findRequiredViewAsType(source, R.id.categories_item_tv, "field 'categoriesItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryCategoryViewHolder.CategoriesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesItemIv = null;
    target.categoriesItemTv = null;
  }
}
