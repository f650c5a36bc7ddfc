/*
 * Assigns OrderViewHolder's pay button and card layout from the item view by id, throwing if
 * either view is missing or has another type. unbind nulls both fields, and because target is
 * cleared the first time, a second unbind throws.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
  private OrderViewHolder target;

  @UiThread
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.ll_card_all = Utils.findRequiredViewAsType(source, R.id.ll_card_all, "field 'll_card_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_pay = null;
    target.ll_card_all = null;
  }
}
