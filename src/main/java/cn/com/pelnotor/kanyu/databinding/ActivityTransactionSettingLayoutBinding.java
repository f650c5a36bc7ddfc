/*
 * Binds the activity_transaction_setting_layout tree, a LinearLayout root plus six LinearLayout
 * children found by id. The inflate overloads build the tree and pass its root to bind. bind
 * checks every child in a fixed order, casts each one, and only then builds the binding with its
 * final fields. Any missing id ends bind with a NullPointerException that names that id, so
 * callers never receive a partly bound object.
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

public final class ActivityTransactionSettingLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot; the six public fields are its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressDelivery;

  @NonNull
  public final LinearLayout settingBanks;

  @NonNull
  public final LinearLayout settingBuyNotes;

  @NonNull
  public final LinearLayout settingRealName;

  @NonNull
  public final LinearLayout settingSellNotes;

  @NonNull
  public final LinearLayout shippingAddress;

  /**
   * Reached only from bind, after all six views have been found and cast.
   */
  private ActivityTransactionSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressDelivery, @NonNull LinearLayout settingBanks,
      @NonNull LinearLayout settingBuyNotes, @NonNull LinearLayout settingRealName,
      @NonNull LinearLayout settingSellNotes, @NonNull LinearLayout shippingAddress) {
    this.rootView = rootView;
    this.addressDelivery = addressDelivery;
    this.settingBanks = settingBanks;
    this.settingBuyNotes = settingBuyNotes;
    this.settingRealName = settingRealName;
    this.settingSellNotes = settingSellNotes;
    this.shippingAddress = shippingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityTransactionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that parent only shapes the layout params, then attaches the root when
   * asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityTransactionSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, so if setting_banks and shipping_address were both absent,
    // the message would name setting_banks. A null rootView fails at the first findViewById.
    missingId: {
      id = R.id.address_delivery;
      // A view with this id but of another class throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout addressDelivery = (LinearLayout) rootView.findViewById(id);
      if (addressDelivery == null) {
        break missingId;
      }

      id = R.id.setting_banks;
      LinearLayout settingBanks = (LinearLayout) rootView.findViewById(id);
      if (settingBanks == null) {
        break missingId;
      }

      id = R.id.setting_buy_notes;
      LinearLayout settingBuyNotes = (LinearLayout) rootView.findViewById(id);
      if (settingBuyNotes == null) {
        break missingId;
      }

      id = R.id.setting_real_name;
      LinearLayout settingRealName = (LinearLayout) rootView.findViewById(id);
      if (settingRealName == null) {
        break missingId;
      }

      id = R.id.setting_sell_notes;
      LinearLayout settingSellNotes = (LinearLayout) rootView.findViewById(id);
      if (settingSellNotes == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      LinearLayout shippingAddress = (LinearLayout) rootView.findViewById(id);
      if (shippingAddress == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // LinearLayout.
      return new ActivityTransactionSettingLayoutBinding((LinearLayout) rootView,
          addressDelivery, settingBanks, settingBuyNotes, settingRealName, settingSellNotes,
          shippingAddress);
    }
    // getResourceName gives the id's full package:type/entry name for the message, using the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
