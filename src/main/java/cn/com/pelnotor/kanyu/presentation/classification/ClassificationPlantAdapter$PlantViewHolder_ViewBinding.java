/*
 * Holds the ButterKnife view lookups for ClassificationPlantAdapter.PlantViewHolder. The
 * constructor finds each row view by id and stores it in the matching holder field. unbind sets
 * those fields back to null, so the holder no longer references the row's views. Each lookup's
 * description text names the field it fills and appears in the error if the view is missing or has
 * the wrong type.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public class ClassificationPlantAdapter$PlantViewHolder_ViewBinding implements Unbinder {
  private ClassificationPlantAdapter.PlantViewHolder target;

  @UiThread
  public ClassificationPlantAdapter$PlantViewHolder_ViewBinding(
      ClassificationPlantAdapter.PlantViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the inflated row; the typed variants
    // below also check the view's class.
    target.mRoot = Utils.findRequiredView(source, R.id.item_baike_search_root, "field 'mRoot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_image, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_name, "field 'nameView'", TextView.class);
    target.nameLtView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_namelt, "field 'nameLtView'", TextView.class);
    target.genusView = Utils.findRequiredViewAsType(source, R.id.item_baike_search_genus, "field 'genusView'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'serialNumber'", TextView.class);
    target.trainingNum = Utils.findRequiredViewAsType(source, R.id.tv_training_num, "field 'trainingNum'", TextView.class);
    target.trainingResults = Utils.findRequiredViewAsType(source, R.id.tv_training_results, "field 'trainingResults'", TextView.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.classification_cb, "field 'mCb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationPlantAdapter.PlantViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.imageView = null;
    target.nameView = null;
    target.nameLtView = null;
    target.genusView = null;
    target.serialNumber = null;
    target.trainingNum = null;
    target.trainingResults = null;
    target.mCb = null;
  }
}
