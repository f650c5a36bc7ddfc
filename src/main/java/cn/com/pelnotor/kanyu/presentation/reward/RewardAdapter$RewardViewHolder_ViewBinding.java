/*
 * Fills the four view fields of a reward list row from its layout by id and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type.
 */
package cn.com.pelnotor.kanyu.presentation.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class RewardAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.RewardViewHolder target;

  @UiThread
  public RewardAdapter$RewardViewHolder_ViewBinding(RewardAdapter.RewardViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is what appears in the exception message when this lookup
    // fails.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatar'", RoundRectImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.give_coin_time, "field 'mTime'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.give_coin_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardAdapter.RewardViewHolder target = this.target;
    // unbind works only once, because target has already been set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mNumber = null;
  }
}
