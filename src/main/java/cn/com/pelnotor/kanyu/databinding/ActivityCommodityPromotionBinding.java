/*
 * Binds the `activity_commodity_promotion` layout, whose `LinearLayout` root must contain one
 * required view, `promotion_price_layout`. `inflate` creates the tree and hands its root to
 * `bind`. `bind` looks up that one id and either builds the binding or throws a
 * `NullPointerException` naming the id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityCommodityPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout promotionPriceLayout;

  private ActivityCommodityPromotionBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout promotionPriceLayout) {
    this.rootLayout = rootLayout;
    this.promotionPriceLayout = promotionPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCommodityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against `parent` only to get fitting layout parameters, then attaches by hand;
    // `parent` must not be null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_commodity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A single lookup, but it keeps the same break-to-error shape: a miss leaves `id` set to
    // `R.id.promotion_price_layout` for the message.
    missingId: {
      id = R.id.promotion_price_layout;
      LinearLayout promotionPriceLayout = rootView.findViewById(id);
      if (promotionPriceLayout == null) {
        break missingId;
      }

      // The root must be a `LinearLayout` for this cast to succeed.
      return new ActivityCommodityPromotionBinding((LinearLayout) rootView, promotionPriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
