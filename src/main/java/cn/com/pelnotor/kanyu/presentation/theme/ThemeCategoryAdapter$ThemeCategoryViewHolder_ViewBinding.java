/*
 * Binds the three views of a theme category row into the view holder's fields, and clears those
 * fields again on unbind.
 */
package cn.com.pelnotor.kanyu.presentation.theme;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class ThemeCategoryAdapter$ThemeCategoryViewHolder_ViewBinding implements Unbinder {
    private ThemeCategoryAdapter.ThemeCategoryViewHolder target;

    @UiThread
    public ThemeCategoryAdapter$ThemeCategoryViewHolder_ViewBinding(ThemeCategoryAdapter.ThemeCategoryViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the row layout lacks that id, and the quoted field
        // name goes into the error message.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.theme_category_layout, "field 'mLayout'", LinearLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.theme_category_view, "field 'mView'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.theme_category_title, "field 'mTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ThemeCategoryAdapter.ThemeCategoryViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mView = null;
        target.mTitle = null;
    }
}
