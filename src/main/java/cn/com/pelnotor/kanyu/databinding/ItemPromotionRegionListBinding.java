/*
 * Gives typed references to the views of the item_promotion_region_list layout, including an
 * AddImageView, a CardView and several image and text views. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up nine child views in a fixed order and passes
 * them to the private constructor. No instance is built unless all nine are found; otherwise bind
 * throws, naming the first missing id. getRoot exposes the root as a LinearLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.AddImageView;

public final class ItemPromotionRegionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelUploadPhotoIv;

  @NonNull
  public final AddImageView itemPromotionAddView;

  @NonNull
  public final TextView itemPromotionModuleType;

  @NonNull
  public final TextView itemPromotionTime;

  @NonNull
  public final TextView itemPromotionTip;

  @NonNull
  public final TextView itemPromotionTitle;

  @NonNull
  public final CardView itemPromotionUploadCardView;

  @NonNull
  public final AppCompatImageView itemPromotionUploadView;

  /**
   * The field name differs from its id: bind fills it from R.id.ll_promotion_time_layout, so
   * renaming that id in the layout means changing the lookup, not this field.
   */
  @NonNull
  public final LinearLayout promotionTimeLayout;

  private ItemPromotionRegionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelUploadPhotoIv, @NonNull AddImageView itemPromotionAddView,
      @NonNull TextView itemPromotionModuleType, @NonNull TextView itemPromotionTime,
      @NonNull TextView itemPromotionTip, @NonNull TextView itemPromotionTitle,
      @NonNull CardView itemPromotionUploadCardView,
      @NonNull AppCompatImageView itemPromotionUploadView,
      @NonNull LinearLayout promotionTimeLayout) {
    this.rootView = rootView;
    this.cancelUploadPhotoIv = cancelUploadPhotoIv;
    this.itemPromotionAddView = itemPromotionAddView;
    this.itemPromotionModuleType = itemPromotionModuleType;
    this.itemPromotionTime = itemPromotionTime;
    this.itemPromotionTip = itemPromotionTip;
    this.itemPromotionTitle = itemPromotionTitle;
    this.itemPromotionUploadCardView = itemPromotionUploadCardView;
    this.itemPromotionUploadView = itemPromotionUploadView;
    this.promotionTimeLayout = promotionTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; had inflate attached, it would
    // return parent, and bind would receive the wrong view for its LinearLayout cast.
    View root = inflater.inflate(R.layout.item_promotion_region_list, parent, false);
    // When true, parent is dereferenced, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionRegionListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order below, so with several views absent only the earliest is reported.
    // If both item_promotion_tip and ll_promotion_time_layout are missing, the message names
    // item_promotion_tip.
    missingId: {
      id = R.id.cancel_upload_photo_iv;
      ImageView cancelUploadPhotoIv = rootView.findViewById(id);
      if (cancelUploadPhotoIv == null) {
        break missingId;
      }

      id = R.id.item_promotion_add_view;
      // The generic findViewById result is cast to AddImageView at this assignment. A view of
      // another class under this id throws ClassCastException rather than taking the missing-id
      // path.
      AddImageView itemPromotionAddView = rootView.findViewById(id);
      if (itemPromotionAddView == null) {
        break missingId;
      }

      id = R.id.item_promotion_module_type;
      TextView itemPromotionModuleType = rootView.findViewById(id);
      if (itemPromotionModuleType == null) {
        break missingId;
      }

      id = R.id.item_promotion_time;
      TextView itemPromotionTime = rootView.findViewById(id);
      if (itemPromotionTime == null) {
        break missingId;
      }

      id = R.id.item_promotion_tip;
      TextView itemPromotionTip = rootView.findViewById(id);
      if (itemPromotionTip == null) {
        break missingId;
      }

      id = R.id.item_promotion_title;
      TextView itemPromotionTitle = rootView.findViewById(id);
      if (itemPromotionTitle == null) {
        break missingId;
      }

      id = R.id.item_promotion_upload_card_view;
      CardView itemPromotionUploadCardView = rootView.findViewById(id);
      if (itemPromotionUploadCardView == null) {
        break missingId;
      }

      id = R.id.item_promotion_upload_view;
      AppCompatImageView itemPromotionUploadView = rootView.findViewById(id);
      if (itemPromotionUploadView == null) {
        break missingId;
      }

      id = R.id.ll_promotion_time_layout;
      LinearLayout promotionTimeLayout = rootView.findViewById(id);
      if (promotionTimeLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The root is cast to LinearLayout here,
      // so this class binds only trees whose root is a LinearLayout.
      return new ItemPromotionRegionListBinding((LinearLayout) rootView, cancelUploadPhotoIv,
          itemPromotionAddView, itemPromotionModuleType, itemPromotionTime, itemPromotionTip,
          itemPromotionTitle, itemPromotionUploadCardView, itemPromotionUploadView,
          promotionTimeLayout);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
