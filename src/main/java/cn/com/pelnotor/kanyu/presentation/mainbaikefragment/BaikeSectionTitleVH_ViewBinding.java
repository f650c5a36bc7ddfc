/*
 * Looks up the two TextViews of a BaikeSectionTitleVH by id and stores them in its fields, failing
 * at construction if either id is absent or not a TextView. unbind nulls both fields and may run
 * only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSectionTitleVH_ViewBinding implements Unbinder {
    private BaikeSectionTitleVH target;

    @UiThread
    public BaikeSectionTitleVH_ViewBinding(BaikeSectionTitleVH target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.hot_plant_title, "field 'title'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.add_plant_more, "field 'more'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeSectionTitleVH target = this.target;
        // target is nulled below, so a second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.more = null;
    }
}
