/*
 * Connects an AdPlantIdentificationViewHolder to its layout. The constructor looks up five
 * required views by id and stores them in the holder's fields, and unbind sets them back to null.
 * The quoted text names the field in the error raised when a view is absent or of the wrong type.
 * unbind works once; a second call throws IllegalStateException.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AdPlantIdentificationViewHolder_ViewBinding implements Unbinder {
  private AdPlantIdentificationViewHolder target;

  @UiThread
  public AdPlantIdentificationViewHolder_ViewBinding(AdPlantIdentificationViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.plant_identification_iv, "field 'mImageView'", ImageView.class);
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_avatar, "field 'mUserAvatarIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_name, "field 'mUserNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_date, "field 'mDateTv'", TextView.class);
    target.mAdTag = Utils.findRequiredViewAsType(source, R.id.tv_ad_tag, "field 'mAdTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlantIdentificationViewHolder target = this.target;
    // Clearing target just below makes this null check a once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mDateTv = null;
    target.mAdTag = null;
  }
}
