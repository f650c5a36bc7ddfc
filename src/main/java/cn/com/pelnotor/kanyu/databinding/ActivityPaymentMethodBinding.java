/*
 * Keeps typed references to the views of the payment-method layout, so callers need no repeated
 * findViewById calls. A caller gets an instance from inflate, which inflates
 * R.layout.activity_payment_method and hands the new root to bind, or by passing an existing root
 * straight to bind. bind looks up the twelve required child views in a fixed order and fails on
 * the first one that is absent. As a result, a returned instance has every field non-null. All
 * fields are final and set once by the private constructor, so the binding stays tied to the views
 * found at bind time.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commodityLayout;

  @NonNull
  public final TextView commodityTopCoin;

  @NonNull
  public final TextView commodityTopDetail;

  @NonNull
  public final AppCompatImageView commodityTopIv;

  @NonNull
  public final TextView commodityTopPrice;

  @NonNull
  public final TextView paymentCountdownTime;

  @NonNull
  public final TextView paymentMethodPrice;

  /**
   * bind casts the found view to SmoothCheckBox, so the layout must declare that class or a
   * subclass under this id or the cast throws ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox paymentMethodWeixinCb;

  @NonNull
  public final LinearLayout paymentMethodWeixinLayout;

  @NonNull
  public final SmoothCheckBox paymentMethodZhifubaoCb;

  @NonNull
  public final LinearLayout paymentMethodZhifubaoLayout;

  @NonNull
  public final TextView paymentPrice;

  private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commodityLayout, @NonNull TextView commodityTopCoin,
      @NonNull TextView commodityTopDetail, @NonNull AppCompatImageView commodityTopIv,
      @NonNull TextView commodityTopPrice, @NonNull TextView paymentCountdownTime,
      @NonNull TextView paymentMethodPrice, @NonNull SmoothCheckBox paymentMethodWeixinCb,
      @NonNull LinearLayout paymentMethodWeixinLayout,
      @NonNull SmoothCheckBox paymentMethodZhifubaoCb,
      @NonNull LinearLayout paymentMethodZhifubaoLayout, @NonNull TextView paymentPrice) {
    this.rootView = rootView;
    this.commodityLayout = commodityLayout;
    this.commodityTopCoin = commodityTopCoin;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.paymentCountdownTime = paymentCountdownTime;
    this.paymentMethodPrice = paymentMethodPrice;
    this.paymentMethodWeixinCb = paymentMethodWeixinCb;
    this.paymentMethodWeixinLayout = paymentMethodWeixinLayout;
    this.paymentMethodZhifubaoCb = paymentMethodZhifubaoCb;
    this.paymentMethodZhifubaoLayout = paymentMethodZhifubaoLayout;
    this.paymentPrice = paymentPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: with attachToRoot true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root. Passing
    // parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    // Attaching happens by hand after inflation, and parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding the twelve ids; findViewById searches
   * the root and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id names the absent view. For
    // example, if commodity_top_coin is missing, the commodity_layout lookup succeeds, id then
    // holds R.id.commodity_top_coin, the block exits, and the remaining ten ids are never
    // searched.
    missingId: {
      id = R.id.commodity_layout;
      LinearLayout commodityLayout = (LinearLayout) rootView.findViewById(id);
      if (commodityLayout == null) {
        break missingId;
      }

      id = R.id.commodity_top_coin;
      TextView commodityTopCoin = (TextView) rootView.findViewById(id);
      if (commodityTopCoin == null) {
        break missingId;
      }

      id = R.id.commodity_top_detail;
      TextView commodityTopDetail = (TextView) rootView.findViewById(id);
      if (commodityTopDetail == null) {
        break missingId;
      }

      id = R.id.commodity_top_iv;
      AppCompatImageView commodityTopIv = (AppCompatImageView) rootView.findViewById(id);
      if (commodityTopIv == null) {
        break missingId;
      }

      id = R.id.commodity_top_price;
      TextView commodityTopPrice = (TextView) rootView.findViewById(id);
      if (commodityTopPrice == null) {
        break missingId;
      }

      id = R.id.payment_countdown_time;
      TextView paymentCountdownTime = (TextView) rootView.findViewById(id);
      if (paymentCountdownTime == null) {
        break missingId;
      }

      id = R.id.payment_method_price;
      TextView paymentMethodPrice = (TextView) rootView.findViewById(id);
      if (paymentMethodPrice == null) {
        break missingId;
      }

      id = R.id.payment_method_weixin_cb;
      SmoothCheckBox paymentMethodWeixinCb = (SmoothCheckBox) rootView.findViewById(id);
      if (paymentMethodWeixinCb == null) {
        break missingId;
      }

      id = R.id.payment_method_weixin_layout;
      LinearLayout paymentMethodWeixinLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentMethodWeixinLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_zhifubao_cb;
      SmoothCheckBox paymentMethodZhifubaoCb = (SmoothCheckBox) rootView.findViewById(id);
      if (paymentMethodZhifubaoCb == null) {
        break missingId;
      }

      id = R.id.payment_method_zhifubao_layout;
      LinearLayout paymentMethodZhifubaoLayout = (LinearLayout) rootView.findViewById(id);
      if (paymentMethodZhifubaoLayout == null) {
        break missingId;
      }

      id = R.id.payment_price;
      TextView paymentPrice = (TextView) rootView.findViewById(id);
      if (paymentPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the layout root is some other type.
      return new ActivityPaymentMethodBinding((LinearLayout) rootView, commodityLayout,
          commodityTopCoin, commodityTopDetail, commodityTopIv, commodityTopPrice,
          paymentCountdownTime, paymentMethodPrice, paymentMethodWeixinCb,
          paymentMethodWeixinLayout, paymentMethodZhifubaoCb, paymentMethodZhifubaoLayout,
          paymentPrice);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a missing view surfaces at bind time
    // rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
