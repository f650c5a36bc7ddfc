/*
 * Connects a ContributingWikiViewHolder to the views inside its item layout, and later disconnects
 * them. The constructor looks up each required view by id under the given source view and stores
 * it in the holder's field. unbind clears those same fields and the stored target, so it can run
 * only once per binding.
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

public class ContributingWikiViewHolder_ViewBinding implements Unbinder {
  private ContributingWikiViewHolder target;

  @UiThread
  public ContributingWikiViewHolder_ViewBinding(ContributingWikiViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mMultiImage = Utils.findRequiredViewAsType(source, R.id.icon_multi_contributing, "field 'mMultiImage'", ImageView.class);
    target.mPlantName = Utils.findRequiredViewAsType(source, R.id.contributing_plant_name, "field 'mPlantName'", TextView.class);
    target.mPlantLtName = Utils.findRequiredViewAsType(source, R.id.contributing_plant_lt_name, "field 'mPlantLtName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.contributing_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.contributing_user_name, "field 'mUserName'", TextView.class);
    target.mSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_contributing_see_count, "field 'mSeeCount'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_contributing_time, "field 'mTime'", TextView.class);
    target.mFirstAdd = Utils.findRequiredViewAsType(source, R.id.iv_first_add, "field 'mFirstAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributingWikiViewHolder target = this.target;
    // A second unbind call ends here, because the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder keeps no references to the inflated views after
    // unbinding.
    target.mImageView = null;
    target.mMultiImage = null;
    target.mPlantName = null;
    target.mPlantLtName = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mSeeCount = null;
    target.mTime = null;
    target.mFirstAdd = null;
  }
}
