/*
 * Binds the five TextViews of the activity_plant_card_end layout to final fields. inflate inflates
 * the layout without attaching it during inflation, optionally adds it to a parent, and then calls
 * bind. bind looks up each id in order and throws on the first absent one, so a returned instance
 * has all five fields set.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView cotinueCreate;

  @NonNull
  public final TextView fanKui;

  @NonNull
  public final TextView savePhoto;

  @NonNull
  public final TextView savePhotoNum;

  private ActivityPlantCardEndBinding(@NonNull LinearLayout rootView, @NonNull TextView callPhone,
      @NonNull TextView cotinueCreate, @NonNull TextView fanKui, @NonNull TextView savePhoto,
      @NonNull TextView savePhotoNum) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.cotinueCreate = cotinueCreate;
    this.fanKui = fanKui;
    this.savePhoto = savePhoto;
    this.savePhotoNum = savePhotoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, which is what bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_plant_card_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which missing view is reported: if both fan_kui and save_photo
    // were absent, id holds R.id.fan_kui at the break and only that name appears in the message.
    missingId: {
      id = R.id.call_phone;
      TextView callPhone = (TextView) rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cotinue_create;
      TextView cotinueCreate = (TextView) rootView.findViewById(id);
      if (cotinueCreate == null) {
        break missingId;
      }

      id = R.id.fan_kui;
      TextView fanKui = (TextView) rootView.findViewById(id);
      if (fanKui == null) {
        break missingId;
      }

      id = R.id.save_photo;
      TextView savePhoto = (TextView) rootView.findViewById(id);
      if (savePhoto == null) {
        break missingId;
      }

      id = R.id.save_photo_num;
      TextView savePhotoNum = (TextView) rootView.findViewById(id);
      if (savePhotoNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivityPlantCardEndBinding((LinearLayout) rootView, callPhone, cotinueCreate,
          fanKui, savePhoto, savePhotoNum);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
