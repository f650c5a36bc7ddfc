/*
 * Gives typed access to the views of the activity_publish_commodity layout, so callers read fields
 * instead of searching the tree again. Both inflate overloads turn the layout into a view tree and
 * pass its root to bind. bind looks up seventeen child views by ID in a fixed order and stops at
 * the first one that is absent. When all are found, it builds the object through the private
 * constructor. Every field is final, and getRoot returns the same LinearLayout that bind received.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.NestGridView;

/**
 * Each public field points at one view inside rootView, and none is null once built, because bind
 * rejects any tree that lacks one of them.
 */
public final class ActivityPublishCommodityBinding implements ViewBinding {
  /**
   * This is the top of the tree handed to bind. bind casts it to LinearLayout, so a layout whose
   * root has another type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout identificationTypeLayout;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final NestGridView publishCommodityBigImage;

  @NonNull
  public final TextView publishCommodityBigImageTitle;

  @NonNull
  public final EditText publishCommodityBrand;

  @NonNull
  public final TextView publishCommodityCategories;

  @NonNull
  public final EditText publishCommodityCoinDiscount;

  @NonNull
  public final EditText publishCommodityDetail;

  @NonNull
  public final TextView publishCommodityIdentification;

  @NonNull
  public final NestGridView publishCommodityImage;

  @NonNull
  public final TextView publishCommodityImageTitle;

  @NonNull
  public final EditText publishCommodityInventory;

  @NonNull
  public final EditText publishCommodityPrice;

  @NonNull
  public final TextView publishCommoditySendAddress;

  @NonNull
  public final TextView publishCommoditySendType;

  @NonNull
  public final TextView tvCommodityLocation;

  /**
   * Only bind calls this, and only after checking every argument against null. The argument order
   * in bind must match this parameter list exactly. Several parameters share a type (seven
   * TextViews, five EditTexts, two NestGridViews, two LinearLayouts), so a swapped pair would
   * still compile but bind the wrong views.
   */
  private ActivityPublishCommodityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout identificationTypeLayout, @NonNull LinearLayout llDescription,
      @NonNull NestGridView publishCommodityBigImage,
      @NonNull TextView publishCommodityBigImageTitle, @NonNull EditText publishCommodityBrand,
      @NonNull TextView publishCommodityCategories,
      @NonNull EditText publishCommodityCoinDiscount, @NonNull EditText publishCommodityDetail,
      @NonNull TextView publishCommodityIdentification, @NonNull NestGridView publishCommodityImage,
      @NonNull TextView publishCommodityImageTitle, @NonNull EditText publishCommodityInventory,
      @NonNull EditText publishCommodityPrice,
      @NonNull TextView publishCommoditySendAddress, @NonNull TextView publishCommoditySendType,
      @NonNull TextView tvCommodityLocation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.identificationTypeLayout = identificationTypeLayout;
    this.llDescription = llDescription;
    this.publishCommodityBigImage = publishCommodityBigImage;
    this.publishCommodityBigImageTitle = publishCommodityBigImageTitle;
    this.publishCommodityBrand = publishCommodityBrand;
    this.publishCommodityCategories = publishCommodityCategories;
    this.publishCommodityCoinDiscount = publishCommodityCoinDiscount;
    this.publishCommodityDetail = publishCommodityDetail;
    this.publishCommodityIdentification = publishCommodityIdentification;
    this.publishCommodityImage = publishCommodityImage;
    this.publishCommodityImageTitle = publishCommodityImageTitle;
    this.publishCommodityInventory = publishCommodityInventory;
    this.publishCommodityPrice = publishCommodityPrice;
    this.publishCommoditySendAddress = publishCommoditySendAddress;
    this.publishCommoditySendType = publishCommoditySendType;
    this.tvCommodityLocation = tvCommodityLocation;
  }

  /**
   * Meets the ViewBinding contract by returning the root held since bind, without a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root cannot be turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPublishCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and, when asked, adds the root itself afterwards.
   * Passing parent still lets the inflater build the root's layout params for that container type.
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPublishCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout itself. findViewById searches that view and its
   * descendants, and the cast in the return needs a LinearLayout.
   */
  @NonNull
  public static ActivityPublishCommodityBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return. Reaching the return means every view was found.
    missingId: {
      // The lookups run in this order, so when several views are missing, the earliest one here is
      // reported. For example, a tree that lacks both btn_submit and tv_commodity_location reports
      // btn_submit.
      id = R.id.btn_submit;
      // findViewById is generic, so a view with this ID but an incompatible class fails with
      // ClassCastException on assignment, not with the missing-view message.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.identification_type_layout;
      LinearLayout identificationTypeLayout = rootView.findViewById(id);
      if (identificationTypeLayout == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.publish_commodity_big_image;
      NestGridView publishCommodityBigImage = rootView.findViewById(id);
      if (publishCommodityBigImage == null) {
        break missingId;
      }

      id = R.id.publish_commodity_big_image_title;
      TextView publishCommodityBigImageTitle = rootView.findViewById(id);
      if (publishCommodityBigImageTitle == null) {
        break missingId;
      }

      id = R.id.publish_commodity_brand;
      EditText publishCommodityBrand = rootView.findViewById(id);
      if (publishCommodityBrand == null) {
        break missingId;
      }

      id = R.id.publish_commodity_categories;
      TextView publishCommodityCategories = rootView.findViewById(id);
      if (publishCommodityCategories == null) {
        break missingId;
      }

      id = R.id.publish_commodity_coin_discount;
      EditText publishCommodityCoinDiscount = rootView.findViewById(id);
      if (publishCommodityCoinDiscount == null) {
        break missingId;
      }

      id = R.id.publish_commodity_detail;
      EditText publishCommodityDetail = rootView.findViewById(id);
      if (publishCommodityDetail == null) {
        break missingId;
      }

      id = R.id.publish_commodity_identification;
      TextView publishCommodityIdentification = rootView.findViewById(id);
      if (publishCommodityIdentification == null) {
        break missingId;
      }

      id = R.id.publish_commodity_image;
      NestGridView publishCommodityImage = rootView.findViewById(id);
      if (publishCommodityImage == null) {
        break missingId;
      }

      id = R.id.publish_commodity_image_title;
      TextView publishCommodityImageTitle = rootView.findViewById(id);
      if (publishCommodityImageTitle == null) {
        break missingId;
      }

      id = R.id.publish_commodity_inventory;
      EditText publishCommodityInventory = rootView.findViewById(id);
      if (publishCommodityInventory == null) {
        break missingId;
      }

      id = R.id.publish_commodity_price;
      EditText publishCommodityPrice = rootView.findViewById(id);
      if (publishCommodityPrice == null) {
        break missingId;
      }

      id = R.id.publish_commodity_send_address;
      TextView publishCommoditySendAddress = rootView.findViewById(id);
      if (publishCommoditySendAddress == null) {
        break missingId;
      }

      id = R.id.publish_commodity_send_type;
      TextView publishCommoditySendType = rootView.findViewById(id);
      if (publishCommoditySendType == null) {
        break missingId;
      }

      id = R.id.tv_commodity_location;
      TextView tvCommodityLocation = rootView.findViewById(id);
      if (tvCommodityLocation == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type shows up
      // here as ClassCastException.
      return new ActivityPublishCommodityBinding((LinearLayout) rootView, btnSubmit,
          identificationTypeLayout, llDescription, publishCommodityBigImage,
          publishCommodityBigImageTitle, publishCommodityBrand, publishCommodityCategories,
          publishCommodityCoinDiscount, publishCommodityDetail, publishCommodityIdentification,
          publishCommodityImage, publishCommodityImageTitle, publishCommodityInventory,
          publishCommodityPrice, publishCommoditySendAddress, publishCommoditySendType,
          tvCommodityLocation);
    }
    // This is reached only through a break. getResourceName gives the package:type/entry form of
    // the ID, so a missing price field reports a name ending in id/publish_commodity_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any binding object exists, so no partly filled instance can escape
    // to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
