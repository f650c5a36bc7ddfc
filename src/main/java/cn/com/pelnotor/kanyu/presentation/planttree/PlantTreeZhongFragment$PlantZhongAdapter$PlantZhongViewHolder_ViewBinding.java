/*
 * Generated ButterKnife binding that fills the six view fields of a plant list row holder from its
 * inflated item view, and clears them again on unbind. The constructor looks up each child by ID
 * in the row layout. unbind() must run at most once, because the held target is nulled on the
 * first call.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantTreeZhongFragment$PlantZhongAdapter$PlantZhongViewHolder_ViewBinding implements Unbinder {

  private PlantTreeZhongFragment.PlantZhongAdapter.PlantZhongViewHolder target;

  @UiThread
  public PlantTreeZhongFragment$PlantZhongAdapter$PlantZhongViewHolder_ViewBinding(PlantTreeZhongFragment.PlantZhongAdapter.PlantZhongViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field when the ID is absent from the source
    // view, so the row layout must contain every one of these IDs.
    target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
    target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check, "field 'check'", LinearLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check_image, "field 'checkImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantTreeZhongFragment.PlantZhongAdapter.PlantZhongViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must pair exactly one
    // unbind with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views once the binding is
    // released.
    target.mRoot = null;
    target.imageView = null;
    target.nameView = null;
    target.genusView = null;
    target.check = null;
    target.checkImage = null;
  }
}
