/*
 * Binds the image and text fields of a category grid cell holder to its views. unbind sets them
 * back to null and fails if it is called twice.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ProductCategoryViewHolder$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductCategoryViewHolder.CategoriesAdapter.ViewHolder target;

    @UiThread
    public ProductCategoryViewHolder$CategoriesAdapter$ViewHolder_ViewBinding(ProductCategoryViewHolder.CategoriesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the cell layout or refers to another view type.
        target.categoriesItemIv = Utils.findRequiredViewAsType(source, R.id.categories_item_iv, "field 'categoriesItemIv'", ImageView.class);
        target.categoriesItemTv = Utils.findRequiredViewAsType(source, R.id.categories_item_tv, "field 'categoriesItemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCategoryViewHolder.CategoriesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as cleared for the check above.
        this.target = null;

        target.categoriesItemIv = null;
        target.categoriesItemTv = null;
    }
}
