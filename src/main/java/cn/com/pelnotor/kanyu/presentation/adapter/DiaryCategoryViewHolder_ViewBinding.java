/*
 * Attaches the grid view with id categories_item_gv to the holder's nestGridView field, and
 * detaches it on unbind. The lookup throws if that view is missing or is not a NestGridView, and
 * unbind works only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

public class DiaryCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose field is filled here; unbind sets this to null, so a second unbind throws.
     */
    private DiaryCategoryViewHolder target;

    @UiThread
    public DiaryCategoryViewHolder_ViewBinding(DiaryCategoryViewHolder target, View source) {
        this.target = target;

        target.nestGridView = Utils.findRequiredViewAsType(source, R.id.categories_item_gv, "field 'nestGridView'", NestGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestGridView = null;
    }
}
