/*
 * Finds the five child views of one coin allocation row by id and stores them in the view holder's
 * fields. unbind() clears those fields again. CoinViewHolder's constructor creates an instance of
 * this class through ButterKnife.bind.
 */
package cn.com.pelnotor.kanyu.presentation.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class AllocationCoinFragment$CoinAdapter$CoinViewHolder_ViewBinding implements Unbinder {
  private AllocationCoinFragment.CoinAdapter.CoinViewHolder target;

  @UiThread
  public AllocationCoinFragment$CoinAdapter$CoinViewHolder_ViewBinding(
      AllocationCoinFragment.CoinAdapter.CoinViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name is used in the error raised when the row
    // layout lacks the id or the view has a different type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_coin_avatar, "field 'avatar'", RoundRectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_coin_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_coin_level, "field 'level'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.item_coin_medal, "field 'medal'", AppCompatImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_coin_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationCoinFragment.CoinAdapter.CoinViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the holder from keeping references to views that have been
    // detached.
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.medal = null;
    target.number = null;
  }
}
