/*
 * Holds typed references to nine child views of the activity_publish_promotion layout, plus its
 * root, so callers can reach them without repeated lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands the root to bind, or from calling bind directly on
 * a view that is already inflated. bind finds every required child by id in a fixed order, then
 * either builds the immutable holder or throws an exception naming the first absent view. getRoot
 * returns the top LinearLayout, which can be passed to setContentView.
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

public final class ActivityPublishPromotionBinding implements ViewBinding {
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
  public final LinearLayout promotionBtnLayout;

  @NonNull
  public final TextView promotionPriceTv;

  @NonNull
  public final LinearLayout promotionRegionLayout;

  @NonNull
  public final LinearLayout promotionRegionListLayout;

  @NonNull
  public final TextView promotionRegionTv;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; this is why
   * each public field can be marked non-null.
   */
  private ActivityPublishPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityTopCoin, @NonNull TextView commodityTopDetail,
      @NonNull AppCompatImageView commodityTopIv, @NonNull TextView commodityTopPrice,
      @NonNull LinearLayout promotionBtnLayout, @NonNull TextView promotionPriceTv,
      @NonNull LinearLayout promotionRegionLayout, @NonNull LinearLayout promotionRegionListLayout,
      @NonNull TextView promotionRegionTv) {
    this.rootView = rootView;
    this.commodityTopCoin = commodityTopCoin;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.promotionBtnLayout = promotionBtnLayout;
    this.promotionPriceTv = promotionPriceTv;
    this.promotionRegionLayout = promotionRegionLayout;
    this.promotionRegionListLayout = promotionRegionListLayout;
    this.promotionRegionTv = promotionRegionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, so the caller must attach it itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; attaching
    // is always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_publish_promotion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call goes through
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if commodity_top_coin and
      // commodity_top_iv are both absent, the first break leaves id at commodity_top_coin, and
      // later views are never checked.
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

      id = R.id.promotion_btn_layout;
      LinearLayout promotionBtnLayout = rootView.findViewById(id);
      if (promotionBtnLayout == null) {
        break missingId;
      }

      id = R.id.promotion_price_tv;
      TextView promotionPriceTv = rootView.findViewById(id);
      if (promotionPriceTv == null) {
        break missingId;
      }

      id = R.id.promotion_region_layout;
      LinearLayout promotionRegionLayout = rootView.findViewById(id);
      if (promotionRegionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_region_list_layout;
      LinearLayout promotionRegionListLayout = rootView.findViewById(id);
      if (promotionRegionListLayout == null) {
        break missingId;
      }

      id = R.id.promotion_region_tv;
      TextView promotionRegionTv = rootView.findViewById(id);
      if (promotionRegionTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view exception.
      return new ActivityPublishPromotionBinding((LinearLayout) rootView, commodityTopCoin,
          commodityTopDetail, commodityTopIv, commodityTopPrice, promotionBtnLayout,
          promotionPriceTv, promotionRegionLayout, promotionRegionListLayout, promotionRegionTv);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
