/*
 * Binds the order-detail layout, a ScrollView root holding an included order-item section and
 * thirty-one other required views, to typed public fields. inflate creates the tree and passes it
 * to bind, which performs thirty-two lookups in a fixed order, builds the nested
 * ItemOrderFormLayoutBinding first, and either calls the private constructor with every view or
 * throws, naming the first missing id. The result is immutable and keeps only references into the
 * one view tree it was given.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ActivityOrderFormDetailLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a ScrollView; bind casts the inflated root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding rather than a View, so the included section's children are reached
   * through this object's own fields, not through findViewById on this layout.
   */
  @NonNull
  public final ItemOrderFormLayoutBinding itemOrderFormLayout;

  @NonNull
  public final TextView orderFormAddress;

  /**
   * The RelativeLayout and LinearLayout fields are required exactly like the TextViews, so a
   * layout that drops one of these containers fails in bind even if no caller ever uses that
   * field.
   */
  @NonNull
  public final LinearLayout orderFormAddressLayout;

  @NonNull
  public final TextView orderFormConsignTime;

  @NonNull
  public final RelativeLayout orderFormConsignTimeLayout;

  @NonNull
  public final TextView orderFormCreateTime;

  @NonNull
  public final TextView orderFormDetailState;

  /**
   * CircleImageView is a project widget; the layout element under this id must be that class, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView orderFormDetailUserAvatar;

  @NonNull
  public final TextView orderFormDetailUserName;

  @NonNull
  public final TextView orderFormEndTime;

  @NonNull
  public final RelativeLayout orderFormEndTimeLayout;

  @NonNull
  public final TextView orderFormNumber;

  @NonNull
  public final TextView orderFormPayTime;

  @NonNull
  public final RelativeLayout orderFormPayTimeLayout;

  @NonNull
  public final TextView orderFormPayment;

  @NonNull
  public final TextView orderFormPostFee;

  @NonNull
  public final TextView orderFormPostName;

  @NonNull
  public final RelativeLayout orderFormPostNameLayout;

  @NonNull
  public final TextView orderFormPostNumber;

  @NonNull
  public final LinearLayout orderFormPostNumberLayout;

  @NonNull
  public final TextView orderFormRefundCompletedTime;

  @NonNull
  public final RelativeLayout orderFormRefundCompletedTimeLayout;

  @NonNull
  public final TextView orderFormRefundTime;

  @NonNull
  public final RelativeLayout orderFormRefundTimeLayout;

  @NonNull
  public final TextView orderFormRejectRefundTime;

  @NonNull
  public final RelativeLayout orderFormRejectRefundTimeLayout;

  @NonNull
  public final TextView orderFormSendAddress;

  @NonNull
  public final LinearLayout orderFormSendAddressLayout;

  @NonNull
  public final TextView orderFormTotalPrice;

  @NonNull
  public final TextView paymentMethodNumber;

  @NonNull
  public final LinearLayout paymentMethodNumberLayout;

  @NonNull
  public final TextView paymentMethodType;

  /**
   * Takes thirty-three arguments, the root followed by the thirty-two views in bind's lookup
   * order; bind passes them by position, so reordering either list silently swaps views of the
   * same type, for example two TextViews.
   */
  private ActivityOrderFormDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ItemOrderFormLayoutBinding itemOrderFormLayout,
      @NonNull TextView orderFormAddress, @NonNull LinearLayout orderFormAddressLayout,
      @NonNull TextView orderFormConsignTime,
      @NonNull RelativeLayout orderFormConsignTimeLayout, @NonNull TextView orderFormCreateTime,
      @NonNull TextView orderFormDetailState,
      @NonNull CircleImageView orderFormDetailUserAvatar,
      @NonNull TextView orderFormDetailUserName, @NonNull TextView orderFormEndTime,
      @NonNull RelativeLayout orderFormEndTimeLayout, @NonNull TextView orderFormNumber,
      @NonNull TextView orderFormPayTime, @NonNull RelativeLayout orderFormPayTimeLayout,
      @NonNull TextView orderFormPayment, @NonNull TextView orderFormPostFee,
      @NonNull TextView orderFormPostName,
      @NonNull RelativeLayout orderFormPostNameLayout, @NonNull TextView orderFormPostNumber,
      @NonNull LinearLayout orderFormPostNumberLayout,
      @NonNull TextView orderFormRefundCompletedTime,
      @NonNull RelativeLayout orderFormRefundCompletedTimeLayout,
      @NonNull TextView orderFormRefundTime,
      @NonNull RelativeLayout orderFormRefundTimeLayout,
      @NonNull TextView orderFormRejectRefundTime,
      @NonNull RelativeLayout orderFormRejectRefundTimeLayout, @NonNull TextView orderFormSendAddress,
      @NonNull LinearLayout orderFormSendAddressLayout, @NonNull TextView orderFormTotalPrice,
      @NonNull TextView paymentMethodNumber,
      @NonNull LinearLayout paymentMethodNumberLayout, @NonNull TextView paymentMethodType) {
    this.rootView = rootView;
    this.itemOrderFormLayout = itemOrderFormLayout;
    this.orderFormAddress = orderFormAddress;
    this.orderFormAddressLayout = orderFormAddressLayout;
    this.orderFormConsignTime = orderFormConsignTime;
    this.orderFormConsignTimeLayout = orderFormConsignTimeLayout;
    this.orderFormCreateTime = orderFormCreateTime;
    this.orderFormDetailState = orderFormDetailState;
    this.orderFormDetailUserAvatar = orderFormDetailUserAvatar;
    this.orderFormDetailUserName = orderFormDetailUserName;
    this.orderFormEndTime = orderFormEndTime;
    this.orderFormEndTimeLayout = orderFormEndTimeLayout;
    this.orderFormNumber = orderFormNumber;
    this.orderFormPayTime = orderFormPayTime;
    this.orderFormPayTimeLayout = orderFormPayTimeLayout;
    this.orderFormPayment = orderFormPayment;
    this.orderFormPostFee = orderFormPostFee;
    this.orderFormPostName = orderFormPostName;
    this.orderFormPostNameLayout = orderFormPostNameLayout;
    this.orderFormPostNumber = orderFormPostNumber;
    this.orderFormPostNumberLayout = orderFormPostNumberLayout;
    this.orderFormRefundCompletedTime = orderFormRefundCompletedTime;
    this.orderFormRefundCompletedTimeLayout = orderFormRefundCompletedTimeLayout;
    this.orderFormRefundTime = orderFormRefundTime;
    this.orderFormRefundTimeLayout = orderFormRefundTimeLayout;
    this.orderFormRejectRefundTime = orderFormRejectRefundTime;
    this.orderFormRejectRefundTimeLayout = orderFormRejectRefundTimeLayout;
    this.orderFormSendAddress = orderFormSendAddress;
    this.orderFormSendAddressLayout = orderFormSendAddressLayout;
    this.orderFormTotalPrice = orderFormTotalPrice;
    this.paymentMethodNumber = paymentMethodNumber;
    this.paymentMethodNumberLayout = paymentMethodNumberLayout;
    this.paymentMethodType = paymentMethodType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFormDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller is responsible for putting getRoot() on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind then
    // casts to ScrollView.
    View root = inflater.inflate(R.layout.activity_order_form_detail_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFormDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The included section is checked first, so when it is absent the error names
      // item_order_form_layout even if later views are also missing.
      id = R.id.item_order_form_layout;
      View itemOrderFormLayout = rootView.findViewById(R.id.item_order_form_layout);
      if (itemOrderFormLayout == null) {
        break missingId;
      }
      // The nested bind runs before any remaining lookup here, so a failure inside the included
      // layout surfaces from ItemOrderFormLayoutBinding.bind, not from this method's message.
      ItemOrderFormLayoutBinding binding_itemOrderFormLayout = ItemOrderFormLayoutBinding.bind(itemOrderFormLayout);

      // Each step sets id before its lookup, so when the block is left, id always holds the id
      // that failed, never one that was found.
      id = R.id.order_form_address;
      // findViewById searches the whole tree under rootView, including the included section, and
      // returns the first match it finds.
      TextView orderFormAddress = rootView.findViewById(R.id.order_form_address);
      if (orderFormAddress == null) {
        break missingId;
      }

      id = R.id.order_form_address_layout;
      LinearLayout orderFormAddressLayout = rootView.findViewById(R.id.order_form_address_layout);
      if (orderFormAddressLayout == null) {
        break missingId;
      }

      id = R.id.order_form_consign_time;
      TextView orderFormConsignTime = rootView.findViewById(R.id.order_form_consign_time);
      if (orderFormConsignTime == null) {
        break missingId;
      }

      id = R.id.order_form_consign_time_layout;
      RelativeLayout orderFormConsignTimeLayout = rootView.findViewById(R.id.order_form_consign_time_layout);
      if (orderFormConsignTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_create_time;
      TextView orderFormCreateTime = rootView.findViewById(R.id.order_form_create_time);
      if (orderFormCreateTime == null) {
        break missingId;
      }

      id = R.id.order_form_detail_state;
      TextView orderFormDetailState = rootView.findViewById(R.id.order_form_detail_state);
      if (orderFormDetailState == null) {
        break missingId;
      }

      id = R.id.order_form_detail_user_avatar;
      CircleImageView orderFormDetailUserAvatar = rootView.findViewById(R.id.order_form_detail_user_avatar);
      if (orderFormDetailUserAvatar == null) {
        break missingId;
      }

      // The lookup uses the id order_form__detail_user_name, whose spelling differs from the field
      // name, so a search of the layout files must use the id as written.
      id = R.id.order_form__detail_user_name;
      TextView orderFormDetailUserName = rootView.findViewById(R.id.order_form__detail_user_name);
      if (orderFormDetailUserName == null) {
        break missingId;
      }

      id = R.id.order_form_end_time;
      TextView orderFormEndTime = rootView.findViewById(R.id.order_form_end_time);
      if (orderFormEndTime == null) {
        break missingId;
      }

      id = R.id.order_form_end_time_layout;
      RelativeLayout orderFormEndTimeLayout = rootView.findViewById(R.id.order_form_end_time_layout);
      if (orderFormEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_number;
      TextView orderFormNumber = rootView.findViewById(R.id.order_form_number);
      if (orderFormNumber == null) {
        break missingId;
      }

      id = R.id.order_form_pay_time;
      TextView orderFormPayTime = rootView.findViewById(R.id.order_form_pay_time);
      if (orderFormPayTime == null) {
        break missingId;
      }

      id = R.id.order_form_pay_time_layout;
      RelativeLayout orderFormPayTimeLayout = rootView.findViewById(R.id.order_form_pay_time_layout);
      if (orderFormPayTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_payment;
      TextView orderFormPayment = rootView.findViewById(R.id.order_form_payment);
      if (orderFormPayment == null) {
        break missingId;
      }

      id = R.id.order_form_post_fee;
      TextView orderFormPostFee = rootView.findViewById(R.id.order_form_post_fee);
      if (orderFormPostFee == null) {
        break missingId;
      }

      id = R.id.order_form_post_name;
      TextView orderFormPostName = rootView.findViewById(R.id.order_form_post_name);
      if (orderFormPostName == null) {
        break missingId;
      }

      id = R.id.order_form_post_name_layout;
      RelativeLayout orderFormPostNameLayout = rootView.findViewById(R.id.order_form_post_name_layout);
      if (orderFormPostNameLayout == null) {
        break missingId;
      }

      id = R.id.order_form_post_number;
      TextView orderFormPostNumber = rootView.findViewById(R.id.order_form_post_number);
      if (orderFormPostNumber == null) {
        break missingId;
      }

      id = R.id.order_form_post_number_layout;
      LinearLayout orderFormPostNumberLayout = rootView.findViewById(R.id.order_form_post_number_layout);
      if (orderFormPostNumberLayout == null) {
        break missingId;
      }

      // The refund and reject-refund views are required too; an order that never had a refund
      // still needs these views present in the layout for bind to succeed.
      id = R.id.order_form_refund_completed_time;
      TextView orderFormRefundCompletedTime = rootView.findViewById(R.id.order_form_refund_completed_time);
      if (orderFormRefundCompletedTime == null) {
        break missingId;
      }

      id = R.id.order_form_refund_completed_time_layout;
      RelativeLayout orderFormRefundCompletedTimeLayout = rootView.findViewById(R.id.order_form_refund_completed_time_layout);
      if (orderFormRefundCompletedTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_refund_time;
      TextView orderFormRefundTime = rootView.findViewById(R.id.order_form_refund_time);
      if (orderFormRefundTime == null) {
        break missingId;
      }

      id = R.id.order_form_refund_time_layout;
      RelativeLayout orderFormRefundTimeLayout = rootView.findViewById(R.id.order_form_refund_time_layout);
      if (orderFormRefundTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_reject_refund_time;
      TextView orderFormRejectRefundTime = rootView.findViewById(R.id.order_form_reject_refund_time);
      if (orderFormRejectRefundTime == null) {
        break missingId;
      }

      id = R.id.order_form_reject_refund_time_layout;
      RelativeLayout orderFormRejectRefundTimeLayout = rootView.findViewById(R.id.order_form_reject_refund_time_layout);
      if (orderFormRejectRefundTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_form_send_address;
      TextView orderFormSendAddress = rootView.findViewById(R.id.order_form_send_address);
      if (orderFormSendAddress == null) {
        break missingId;
      }

      id = R.id.order_form_send_address_layout;
      LinearLayout orderFormSendAddressLayout = rootView.findViewById(R.id.order_form_send_address_layout);
      if (orderFormSendAddressLayout == null) {
        break missingId;
      }

      // If every earlier lookup succeeds and this one fails, id holds order_form_total_price and
      // the message ends with cn.com.pelnotor.kanyu:id/order_form_total_price.
      id = R.id.order_form_total_price;
      TextView orderFormTotalPrice = rootView.findViewById(R.id.order_form_total_price);
      if (orderFormTotalPrice == null) {
        break missingId;
      }

      id = R.id.payment_method_number;
      TextView paymentMethodNumber = rootView.findViewById(R.id.payment_method_number);
      if (paymentMethodNumber == null) {
        break missingId;
      }

      id = R.id.payment_method_number_layout;
      LinearLayout paymentMethodNumberLayout = rootView.findViewById(R.id.payment_method_number_layout);
      if (paymentMethodNumberLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_type;
      TextView paymentMethodType = rootView.findViewById(R.id.payment_method_type);
      if (paymentMethodType == null) {
        break missingId;
      }

      // The root is cast only after all thirty-two lookups pass; a root that is not a ScrollView
      // throws ClassCastException here instead of the missing-view message.
      return new ActivityOrderFormDetailLayoutBinding((ScrollView) rootView,
          binding_itemOrderFormLayout, orderFormAddress, orderFormAddressLayout, orderFormConsignTime,
          orderFormConsignTimeLayout, orderFormCreateTime, orderFormDetailState,
          orderFormDetailUserAvatar, orderFormDetailUserName, orderFormEndTime,
          orderFormEndTimeLayout, orderFormNumber, orderFormPayTime, orderFormPayTimeLayout,
          orderFormPayment, orderFormPostFee, orderFormPostName, orderFormPostNameLayout,
          orderFormPostNumber, orderFormPostNumberLayout, orderFormRefundCompletedTime,
          orderFormRefundCompletedTimeLayout, orderFormRefundTime, orderFormRefundTimeLayout,
          orderFormRejectRefundTime, orderFormRejectRefundTimeLayout, orderFormSendAddress,
          orderFormSendAddressLayout, orderFormTotalPrice, paymentMethodNumber,
          paymentMethodNumberLayout, paymentMethodType);
    }
    // The message carries the full resource name. If only the last lookup fails it ends with
    // "cn.com.pelnotor.kanyu:id/payment_method_type".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every public field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
