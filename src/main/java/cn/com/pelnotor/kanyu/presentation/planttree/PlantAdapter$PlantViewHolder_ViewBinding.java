/*
 * Wires each annotated field of a PlantViewHolder to its view in the inflated row, and clears
 * those fields again on unbind. The constructor does all the lookups. unbind may run once: the
 * first call drops the target reference, so a second call throws.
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

public class PlantAdapter$PlantViewHolder_ViewBinding implements Unbinder {
  private PlantAdapter.PlantViewHolder target;

  @UiThread
  public PlantAdapter$PlantViewHolder_ViewBinding(PlantAdapter.PlantViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source view, so the row layout must
    // contain every id bound here. The quoted string names the field in that error message.
    target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
    target.nameLtView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_namelt, "field 'nameLtView'", TextView.class);
    target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
    // The check row must be a LinearLayout; any other widget at this id fails the type check when
    // binding.
    target.check = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check, "field 'check'", LinearLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.item_baike_search_check_image, "field 'checkImage'", ImageView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'serialNumber'", TextView.class);
    target.trainingNum = Utils.findRequiredViewAsType(source, R.id.tv_training_num, "field 'trainingNum'", TextView.class);
    target.trainingResults = Utils.findRequiredViewAsType(source, R.id.tv_training_results, "field 'trainingResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantAdapter.PlantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    // Dropping each view reference means the holder no longer points at its row views after
    // unbinding.
    target.mRoot = null;
    target.imageView = null;
    target.nameView = null;
    target.nameLtView = null;
    target.genusView = null;
    target.check = null;
    target.checkImage = null;
    target.serialNumber = null;
    target.trainingNum = null;
    target.trainingResults = null;
  }
}
