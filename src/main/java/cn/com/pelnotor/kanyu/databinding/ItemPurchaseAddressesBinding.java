/*
 * Gives typed references to the views of the item_purchase_addresses layout, among them a
 * SmoothCheckBox, two LinearLayouts and five TextViews. Both inflate overloads inflate that layout
 * and call bind on its root. bind finds nine child views by id in a fixed order and only then
 * calls the private constructor, so every field of an instance is non-null. The root is held and
 * returned by getRoot as a FrameLayout. A missing view makes bind throw a NullPointerException
 * naming its id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ItemPurchaseAddressesBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed as FrameLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout purchaseAddressBottomLayout;

  @NonNull
  public final SmoothCheckBox purchaseAddressCb;

  @NonNull
  public final LinearLayout purchaseAddressCbLayout;

  @NonNull
  public final TextView purchaseAddressContent;

  @NonNull
  public final TextView purchaseAddressDefault;

  @NonNull
  public final TextView purchaseAddressDelete;

  @NonNull
  public final AppCompatImageView purchaseAddressIv;

  @NonNull
  public final TextView purchaseAddressUserMobile;

  @NonNull
  public final TextView purchaseAddressUserName;

  /**
   * Private, so only bind creates instances, and only after all lookups succeed. Five parameters
   * are TextViews, so the argument order in the call must match this list exactly.
   */
  private ItemPurchaseAddressesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout purchaseAddressBottomLayout,
      @NonNull SmoothCheckBox purchaseAddressCb, @NonNull LinearLayout purchaseAddressCbLayout,
      @NonNull TextView purchaseAddressContent, @NonNull TextView purchaseAddressDefault,
      @NonNull TextView purchaseAddressDelete, @NonNull AppCompatImageView purchaseAddressIv,
      @NonNull TextView purchaseAddressUserMobile, @NonNull TextView purchaseAddressUserName) {
    this.rootView = rootView;
    this.purchaseAddressBottomLayout = purchaseAddressBottomLayout;
    this.purchaseAddressCb = purchaseAddressCb;
    this.purchaseAddressCbLayout = purchaseAddressCbLayout;
    this.purchaseAddressContent = purchaseAddressContent;
    this.purchaseAddressDefault = purchaseAddressDefault;
    this.purchaseAddressDelete = purchaseAddressDelete;
    this.purchaseAddressIv = purchaseAddressIv;
    this.purchaseAddressUserMobile = purchaseAddressUserMobile;
    this.purchaseAddressUserName = purchaseAddressUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller decides where getRoot() is added and
    // which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs for its FrameLayout cast. parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_purchase_addresses, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseAddressesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Every break leaves id holding the id of the view just found missing, which the code after
    // the block reports.
    missingId: {
      id = R.id.purchase_address_bottom_layout;
      LinearLayout purchaseAddressBottomLayout = rootView.findViewById(id);
      if (purchaseAddressBottomLayout == null) {
        break missingId;
      }

      id = R.id.purchase_address_cb;
      // findViewById is generic, so the cast to SmoothCheckBox happens at this assignment. A
      // different view type under this id throws ClassCastException instead of taking the
      // missing-id path.
      SmoothCheckBox purchaseAddressCb = rootView.findViewById(id);
      if (purchaseAddressCb == null) {
        break missingId;
      }

      id = R.id.purchase_address_cb_layout;
      LinearLayout purchaseAddressCbLayout = rootView.findViewById(id);
      if (purchaseAddressCbLayout == null) {
        break missingId;
      }

      id = R.id.purchase_address_content;
      TextView purchaseAddressContent = rootView.findViewById(id);
      if (purchaseAddressContent == null) {
        break missingId;
      }

      id = R.id.purchase_address_default;
      TextView purchaseAddressDefault = rootView.findViewById(id);
      if (purchaseAddressDefault == null) {
        break missingId;
      }

      id = R.id.purchase_address_delete;
      TextView purchaseAddressDelete = rootView.findViewById(id);
      if (purchaseAddressDelete == null) {
        break missingId;
      }

      id = R.id.purchase_address_iv;
      AppCompatImageView purchaseAddressIv = rootView.findViewById(id);
      if (purchaseAddressIv == null) {
        break missingId;
      }

      id = R.id.purchase_address_user_mobile;
      TextView purchaseAddressUserMobile = rootView.findViewById(id);
      if (purchaseAddressUserMobile == null) {
        break missingId;
      }

      id = R.id.purchase_address_user_name;
      TextView purchaseAddressUserName = rootView.findViewById(id);
      if (purchaseAddressUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ItemPurchaseAddressesBinding((FrameLayout) rootView, purchaseAddressBottomLayout,
          purchaseAddressCb, purchaseAddressCbLayout, purchaseAddressContent, purchaseAddressDefault,
          purchaseAddressDelete, purchaseAddressIv, purchaseAddressUserMobile,
          purchaseAddressUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the failure readable: a layout without purchase_address_delete gives
    // a message ending in id/purchase_address_delete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
