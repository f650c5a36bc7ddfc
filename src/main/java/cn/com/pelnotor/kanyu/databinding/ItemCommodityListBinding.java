/*
 * Wraps the item_commodity_list layout, whose root is a CardView, and exposes twelve child views
 * as typed final fields. inflate inflates the layout unattached, optionally adds it to the given
 * parent, and passes it to bind. bind resolves each ID in a fixed order and throws a
 * NullPointerException naming the first absent one. Only a full set of successful lookups reaches
 * the private constructor, so every field of a returned binding is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class ItemCommodityListBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind casts the given view to CardView before storing it.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView deductionCoin;

  @NonNull
  public final LinearLayout deductionCoinLayout;

  @NonNull
  public final ImageView commodityImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView theEndButton;

  @NonNull
  public final FrameLayout theEndLayout;

  @NonNull
  public final TextView theEndReasons;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Bound to etv_commodity_content but typed TextView, so any TextView subclass with that ID
   * passes the lookup.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final TextView seeCount;

  /**
   * Private, so only bind can create instances, after all twelve lookups have succeeded.
   */
  private ItemCommodityListBinding(@NonNull CardView root, @NonNull TextView deductionCoin,
      @NonNull LinearLayout deductionCoinLayout, @NonNull ImageView commodityImage,
      @NonNull TextView price, @NonNull TextView theEndButton, @NonNull FrameLayout theEndLayout,
      @NonNull TextView theEndReasons, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView content,
      @NonNull LinearLayout seeCountContainer, @NonNull TextView seeCount) {
    this.root = root;
    this.deductionCoin = deductionCoin;
    this.deductionCoinLayout = deductionCoinLayout;
    this.commodityImage = commodityImage;
    this.price = price;
    this.theEndButton = theEndButton;
    this.theEndLayout = theEndLayout;
    this.theEndReasons = theEndReasons;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.content = content;
    this.seeCountContainer = seeCountContainer;
    this.seeCount = seeCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not the parent, is returned. Passing parent
    // still gives the root layout params for that parent type.
    View root = inflater.inflate(R.layout.item_commodity_list, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityListBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup so the throw can name the one that failed.
    int id;
    missingId: {
      id = R.id.commodity_deduction_coin;
      TextView deductionCoin = rootView.findViewById(id);
      if (deductionCoin == null) {
        break missingId;
      }

      id = R.id.commodity_deduction_coin_layout;
      LinearLayout deductionCoinLayout = rootView.findViewById(id);
      if (deductionCoinLayout == null) {
        break missingId;
      }

      id = R.id.commodity_iv;
      ImageView commodityImage = rootView.findViewById(id);
      if (commodityImage == null) {
        break missingId;
      }

      id = R.id.commodity_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.commodity_the_end_btn;
      TextView theEndButton = rootView.findViewById(id);
      if (theEndButton == null) {
        break missingId;
      }

      id = R.id.commodity_the_end_layout;
      FrameLayout theEndLayout = rootView.findViewById(id);
      if (theEndLayout == null) {
        break missingId;
      }

      id = R.id.commodity_the_end_reasons;
      TextView theEndReasons = rootView.findViewById(id);
      if (theEndReasons == null) {
        break missingId;
      }

      id = R.id.commodity_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.commodity_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.etv_commodity_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // ll_see_count_container is also an ID in the detail item. Each binding resolves it only
      // within its own root.
      id = R.id.ll_see_count_container;
      LinearLayout seeCountContainer = rootView.findViewById(id);
      if (seeCountContainer == null) {
        break missingId;
      }

      id = R.id.tv_commodity_see_count;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a CardView.
      return new ItemCommodityListBinding((CardView) rootView, deductionCoin, deductionCoinLayout,
          commodityImage, price, theEndButton, theEndLayout, theEndReasons, userAvatar, userName,
          content, seeCountContainer, seeCount);
    }
    // Reached only through a break. The message names the first absent ID in lookup order, so
    // commodity_iv is reported ahead of commodity_price if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
