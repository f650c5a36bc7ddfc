/*
 * Finds each view of an EnterpriseViewHolder by id, assigns it to the matching field, and later
 * clears those fields so the views can be released.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class EnterpriseViewHolder_ViewBinding implements Unbinder {
  private EnterpriseViewHolder target;

  @UiThread
  public EnterpriseViewHolder_ViewBinding(EnterpriseViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has a different view
    // type, naming the field in the message. A layout without any one of these views therefore
    // fails when the holder is built.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.enterprise_item_iv, "field 'mImageView'", ImageView.class);
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_avatar, "field 'mUserAvatarIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_user_name, "field 'mUserNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.plant_identification_date, "field 'mDateTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.enterprise_item_name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.enterprise_item_views, "field 'mCount'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_identification_root, "field 'llRoot'", LinearLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.plant_idnetification_comment, "field 'commentView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseViewHolder target = this.target;
    // Unbinding works once per binding; a second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. The holder's other state, such as enterprise, is left
    // untouched.
    target.mImageView = null;
    target.mUserAvatarIv = null;
    target.mUserNameTv = null;
    target.mDateTv = null;
    target.mName = null;
    target.mCount = null;
    target.llRoot = null;
    target.commentView = null;
  }
}
