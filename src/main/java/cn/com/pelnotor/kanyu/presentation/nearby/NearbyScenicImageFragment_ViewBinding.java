/*
 * Finds the fragment's grid RecyclerView in the inflated layout by id and stores it in the
 * fragment's field. unbind clears that field a single time; calling it again throws because the
 * target is already null.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NearbyScenicImageFragment_ViewBinding implements Unbinder {
  private NearbyScenicImageFragment target;

  @UiThread
  public NearbyScenicImageFragment_ViewBinding(NearbyScenicImageFragment target, View source) {
    this.target = target;

    target.nearbyScenicImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_scenic_image_recyclerView, "field 'nearbyScenicImageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyScenicImageFragment target = this.target;
    // The target is nulled on the first unbind, so this check makes a repeated unbind fail loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyScenicImageRecyclerView = null;
  }
}
