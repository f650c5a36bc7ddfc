/*
 * Looks up each view of an order row inside the inflated row view by its resource id and stores it
 * in the matching field of the given OrderFormViewHolder. unbind() later sets those same fields
 * back to null. The constructor is marked for the UI thread and needs every listed id present in
 * the source view, and unbind() may succeed only once per binding instance.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public class OrderFormViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() resets it to null, which is how a second unbind call
   * is detected.
   */
  private OrderFormViewHolder target;

  @UiThread
  public OrderFormViewHolder_ViewBinding(OrderFormViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from the source view or
    // the found view is not of the given class. The quoted field description is what appears in
    // that error message.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.order_form_user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.order_form_user_name, "field 'mUserName'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.order_form_state, "field 'mState'", TextView.class);
    target.mProductIv = Utils.findRequiredViewAsType(source, R.id.commodity_top_iv, "field 'mProductIv'", AppCompatImageView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.commodity_top_detail, "field 'mDetail'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.commodity_top_price, "field 'mPrice'", TextView.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.commodity_top_coin, "field 'mCoin'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.commodity_top_quantity, "field 'mQuantity'", TextView.class);
    target.mCountDownTime = Utils.findRequiredViewAsType(source, R.id.payment_countdown_time, "field 'mCountDownTime'", TextView.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.order_form_btn1, "field 'mBtn1'", TextView.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.order_form_btn2, "field 'mBtn2'", TextView.class);
    target.mBtn3 = Utils.findRequiredViewAsType(source, R.id.order_form_btn3, "field 'mBtn3'", TextView.class);
    // All thirteen fields are assigned here, and unbind() nulls the same thirteen, so a field
    // added to one list must be added to the other.
    target.mIdentification = Utils.findRequiredViewAsType(source, R.id.order_form_identification, "field 'mIdentification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormViewHolder target = this.target;
    // A second call throws rather than silently passing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled through the local copy, so this
    // binding no longer holds the holder even if the caller keeps it.
    this.target = null;

    target.mUserAvatar = null;
    target.mUserName = null;
    target.mState = null;
    target.mProductIv = null;
    target.mDetail = null;
    target.mPrice = null;
    target.mCoin = null;
    target.mQuantity = null;
    target.mCountDownTime = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mIdentification = null;
  }
}
