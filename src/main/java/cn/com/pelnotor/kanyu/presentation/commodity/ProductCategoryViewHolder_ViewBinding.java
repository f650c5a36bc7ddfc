/*
 * Binds ProductCategoryViewHolder's grid field to its view by id, and clears it again in unbind,
 * which throws if the binding was already cleared.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class ProductCategoryViewHolder_ViewBinding implements Unbinder {
    private ProductCategoryViewHolder target;

    @UiThread
    public ProductCategoryViewHolder_ViewBinding(ProductCategoryViewHolder target, View source) {
        this.target = target;

        // Fails at construction if the layout lacks the grid id or holds another view type under
        // it.
        target.nestGridView = Utils.findRequiredViewAsType(source, R.id.categories_item_gv, "field 'nestGridView'", NestGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestGridView = null;
    }
}
