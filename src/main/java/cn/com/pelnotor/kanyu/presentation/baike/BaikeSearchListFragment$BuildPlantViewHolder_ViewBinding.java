/*
 * Wires the footer view holder's two fields to views found in its item layout and clears them
 * again on unbind. The constructor must run before the holder reads mRootView or mBuildPlant, and
 * unbind may be called only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class BaikeSearchListFragment$BuildPlantViewHolder_ViewBinding implements Unbinder {
  private BaikeSearchListFragment.BuildPlantViewHolder target;

  @UiThread
  public BaikeSearchListFragment$BuildPlantViewHolder_ViewBinding(BaikeSearchListFragment.BuildPlantViewHolder target,
      View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mBuildPlant = Utils.findRequiredViewAsType(source, R.id.tv_build_plant, "field 'mBuildPlant'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaikeSearchListFragment.BuildPlantViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind finds it null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mBuildPlant = null;
  }
}
