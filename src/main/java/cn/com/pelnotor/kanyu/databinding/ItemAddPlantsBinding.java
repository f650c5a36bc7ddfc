/*
 * Wraps one inflated item_add_plants layout, holding its RelativeLayout root and ten child views
 * so callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and then either builds the holder or throws.
 * Every field is final and is assigned only by the private constructor, so each inflated view
 * needs its own holder.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemAddPlantsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it typed as RelativeLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addPlantRecommend;

  @NonNull
  public final AppCompatImageView addPlantTop;

  @NonNull
  public final AppCompatImageView addPlantsState;

  @NonNull
  public final ImageView hotPlantBg;

  @NonNull
  public final ImageView hotPlantBgBottom;

  @NonNull
  public final AppCompatImageView hotPlantImage;

  @NonNull
  public final TextView hotPlantTv;

  @NonNull
  public final TextView itemAddPlantDate;

  @NonNull
  public final TextView itemAddPlantNumber;

  @NonNull
  public final TextView itemAddPlantUserName;

  /**
   * Private, so bind is the only way to build a holder, and bind calls it only after every lookup
   * has returned a view; the arguments come in the order bind looks them up.
   */
  private ItemAddPlantsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addPlantRecommend, @NonNull AppCompatImageView addPlantTop,
      @NonNull AppCompatImageView addPlantsState, @NonNull ImageView hotPlantBg,
      @NonNull ImageView hotPlantBgBottom, @NonNull AppCompatImageView hotPlantImage,
      @NonNull TextView hotPlantTv, @NonNull TextView itemAddPlantDate,
      @NonNull TextView itemAddPlantNumber, @NonNull TextView itemAddPlantUserName) {
    this.rootView = rootView;
    this.addPlantRecommend = addPlantRecommend;
    this.addPlantTop = addPlantTop;
    this.addPlantsState = addPlantsState;
    this.hotPlantBg = hotPlantBg;
    this.hotPlantBgBottom = hotPlantBgBottom;
    this.hotPlantImage = hotPlantImage;
    this.hotPlantTv = hotPlantTv;
    this.itemAddPlantDate = itemAddPlantDate;
    this.itemAddPlantNumber = itemAddPlantNumber;
    this.itemAddPlantUserName = itemAddPlantUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent instead of the inflated
    // view when it attaches, and bind needs the layout's own root; passing the parent still lets
    // the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.item_add_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlantsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the return and leaving
    // id set to the view that failed; if only the date text is absent, the first seven checks pass
    // and id holds item_add_plant_date when the throw runs.
    missingId: {
      id = R.id.add_plant_recommend;
      AppCompatImageView addPlantRecommend = rootView.findViewById(id);
      if (addPlantRecommend == null) {
        break missingId;
      }

      id = R.id.add_plant_top;
      AppCompatImageView addPlantTop = rootView.findViewById(id);
      if (addPlantTop == null) {
        break missingId;
      }

      id = R.id.add_plants_state;
      AppCompatImageView addPlantsState = rootView.findViewById(id);
      if (addPlantsState == null) {
        break missingId;
      }

      id = R.id.hot_plant_bg;
      ImageView hotPlantBg = rootView.findViewById(id);
      if (hotPlantBg == null) {
        break missingId;
      }

      id = R.id.hot_plant_bg_bottom;
      ImageView hotPlantBgBottom = rootView.findViewById(id);
      if (hotPlantBgBottom == null) {
        break missingId;
      }

      id = R.id.hot_plant_image;
      AppCompatImageView hotPlantImage = rootView.findViewById(id);
      if (hotPlantImage == null) {
        break missingId;
      }

      id = R.id.hot_plant_tv;
      TextView hotPlantTv = rootView.findViewById(id);
      if (hotPlantTv == null) {
        break missingId;
      }

      id = R.id.item_add_plant_date;
      TextView itemAddPlantDate = rootView.findViewById(id);
      if (itemAddPlantDate == null) {
        break missingId;
      }

      id = R.id.item_add_plant_number;
      TextView itemAddPlantNumber = rootView.findViewById(id);
      if (itemAddPlantNumber == null) {
        break missingId;
      }

      id = R.id.item_add_plant_user_name;
      TextView itemAddPlantUserName = rootView.findViewById(id);
      if (itemAddPlantUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view whose top element is another type fails here
      // with ClassCastException even when every child exists.
      return new ItemAddPlantsBinding((RelativeLayout) rootView, addPlantRecommend, addPlantTop,
          addPlantsState, hotPlantBg, hotPlantBgBottom, hotPlantImage, hotPlantTv, itemAddPlantDate,
          itemAddPlantNumber, itemAddPlantUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
