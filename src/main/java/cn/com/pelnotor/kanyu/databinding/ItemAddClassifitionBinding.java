/*
 * Binds the item_add_classifition layout, a RelativeLayout holding eleven views. These are three
 * AppCompatImageViews with classification ids, two background ImageViews, an image with its
 * FrameLayout container, and four text views. The inflate overloads create the tree without
 * attaching it, attach it on request, and pass the root to bind. bind checks the eleven ids one
 * after another in alphabetical id order. Only when all of them resolve does it call the
 * constructor, whose parameter order differs from that lookup order. All fields are final and
 * point into the tree that was bound.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemAddClassifitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotPlantBg;

  @NonNull
  public final ImageView hotPlantBgBottom;

  @NonNull
  public final AppCompatImageView hotPlantImage;

  /**
   * Bound from hot_plant_image_layout as a FrameLayout; a different container type under that id
   * fails the assignment in bind.
   */
  @NonNull
  public final FrameLayout hotPlantImageLayout;

  @NonNull
  public final TextView hotPlantTv;

  /**
   * The three itemAddClassification fields are found under classification_recommend,
   * classification_state and classification_top, not under ids carrying an item_add prefix.
   */
  @NonNull
  public final AppCompatImageView itemAddClassificationRecommend;

  @NonNull
  public final AppCompatImageView itemAddClassificationState;

  @NonNull
  public final AppCompatImageView itemAddClassificationTop;

  @NonNull
  public final TextView itemAddPlantDate;

  @NonNull
  public final TextView itemAddPlantNumber;

  @NonNull
  public final TextView itemAddPlantUserName;

  private ItemAddClassifitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hotPlantBg, @NonNull ImageView hotPlantBgBottom,
      @NonNull AppCompatImageView hotPlantImage, @NonNull FrameLayout hotPlantImageLayout,
      @NonNull TextView hotPlantTv, @NonNull AppCompatImageView itemAddClassificationRecommend,
      @NonNull AppCompatImageView itemAddClassificationState,
      @NonNull AppCompatImageView itemAddClassificationTop, @NonNull TextView itemAddPlantDate,
      @NonNull TextView itemAddPlantNumber, @NonNull TextView itemAddPlantUserName) {
    this.rootView = rootView;
    this.hotPlantBg = hotPlantBg;
    this.hotPlantBgBottom = hotPlantBgBottom;
    this.hotPlantImage = hotPlantImage;
    this.hotPlantImageLayout = hotPlantImageLayout;
    this.hotPlantTv = hotPlantTv;
    this.itemAddClassificationRecommend = itemAddClassificationRecommend;
    this.itemAddClassificationState = itemAddClassificationState;
    this.itemAddClassificationTop = itemAddClassificationTop;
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
  public static ItemAddClassifitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddClassifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_add_classifition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddClassifitionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // First of eleven checks. If classification_state and hot_plant_tv were both missing, the
      // exception would name classification_state, because it is checked earlier.
      id = R.id.classification_recommend;
      AppCompatImageView itemAddClassificationRecommend = rootView.findViewById(id);
      if (itemAddClassificationRecommend == null) {
        break missingId;
      }

      id = R.id.classification_state;
      AppCompatImageView itemAddClassificationState = rootView.findViewById(id);
      if (itemAddClassificationState == null) {
        break missingId;
      }

      id = R.id.classification_top;
      AppCompatImageView itemAddClassificationTop = rootView.findViewById(id);
      if (itemAddClassificationTop == null) {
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

      // The container is checked after the image it is named for; both must exist for the binding
      // to be built.
      id = R.id.hot_plant_image_layout;
      FrameLayout hotPlantImageLayout = rootView.findViewById(id);
      if (hotPlantImageLayout == null) {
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

      // Last lookup; reaching the constructor below means all eleven ids were found in this tree.
      id = R.id.item_add_plant_user_name;
      TextView itemAddPlantUserName = rootView.findViewById(id);
      if (itemAddPlantUserName == null) {
        break missingId;
      }

      // Arguments go in constructor order, which puts the hot_plant views first. The positions
      // here must match the constructor's parameters, not the lookup order above.
      return new ItemAddClassifitionBinding((RelativeLayout) rootView, hotPlantBg, hotPlantBgBottom,
          hotPlantImage, hotPlantImageLayout, hotPlantTv, itemAddClassificationRecommend,
          itemAddClassificationState, itemAddClassificationTop, itemAddPlantDate,
          itemAddPlantNumber, itemAddPlantUserName);
    }
    // Resolves whichever of the eleven ids stopped the lookups into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
