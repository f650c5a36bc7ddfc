/*
 * Holds the views of the item_ad_plant_identification layout. Its root is a CardView containing a
 * LinearLayout, an image, a circular avatar, name and date text views, and a tag text view.
 * inflate produces the layout detached, adds it to the parent only when asked, and passes the root
 * to bind. bind looks up all six ids in turn and returns the binding only if every one resolves;
 * otherwise it throws with the name of the first missing id.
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

public final class ItemAdPlantIdentificationBinding implements ViewBinding {
  /**
   * The CardView root itself, typed narrowly so callers of getRoot need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Taken from ll_identification_root; it is a child found under the CardView, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout identificationRoot;

  @NonNull
  public final TextView plantIdentificationDate;

  @NonNull
  public final ImageView plantIdentificationIv;

  /**
   * Typed as the app's CircleImageView, so a view of another class under
   * plant_identification_user_avatar fails the assignment in bind.
   */
  @NonNull
  public final CircleImageView plantIdentificationUserAvatar;

  @NonNull
  public final TextView plantIdentificationUserName;

  @NonNull
  public final TextView tvAdTag;

  private ItemAdPlantIdentificationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout identificationRoot, @NonNull TextView plantIdentificationDate,
      @NonNull ImageView plantIdentificationIv,
      @NonNull CircleImageView plantIdentificationUserAvatar,
      @NonNull TextView plantIdentificationUserName, @NonNull TextView tvAdTag) {
    this.rootView = rootView;
    this.identificationRoot = identificationRoot;
    this.plantIdentificationDate = plantIdentificationDate;
    this.plantIdentificationIv = plantIdentificationIv;
    this.plantIdentificationUserAvatar = plantIdentificationUserAvatar;
    this.plantIdentificationUserName = plantIdentificationUserName;
    this.tvAdTag = tvAdTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdPlantIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdPlantIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_plant_identification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is the target of
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdPlantIdentificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.ll_identification_root;
      LinearLayout identificationRoot = rootView.findViewById(id);
      if (identificationRoot == null) {
        break missingId;
      }

      id = R.id.plant_identification_date;
      TextView plantIdentificationDate = rootView.findViewById(id);
      if (plantIdentificationDate == null) {
        break missingId;
      }

      id = R.id.plant_identification_iv;
      ImageView plantIdentificationIv = rootView.findViewById(id);
      if (plantIdentificationIv == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_avatar;
      CircleImageView plantIdentificationUserAvatar = rootView.findViewById(id);
      if (plantIdentificationUserAvatar == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_name;
      TextView plantIdentificationUserName = rootView.findViewById(id);
      if (plantIdentificationUserName == null) {
        break missingId;
      }

      // tv_ad_tag is checked last, so it is reported only when the five earlier ids were all
      // found.
      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if bind is handed a tree whose root is
      // another view type.
      return new ItemAdPlantIdentificationBinding((CardView) rootView, identificationRoot,
          plantIdentificationDate, plantIdentificationIv, plantIdentificationUserAvatar,
          plantIdentificationUserName, tvAdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
