/*
 * Finds the nine shortcut tiles of BaikeOperatesVH by id and stores them on the holder as
 * FrameLayouts, then clears them on unbind. It sets no listeners, because the holder adds its own,
 * so unbind only nulls fields.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeOperatesVH_ViewBinding implements Unbinder {
    private BaikeOperatesVH target;

    @UiThread
    public BaikeOperatesVH_ViewBinding(BaikeOperatesVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view is not a FrameLayout.
        target.plantClassificationLayout = Utils.findRequiredViewAsType(source, R.id.rl_plant_classification, "field 'plantClassificationLayout'", FrameLayout.class);
        target.plantTreeLayout = Utils.findRequiredViewAsType(source, R.id.rl_planttree, "field 'plantTreeLayout'", FrameLayout.class);
        target.contributeLayout = Utils.findRequiredViewAsType(source, R.id.rl_contribute, "field 'contributeLayout'", FrameLayout.class);
        target.bookLayout = Utils.findRequiredViewAsType(source, R.id.rl_book, "field 'bookLayout'", FrameLayout.class);
        target.publishWikiLayout = Utils.findRequiredViewAsType(source, R.id.rl_publish_wiki, "field 'publishWikiLayout'", FrameLayout.class);
        target.publishClassificationLayout = Utils.findRequiredViewAsType(source, R.id.publish_classification, "field 'publishClassificationLayout'", FrameLayout.class);
        target.identifyLayout = Utils.findRequiredViewAsType(source, R.id.rl_identify, "field 'identifyLayout'", FrameLayout.class);
        target.similarLayout = Utils.findRequiredViewAsType(source, R.id.rl_similar, "field 'similarLayout'", FrameLayout.class);
        target.watershedLayout = Utils.findRequiredViewAsType(source, R.id.rl_watershed, "field 'watershedLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeOperatesVH target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plantClassificationLayout = null;
        target.plantTreeLayout = null;
        target.contributeLayout = null;
        target.bookLayout = null;
        target.publishWikiLayout = null;
        target.publishClassificationLayout = null;
        target.identifyLayout = null;
        target.similarLayout = null;
        target.watershedLayout = null;
    }
}
