/*
 * Connects a CoinViewHolder to the views of one coin row. The constructor looks up five child
 * views of the row by id and stores them in the holder's fields, and unbind sets those fields back
 * to null. ButterKnife.bind in the holder's constructor creates this binding, so the ids here must
 * match the row layout.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public class DiaryCoinListFragment$CoinAdapter$CoinViewHolder_ViewBinding implements Unbinder {
  private DiaryCoinListFragment.CoinAdapter.CoinViewHolder target;

  @UiThread
  public DiaryCoinListFragment$CoinAdapter$CoinViewHolder_ViewBinding(DiaryCoinListFragment.CoinAdapter.CoinViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.item_coin_avatar, "field 'avatar'", RoundRectImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_coin_name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_coin_level, "field 'level'", TextView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.item_coin_medal, "field 'medal'", AppCompatImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.item_coin_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryCoinListFragment.CoinAdapter.CoinViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.level = null;
    target.medal = null;
    target.number = null;
  }
}
