/*
 * Gives typed references to the views of the item_promotion_list layout, found once instead of on
 * every use. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind finds nine child views by id and hands them, with the root, to the private constructor. An
 * instance therefore exists only after every lookup has succeeded, and a missing view makes bind
 * throw before anything is constructed. getRoot returns the root as a LinearLayout.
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

public final class ItemPromotionListBinding implements ViewBinding {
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
  public final TextView promotionBtn;

  @NonNull
  public final LinearLayout promotionStateLayout;

  @NonNull
  public final TextView promotionStateRemark;

  @NonNull
  public final TextView promotionStateTv;

  @NonNull
  public final TextView promotionTimeTv;

  /**
   * Private, so instances come only from bind. Several parameters are TextViews, so the argument
   * order in bind must follow this signature, or views would land in the wrong fields without a
   * compile error.
   */
  private ItemPromotionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityTopCoin, @NonNull TextView commodityTopDetail,
      @NonNull AppCompatImageView commodityTopIv, @NonNull TextView commodityTopPrice,
      @NonNull TextView promotionBtn, @NonNull LinearLayout promotionStateLayout,
      @NonNull TextView promotionStateRemark, @NonNull TextView promotionStateTv,
      @NonNull TextView promotionTimeTv) {
    this.rootView = rootView;
    this.commodityTopCoin = commodityTopCoin;
    this.commodityTopDetail = commodityTopDetail;
    this.commodityTopIv = commodityTopIv;
    this.commodityTopPrice = commodityTopPrice;
    this.promotionBtn = promotionBtn;
    this.promotionStateLayout = promotionStateLayout;
    this.promotionStateRemark = promotionStateRemark;
    this.promotionStateTv = promotionStateTv;
    this.promotionTimeTv = promotionTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, which bind
    // needs for its LinearLayout cast. parent still lets LayoutInflater create matching layout
    // params.
    View root = inflater.inflate(R.layout.item_promotion_list, parent, false);
    // A true attachToParent calls addView on parent, so a parent must be passed in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed;
    // reaching the return means all nine were found.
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

      id = R.id.promotion_btn;
      TextView promotionBtn = rootView.findViewById(id);
      if (promotionBtn == null) {
        break missingId;
      }

      id = R.id.promotion_state_layout;
      LinearLayout promotionStateLayout = rootView.findViewById(id);
      if (promotionStateLayout == null) {
        break missingId;
      }

      id = R.id.promotion_state_remark;
      TextView promotionStateRemark = rootView.findViewById(id);
      if (promotionStateRemark == null) {
        break missingId;
      }

      id = R.id.promotion_state_tv;
      TextView promotionStateTv = rootView.findViewById(id);
      if (promotionStateTv == null) {
        break missingId;
      }

      id = R.id.promotion_time_tv;
      TextView promotionTimeTv = rootView.findViewById(id);
      if (promotionTimeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even though all lookups succeeded.
      return new ItemPromotionListBinding((LinearLayout) rootView, commodityTopCoin,
          commodityTopDetail, commodityTopIv, commodityTopPrice, promotionBtn, promotionStateLayout,
          promotionStateRemark, promotionStateTv, promotionTimeTv);
    }
    // getResourceName gives the full package:type/entry name, so a missing promotion_btn yields a
    // message ending in id/promotion_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
