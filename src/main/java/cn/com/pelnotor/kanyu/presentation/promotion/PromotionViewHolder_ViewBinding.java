/*
 * Connects PromotionViewHolder's nine view fields to views found by id in its item view, and
 * unbind nulls them all again. Each lookup is required: a missing id or a view of the wrong type
 * fails at construction, with a message naming the field. unbind may run only once per binding.
 */
package cn.com.pelnotor.kanyu.presentation.promotion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class PromotionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here marks the binding as already
   * released.
   */
  private PromotionViewHolder target;

  @UiThread
  public PromotionViewHolder_ViewBinding(PromotionViewHolder target, View source) {
    this.target = target;

    // The fields are assigned in declaration order. All nine ids must exist in the promotion row
    // layout, or construction stops at the first missing one.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.promotion_state_layout, "field 'mStateLayout'", LinearLayout.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.promotion_state_tv, "field 'mStateTv'", TextView.class);
    target.mStateRemark = Utils.findRequiredViewAsType(source, R.id.promotion_state_remark, "field 'mStateRemark'", TextView.class);
    target.mProductIv = Utils.findRequiredViewAsType(source, R.id.commodity_top_iv, "field 'mProductIv'", AppCompatImageView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.commodity_top_detail, "field 'mDetail'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.commodity_top_price, "field 'mPrice'", TextView.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.commodity_top_coin, "field 'mCoin'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.promotion_time_tv, "field 'mTime'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.promotion_btn, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionViewHolder target = this.target;
    // target is cleared before the fields, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mStateTv = null;
    target.mStateRemark = null;
    target.mProductIv = null;
    target.mDetail = null;
    target.mPrice = null;
    target.mCoin = null;
    target.mTime = null;
    target.mBtn = null;
  }
}
