/*
 * Connects the view fields of a ContributingViewHolder to child views of a given root view, and
 * releases them again. The constructor looks up each field's view by id and casts it to the
 * field's type. unbind nulls every field and the stored target, so the bindings can be cleared
 * only once.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class ContributingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value means the bindings are already cleared.
   */
  private ContributingViewHolder target;

  @UiThread
  public ContributingViewHolder_ViewBinding(ContributingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if source has no view with
    // that id or the view has a different type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mMultiImage = Utils.findRequiredViewAsType(source, R.id.icon_multi_contributing, "field 'mMultiImage'", ImageView.class);
    target.mPlantName = Utils.findRequiredViewAsType(source, R.id.contributing_plant_name, "field 'mPlantName'", TextView.class);
    target.mPlantLtName = Utils.findRequiredViewAsType(source, R.id.contributing_plant_lt_name, "field 'mPlantLtName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.contributing_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.contributing_user_name, "field 'mUserName'", TextView.class);
    target.mSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_contributing_see_count, "field 'mSeeCount'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_contributing_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.contributing_status, "field 'mStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributingViewHolder target = this.target;
    // A second unbind call fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so this binding object no longer refers
    // to the holder afterwards.
    this.target = null;

    target.mImageView = null;
    target.mMultiImage = null;
    target.mPlantName = null;
    target.mPlantLtName = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mSeeCount = null;
    target.mTime = null;
    target.mStatus = null;
  }
}
