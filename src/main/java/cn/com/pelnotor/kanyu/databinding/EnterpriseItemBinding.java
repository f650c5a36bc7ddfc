/*
 * Binds an enterprise_item layout, a CardView root containing eight required children: an image,
 * name and views texts, a LinearLayout, a date, a CircleImageView avatar, a user name and a
 * comment image. Each child is kept in a public final field. The inflate overloads create the view
 * tree and pass its root to bind, and bind can also take an existing view. bind resolves the
 * children in a fixed sequence and constructs the binding only when all eight are present.
 * Otherwise it throws with the resource name of the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

public final class EnterpriseItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView views;

  @NonNull
  public final LinearLayout identificationRoot;

  @NonNull
  public final TextView date;

  /**
   * The only custom view type here; findViewById's generic result is cast on assignment, so a view
   * of another class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView comment;

  /**
   * Private so every instance comes from bind with all nine views already resolved.
   */
  private EnterpriseItemBinding(@NonNull CardView root, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView views, @NonNull LinearLayout identificationRoot,
      @NonNull TextView date, @NonNull CircleImageView userAvatar, @NonNull TextView userName,
      @NonNull ImageView comment) {
    this.root = root;
    this.image = image;
    this.name = name;
    this.views = views;
    this.identificationRoot = identificationRoot;
    this.date = date;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.comment = comment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static EnterpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false: the parent only shapes layout params, and the explicit
    // addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.enterprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is overwritten just before each lookup, so after a break it identifies exactly the lookup
    // that returned null; e.g. a layout lacking ll_identification_root passes three lookups, stops
    // at the fourth, and the message names that id.
    missingId: {
      id = R.id.enterprise_item_iv;
      ImageView image = rootView.findViewById(R.id.enterprise_item_iv);
      if (image == null) {
        break missingId;
      }

      id = R.id.enterprise_item_name;
      TextView name = rootView.findViewById(R.id.enterprise_item_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.enterprise_item_views;
      TextView views = rootView.findViewById(R.id.enterprise_item_views);
      if (views == null) {
        break missingId;
      }

      id = R.id.ll_identification_root;
      LinearLayout identificationRoot = rootView.findViewById(R.id.ll_identification_root);
      if (identificationRoot == null) {
        break missingId;
      }

      id = R.id.plant_identification_date;
      TextView date = rootView.findViewById(R.id.plant_identification_date);
      if (date == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(R.id.plant_identification_user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_name;
      TextView userName = rootView.findViewById(R.id.plant_identification_user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.plant_idnetification_comment;
      ImageView comment = rootView.findViewById(R.id.plant_idnetification_comment);
      if (comment == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the CardView cast fails with
      // ClassCastException for any other root type.
      return new EnterpriseItemBinding((CardView) rootView, image, name, views, identificationRoot,
          date, userAvatar, userName, comment);
    }
    // getResourceName yields the package:id/name text appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
