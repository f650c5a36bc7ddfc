/*
 * Wraps the views of R.layout.activity_purchase_layout in one object, so callers reach each widget
 * through a typed final field instead of looking it up by id. Either inflate builds the view tree
 * and passes its root to bind, or a caller hands bind a root it already has. bind finds all
 * eighteen child views by id in a fixed order and only then calls the private constructor, so a
 * returned instance never holds a null field. If any id is absent, bind stops at the first one and
 * throws a NullPointerException naming that resource. The binding keeps references only and does
 * no other work on the views.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ActivityPurchaseLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityTopCoin;

  @NonNull
  public final TextView commodityTopDetail;

  @NonNull
  public final AppCompatImageView commodityTopIv;

  @NonNull
  public final TextView commodityTopPrice;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final AppCompatImageView productCountJia;

  @NonNull
  public final AppCompatImageView productCountJian;

  @NonNull
  public final RelativeLayout purchaseAddressLayout;

  /**
   * Typed as the app's own check box class, so the value found under R.id.purchase_cb must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmoothCheckBox purchaseCb;

  @NonNull
  public final TextView purchaseCoinDiscount;

  @NonNull
  public final LinearLayout purchaseCoinDiscountLayout;

  @NonNull
  public final LinearLayout purchaseConfirmation;

  @NonNull
  public final LinearLayout purchaseNotSelectAddressLayout;

  @NonNull
  public final TextView purchasePostFee;

  @NonNull
  public final TextView purchaseSelectAddressContent;

  @NonNull
  public final LinearLayout purchaseSelectAddressLayout;

  @NonNull
  public final TextView purchaseSelectAddressName;

  @NonNull
  public final TextView purchaseTotalPrice;

  private ActivityPurchaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityTopCoin, @NonNull TextView commodityTopDetail,
      @NonNull AppCompatImageView commodityTopIv, @NonNull TextView commodityTopPrice,
      @NonNull TextView productCount, @NonNull AppCompatImageView productCountJia,
      @NonNull AppCompatImageView productCountJian, @NonNull RelativeLayout purchaseAddressLayout,
      @NonNull SmoothCheckBox purchaseCb, @NonNull TextView purchaseCoinDiscount,
      @NonNull LinearLayout purchaseCoinDiscountLayout, @NonNull LinearLayout purchaseConfirmation,
      @NonNull LinearLayout purchaseNotSelectAddressLayout, @NonNull TextView purchasePostFee,
      @NonNull TextView purchaseSelectAddressContent,
      @NonNull LinearLayout purchaseSelectAddressLayout,
      @NonNull TextView purchaseSelectAddressName, @NonNull TextView purchaseTotalPrice) {
    this.rootView = rootView;
    this.commodityTopCoin = commodityTopCoin;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.productCount = productCount;
    this.productCountJia = productCountJia;
    this.productCountJian = productCountJian;
    this.purchaseAddressLayout = purchaseAddressLayout;
    this.purchaseCb = purchaseCb;
    this.purchaseCoinDiscount = purchaseCoinDiscount;
    this.purchaseCoinDiscountLayout = purchaseCoinDiscountLayout;
    this.purchaseConfirmation = purchaseConfirmation;
    this.purchaseNotSelectAddressLayout = purchaseNotSelectAddressLayout;
    this.purchasePostFee = purchasePostFee;
    this.purchaseSelectAddressContent = purchaseSelectAddressContent;
    this.purchaseSelectAddressLayout = purchaseSelectAddressLayout;
    this.purchaseSelectAddressName = purchaseSelectAddressName;
    this.purchaseTotalPrice = purchaseTotalPrice;
  }

  /**
   * Returns the same object that bind received, already cast to LinearLayout, so callers can hand
   * it to setContentView or add it to a parent without another cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until whoever adds it
   * supplies them.
   */
  @NonNull
  public static ActivityPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done by hand below, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_purchase_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root is already added to the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches rootView and all its descendants,
   * and the id being tried is stored before the lookup so that a failed check leaves it pointing
   * at that view.
   */
  @NonNull
  public static ActivityPurchaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if commodity_top_coin is found but commodity_top_detail is not, id still holds
    // R.id.commodity_top_detail when the break runs, and the sixteen later lookups are skipped.
    missingId: {
      id = R.id.commodity_top_coin;
      TextView commodityTopCoin = rootView.findViewById(id);
      if (commodityTopCoin == null) {
        break missingId;
      }

      id = R.id.commodity_top_detail;
      TextView commodityTopDetail = rootView.findViewById(id);
      if (commodityTopDetail == null) {
        break missingId;
      }

      id = R.id.commodity_top_iv;
      AppCompatImageView commodityTopIv = rootView.findViewById(id);
      if (commodityTopIv == null) {
        break missingId;
      }

      id = R.id.commodity_top_price;
      TextView commodityTopPrice = rootView.findViewById(id);
      if (commodityTopPrice == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_count_jia;
      AppCompatImageView productCountJia = rootView.findViewById(id);
      if (productCountJia == null) {
        break missingId;
      }

      id = R.id.product_count_jian;
      AppCompatImageView productCountJian = rootView.findViewById(id);
      if (productCountJian == null) {
        break missingId;
      }

      id = R.id.purchase_address_layout;
      RelativeLayout purchaseAddressLayout = rootView.findViewById(id);
      if (purchaseAddressLayout == null) {
        break missingId;
      }

      id = R.id.purchase_cb;
      SmoothCheckBox purchaseCb = rootView.findViewById(id);
      if (purchaseCb == null) {
        break missingId;
      }

      id = R.id.purchase_coin_discount;
      TextView purchaseCoinDiscount = rootView.findViewById(id);
      if (purchaseCoinDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_coin_discount_layout;
      LinearLayout purchaseCoinDiscountLayout = rootView.findViewById(id);
      if (purchaseCoinDiscountLayout == null) {
        break missingId;
      }

      id = R.id.purchase_confirmation;
      LinearLayout purchaseConfirmation = rootView.findViewById(id);
      if (purchaseConfirmation == null) {
        break missingId;
      }

      id = R.id.purchase_not_select_address_layout;
      LinearLayout purchaseNotSelectAddressLayout = rootView.findViewById(id);
      if (purchaseNotSelectAddressLayout == null) {
        break missingId;
      }

      id = R.id.purchase_post_fee;
      TextView purchasePostFee = rootView.findViewById(id);
      if (purchasePostFee == null) {
        break missingId;
      }

      id = R.id.purchase_select_address_content;
      TextView purchaseSelectAddressContent = rootView.findViewById(id);
      if (purchaseSelectAddressContent == null) {
        break missingId;
      }

      id = R.id.purchase_select_address_layout;
      LinearLayout purchaseSelectAddressLayout = rootView.findViewById(id);
      if (purchaseSelectAddressLayout == null) {
        break missingId;
      }

      id = R.id.purchase_select_address_name;
      TextView purchaseSelectAddressName = rootView.findViewById(id);
      if (purchaseSelectAddressName == null) {
        break missingId;
      }

      id = R.id.purchase_total_price;
      TextView purchaseTotalPrice = rootView.findViewById(id);
      if (purchaseTotalPrice == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPurchaseLayoutBinding((LinearLayout) rootView, commodityTopCoin,
          commodityTopDetail, commodityTopIv, commodityTopPrice, productCount, productCountJia,
          productCountJian, purchaseAddressLayout, purchaseCb, purchaseCoinDiscount,
          purchaseCoinDiscountLayout, purchaseConfirmation, purchaseNotSelectAddressLayout,
          purchasePostFee, purchaseSelectAddressContent, purchaseSelectAddressLayout,
          purchaseSelectAddressName, purchaseTotalPrice);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads like Missing required view with ID: package:id/commodity_top_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
