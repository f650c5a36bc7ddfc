/*
 * Connects the ten view fields of a classification list row holder to views found by ID in the
 * inflated row, and releases them again on unbind. The constructor looks up each view in the
 * source view and casts it to the field's declared type, writing it straight into the holder.
 * unbind then sets those same fields to null so the holder no longer refers to the row's views.
 * The constructor must run first, and unbind works only once per instance, because a second call
 * finds no target and throws.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class MainClassifitionAdapter$MainClassifitionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled and later cleared; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private MainClassifitionAdapter.MainClassifitionViewHolder target;

  @UiThread
  public MainClassifitionAdapter$MainClassifitionViewHolder_ViewBinding(
      MainClassifitionAdapter.MainClassifitionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent from the row or the view has
    // another type, so the row layout must contain all ten IDs with matching classes.
    target.hotPlantImage = Utils.findRequiredViewAsType(source, R.id.hot_plant_image, "field 'hotPlantImage'", AppCompatImageView.class);
    target.hotPlantTv = Utils.findRequiredViewAsType(source, R.id.hot_plant_tv, "field 'hotPlantTv'", TextView.class);
    target.hotPlantBg = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg, "field 'hotPlantBg'", ImageView.class);
    target.hotPlantBgBottom = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg_bottom, "field 'hotPlantBgBottom'", ImageView.class);
    // The date, user name and view-count fields come from item_add_plant IDs rather than hot_plant
    // ones, so renaming those layout IDs must be matched here and in the holder's annotations.
    target.hotPlantDate = Utils.findRequiredViewAsType(source, R.id.item_add_plant_date, "field 'hotPlantDate'", TextView.class);
    target.hotPlantUserName = Utils.findRequiredViewAsType(source, R.id.item_add_plant_user_name, "field 'hotPlantUserName'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.classification_top, "field 'mTop'", AppCompatImageView.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.classification_recommend, "field 'mRecommend'", AppCompatImageView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.classification_state, "field 'mState'", AppCompatImageView.class);
    target.itemAddPlantNumber = Utils.findRequiredViewAsType(source, R.id.item_add_plant_number, "field 'itemAddPlantNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainClassifitionAdapter.MainClassifitionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the check above instead of
    // touching the holder again.
    this.target = null;

    target.hotPlantImage = null;
    target.hotPlantTv = null;
    target.hotPlantBg = null;
    target.hotPlantBgBottom = null;
    target.hotPlantDate = null;
    target.hotPlantUserName = null;
    target.mTop = null;
    target.mRecommend = null;
    target.mState = null;
    target.itemAddPlantNumber = null;
  }
}
