/*
 * Wires ArticleCategoriesAdapter.ViewHolder to its layout in ButterKnife's way: the constructor
 * fills the image and text fields from views looked up by id, and unbind clears them.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ArticleCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleCategoriesAdapter.ViewHolder target;

  @UiThread
  public ArticleCategoriesAdapter$ViewHolder_ViewBinding(ArticleCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class.
    target.categoriesItemIv = Utils.findRequiredViewAsType(source, R.id.categories_item_iv, "field 'categoriesItemIv'", ImageView.class);
    target.categoriesItemTv = Utils.findRequiredViewAsType(source, R.id.categories_item_tv, "field 'categoriesItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCategoriesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesItemIv = null;
    target.categoriesItemTv = null;
  }
}
