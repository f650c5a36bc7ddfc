/*
 * Binds the footer row of the plant search list by looking up the root view and its text view by
 * id in the item view and storing them on BuildPlantViewHolder. unbind nulls both fields and may
 * be called once; a second call throws because target is already null.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSearchPlantCardListFragment$BuildPlantViewHolder_ViewBinding implements Unbinder {
    private BaikeSearchPlantCardListFragment.BuildPlantViewHolder target;

    @UiThread
    public BaikeSearchPlantCardListFragment$BuildPlantViewHolder_ViewBinding(BaikeSearchPlantCardListFragment.BuildPlantViewHolder target, View source) {
        this.target = target;

        // Both lookups fail with an exception naming the field if the item layout lacks the id.
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mBuildPlant = Utils.findRequiredViewAsType(source, R.id.tv_build_plant, "field 'mBuildPlant'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeSearchPlantCardListFragment.BuildPlantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mBuildPlant = null;
    }
}
