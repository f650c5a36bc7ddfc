/*
 * Gives typed access to the personal header panel's views: the notification and gender icons, the
 * name, the photo and the signature. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the instance only if all of them exist. If one is absent, bind
 * throws with the missing id's resource name. The root RelativeLayout also serves as the info
 * container.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class PersonalHeaderPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RelativeLayout personalInfoContainer;

  @NonNull
  public final ImageView userGenderImageView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final TextView userSignature;

  private PersonalHeaderPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotification, @NonNull RelativeLayout personalInfoContainer,
      @NonNull ImageView userGenderImageView, @NonNull TextView userName,
      @NonNull CircleImageView userPhoto, @NonNull TextView userSignature) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.personalInfoContainer = personalInfoContainer;
    this.userGenderImageView = userGenderImageView;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.userSignature = userSignature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHeaderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs, while a given parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null because it is then used directly.
    View root = inflater.inflate(R.layout.personal_header_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHeaderPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if user_name is absent, both icons are found, id holds R.id.user_name, and that name is
    // reported.
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      // The root view itself serves as the info container
      RelativeLayout personalInfoContainer = (RelativeLayout) rootView;

      id = R.id.user_genderImageView;
      ImageView userGenderImageView = rootView.findViewById(id);
      if (userGenderImageView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      CircleImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_signature;
      TextView userSignature = rootView.findViewById(id);
      if (userSignature == null) {
        break missingId;
      }

      return new PersonalHeaderPanelBinding((RelativeLayout) rootView, ivNotification,
          personalInfoContainer, userGenderImageView, userName, userPhoto, userSignature);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
