/*
 * Binds the seven item views of a PlantCardTwoActivity.BottomViewHolder row from its inflated
 * layout, and later clears them. The constructor fills the holder's fields by looking up each ID
 * in source. unbind reverses that exactly once; a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PlantCardTwoActivity$BottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which lets a repeated unbind be detected.
   */
  private PlantCardTwoActivity.BottomViewHolder target;

  @UiThread
  public PlantCardTwoActivity$BottomViewHolder_ViewBinding(PlantCardTwoActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the ID is absent from source.
    // The typed variants also cast the view to the declared widget class.
    target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
    target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check, "field 'check'", LinearLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check_image, "field 'checkImage'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.item_baike_search_close, "field 'close'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantCardTwoActivity.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder after the first unbind.
    this.target = null;

    target.mRoot = null;
    target.imageView = null;
    target.nameView = null;
    target.genusView = null;
    target.check = null;
    target.checkImage = null;
    target.close = null;
  }
}
