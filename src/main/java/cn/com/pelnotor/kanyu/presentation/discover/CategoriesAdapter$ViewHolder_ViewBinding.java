/*
 * Binds the two views of one CategoriesAdapter row holder and releases them again. The constructor
 * finds each view by ID in the row and stores it in the holder's fields. unbind clears the fields
 * and the stored target, so it can run only once.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder target;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is of the wrong class. The
    // quoted field description is used in that error message.
    target.categoriesItemIv = Utils.findRequiredViewAsType(source, R.id.categories_item_iv, "field 'categoriesItemIv'", ImageView.class);
    target.categoriesItemTv = Utils.findRequiredViewAsType(source, R.id.categories_item_tv, "field 'categoriesItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesItemIv = null;
    target.categoriesItemTv = null;
  }
}
