/*
 * Binds a plant identification list row under a LinearLayout root: a photo, a date, an
 * unrecognized-text label, a user avatar and name, and a PlantIdentificationView. inflate builds
 * the row and defers to bind. bind finds all six children in order and throws, naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

public final class ItemPlantMyIdentifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView unrecognizedText;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final PlantIdentificationView identificationView;

  private ItemPlantMyIdentifyBinding(@NonNull LinearLayout rootLayout, @NonNull TextView date,
      @NonNull ImageView image, @NonNull TextView unrecognizedText,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName,
      @NonNull PlantIdentificationView identificationView) {
    this.rootLayout = rootLayout;
    this.date = date;
    this.image = image;
    this.unrecognizedText = unrecognizedText;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.identificationView = identificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPlantMyIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantMyIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only lends layout parameters. addView does the attaching and
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_plant_my_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantMyIdentifyBinding bind(@NonNull View rootView) {
    int id;
    // Several ids here, such as plant_identification_date and plant_identification_view, are also
    // used by the feed card binding. That causes no clash, because findViewById searches only this
    // row's own subtree.
    missingId: {
      id = R.id.plant_identification_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.plant_identification_iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The feed card binding has no counterpart to this child. It is still required like the
      // others, so a layout without it cannot be bound.
      id = R.id.plant_identification_unrecognized_tv;
      TextView unrecognizedText = rootView.findViewById(id);
      if (unrecognizedText == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.plant_identification_view;
      PlantIdentificationView identificationView = rootView.findViewById(id);
      if (identificationView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded, so a wrong root
      // type shows up here as a ClassCastException.
      return new ItemPlantMyIdentifyBinding((LinearLayout) rootView, date, image, unrecognizedText,
          userAvatar, userName, identificationView);
    }
    // Example: if plant_identification_user_name is missing, date, image, unrecognizedText and
    // userAvatar are found first. The block then exits with that id, and the message gives its
    // resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
