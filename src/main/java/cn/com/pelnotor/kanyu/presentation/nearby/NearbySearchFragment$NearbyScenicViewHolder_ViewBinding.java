/*
 * Binds the five row views of the place result holder from its item view, and clears them on
 * unbind. The constructor fills each target field once. Unbind keeps its own reference to the
 * target, nulls the stored one and then nulls every bound field, so the holder stops pointing at
 * the views. A second unbind throws instead of silently doing nothing.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class NearbySearchFragment$NearbyScenicViewHolder_ViewBinding implements Unbinder {
  private NearbySearchFragment.NearbyScenicViewHolder target;

  @UiThread
  public NearbySearchFragment$NearbyScenicViewHolder_ViewBinding(
      NearbySearchFragment.NearbyScenicViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to be present in source and the view to have the named type; the
    // quoted text names the field in the error report.
    target.itemScenicSearchImage = Utils.findRequiredViewAsType(source, R.id.item_scenic_search_image, "field 'itemScenicSearchImage'", ImageView.class);
    target.itemScenicSearchName = Utils.findRequiredViewAsType(source, R.id.item_scenic_search_name, "field 'itemScenicSearchName'", TextView.class);
    target.itemScenicSearchGenus = Utils.findRequiredViewAsType(source, R.id.item_scenic_search_genus, "field 'itemScenicSearchGenus'", TextView.class);
    target.itemScenicSearchDistance = Utils.findRequiredViewAsType(source, R.id.item_scenic_search_distance, "field 'itemScenicSearchDistance'", TextView.class);
    target.itemScenicSearchRoot = Utils.findRequiredViewAsType(source, R.id.item_scenic_search_root, "field 'itemScenicSearchRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbySearchFragment.NearbyScenicViewHolder target = this.target;
    // The null target is the only sign of an earlier unbind, so it is checked before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemScenicSearchImage = null;
    target.itemScenicSearchName = null;
    target.itemScenicSearchGenus = null;
    target.itemScenicSearchDistance = null;
    target.itemScenicSearchRoot = null;
  }
}
