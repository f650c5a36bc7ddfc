/*
 * Gives typed access to the views of the fragment_nearby_plants_card layout, whose root must be a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * nine views by id in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class FragmentNearbyPlantsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nearbyPlantsCardClose;

  @NonNull
  public final TextView plantsCardDate;

  @NonNull
  public final ImageView plantsCardImage;

  @NonNull
  public final TextView plantsCardLocation;

  @NonNull
  public final TextView plantsCardName;

  /**
   * Typed as the app's RoundRectImageView, so the layout must hold that class, or a subclass,
   * under plants_card_user_avatar for bind's cast to succeed.
   */
  @NonNull
  public final RoundRectImageView plantsCardUserAvatar;

  @NonNull
  public final TextView plantsCardUserName;

  @NonNull
  public final TextView plantsCardViewbaike;

  @NonNull
  public final AppCompatImageView plantsOriginalImage;

  /**
   * Private and reached only from bind, after each view has passed its null check, so every field
   * is non-null.
   */
  private FragmentNearbyPlantsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nearbyPlantsCardClose, @NonNull TextView plantsCardDate,
      @NonNull ImageView plantsCardImage, @NonNull TextView plantsCardLocation,
      @NonNull TextView plantsCardName, @NonNull RoundRectImageView plantsCardUserAvatar,
      @NonNull TextView plantsCardUserName, @NonNull TextView plantsCardViewbaike,
      @NonNull AppCompatImageView plantsOriginalImage) {
    this.rootView = rootView;
    this.nearbyPlantsCardClose = nearbyPlantsCardClose;
    this.plantsCardDate = plantsCardDate;
    this.plantsCardImage = plantsCardImage;
    this.plantsCardLocation = plantsCardLocation;
    this.plantsCardName = plantsCardName;
    this.plantsCardUserAvatar = plantsCardUserAvatar;
    this.plantsCardUserName = plantsCardUserName;
    this.plantsCardViewbaike = plantsCardViewbaike;
    this.plantsOriginalImage = plantsOriginalImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyPlantsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true. Adding the root after inflation,
   * rather than through inflate, keeps the layout's own top view as the value handed to bind.
   */
  @NonNull
  public static FragmentNearbyPlantsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_plants_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order shown, and the first null breaks out of the labeled block. For
   * example, if plants_card_name and plants_original_image are both absent, the fifth check fails
   * first, so the message names plants_card_name and the later lookups never run.
   */
  @NonNull
  public static FragmentNearbyPlantsCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.nearby_plants_card_close;
      ImageView nearbyPlantsCardClose = rootView.findViewById(id);
      if (nearbyPlantsCardClose == null) {
        break missingId;
      }

      id = R.id.plants_card_date;
      TextView plantsCardDate = rootView.findViewById(id);
      if (plantsCardDate == null) {
        break missingId;
      }

      id = R.id.plants_card_image;
      ImageView plantsCardImage = rootView.findViewById(id);
      if (plantsCardImage == null) {
        break missingId;
      }

      id = R.id.plants_card_location;
      TextView plantsCardLocation = rootView.findViewById(id);
      if (plantsCardLocation == null) {
        break missingId;
      }

      id = R.id.plants_card_name;
      TextView plantsCardName = rootView.findViewById(id);
      if (plantsCardName == null) {
        break missingId;
      }

      id = R.id.plants_card_user_avatar;
      // The assignment casts to RoundRectImageView, so another image class under this id throws
      // ClassCastException here rather than reaching the missing-view path.
      RoundRectImageView plantsCardUserAvatar = rootView.findViewById(id);
      if (plantsCardUserAvatar == null) {
        break missingId;
      }

      id = R.id.plants_card_user_name;
      TextView plantsCardUserName = rootView.findViewById(id);
      if (plantsCardUserName == null) {
        break missingId;
      }

      id = R.id.plants_card_viewbaike;
      TextView plantsCardViewbaike = rootView.findViewById(id);
      if (plantsCardViewbaike == null) {
        break missingId;
      }

      id = R.id.plants_original_image;
      AppCompatImageView plantsOriginalImage = rootView.findViewById(id);
      if (plantsOriginalImage == null) {
        break missingId;
      }

      // All nine views were found. The cast requires the layout's root to be a LinearLayout, or it
      // throws ClassCastException.
      return new FragmentNearbyPlantsCardBinding((LinearLayout) rootView, nearbyPlantsCardClose,
          plantsCardDate, plantsCardImage, plantsCardLocation, plantsCardName, plantsCardUserAvatar,
          plantsCardUserName, plantsCardViewbaike, plantsOriginalImage);
    }
    // Reached only by a break; id still holds the lookup that failed, and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
