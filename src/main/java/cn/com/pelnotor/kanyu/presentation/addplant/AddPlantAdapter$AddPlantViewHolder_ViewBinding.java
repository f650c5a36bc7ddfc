/*
 * Butter Knife view binding for AddPlantViewHolder. ButterKnife.bind in the holder finds this
 * class by its name and calls the constructor, which looks up nine views in the row by id and
 * assigns them straight into the holder's fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and the quoted field description names the culprit in the
 * message. unbind nulls every field and may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AddPlantAdapter$AddPlantViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so null here means the bindings were already
   * cleared.
   */
  private AddPlantAdapter.AddPlantViewHolder holder;

  @UiThread
  public AddPlantAdapter$AddPlantViewHolder_ViewBinding(AddPlantAdapter.AddPlantViewHolder holder,
      View source) {
    this.holder = holder;

    holder.hotPlantImage = Utils.findRequiredViewAsType(source, R.id.hot_plant_image, "field 'hotPlantImage'", AppCompatImageView.class);
    holder.hotPlantTv = Utils.findRequiredViewAsType(source, R.id.hot_plant_tv, "field 'hotPlantTv'", TextView.class);
    holder.hotPlantBg = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg, "field 'hotPlantBg'", ImageView.class);
    holder.hotPlantBgBottom = Utils.findRequiredViewAsType(source, R.id.hot_plant_bg_bottom, "field 'hotPlantBgBottom'", ImageView.class);
    // The date, number and user-name fields come from item_add_plant_* ids, matching the @BindView
    // annotations in AddPlantAdapter.
    holder.hotPlantDate = Utils.findRequiredViewAsType(source, R.id.item_add_plant_date, "field 'hotPlantDate'", TextView.class);
    holder.hotPlantNumber = Utils.findRequiredViewAsType(source, R.id.item_add_plant_number, "field 'hotPlantNumber'", TextView.class);
    holder.hotPlantUserName = Utils.findRequiredViewAsType(source, R.id.item_add_plant_user_name, "field 'hotPlantUserName'", TextView.class);
    holder.mTop = Utils.findRequiredViewAsType(source, R.id.add_plant_top, "field 'mTop'", AppCompatImageView.class);
    holder.mRecommend = Utils.findRequiredViewAsType(source, R.id.add_plant_recommend, "field 'mRecommend'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlantAdapter.AddPlantViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind call fails here rather than silently nulling fields that are already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are, so any later unbind hits the check above.
    this.holder = null;

    holder.hotPlantImage = null;
    holder.hotPlantTv = null;
    holder.hotPlantBg = null;
    holder.hotPlantBgBottom = null;
    holder.hotPlantDate = null;
    holder.hotPlantNumber = null;
    holder.hotPlantUserName = null;
    holder.mTop = null;
    holder.mRecommend = null;
  }
}
