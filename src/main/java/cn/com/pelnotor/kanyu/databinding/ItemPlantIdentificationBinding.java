/*
 * Binds a plant identification feed card whose root is a CardView. The card holds a photo, a date,
 * the poster's avatar and name, a PlantIdentificationView, comment and view-count widgets, and six
 * icon views. The inflate overloads build the card and pass it to bind. bind looks up fifteen
 * required children in a fixed order and builds the binding only when all of them exist; otherwise
 * it throws, naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

public final class ItemPlantIdentificationBinding implements ViewBinding {
  /**
   * The card itself, private and reachable only through getRoot, which returns it typed as
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView exclusiveIcon;

  @NonNull
  public final AppCompatImageView multiCoinIcon;

  /**
   * Typed as a plain ImageView while most icons are AppCompatImageView. findViewById is generic,
   * so the cast happens at assignment in bind, and a layout view that does not fit the declared
   * type throws a ClassCastException there.
   */
  @NonNull
  public final ImageView multiIdentificationIcon;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatImageView recommendIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final LinearLayout commentCount;

  @NonNull
  public final LinearLayout identificationRoot;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * A custom view from the app's widget package. bind requires it like any other child, so a
   * layout without it cannot be bound at all.
   */
  @NonNull
  public final PlantIdentificationView identificationView;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView seeCount;

  /**
   * Private and called only from bind, so every argument has already been checked for null by the
   * time it runs.
   */
  private ItemPlantIdentificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView exclusiveIcon, @NonNull AppCompatImageView multiCoinIcon,
      @NonNull ImageView multiIdentificationIcon, @NonNull AppCompatImageView rewardIcon,
      @NonNull AppCompatImageView recommendIcon, @NonNull AppCompatImageView topIcon,
      @NonNull LinearLayout commentCount, @NonNull LinearLayout identificationRoot,
      @NonNull TextView date, @NonNull ImageView image, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName, @NonNull PlantIdentificationView identificationView,
      @NonNull ImageView comment, @NonNull TextView seeCount) {
    this.rootView = rootView;
    this.exclusiveIcon = exclusiveIcon;
    this.multiCoinIcon = multiCoinIcon;
    this.multiIdentificationIcon = multiIdentificationIcon;
    this.rewardIcon = rewardIcon;
    this.recommendIcon = recommendIcon;
    this.topIcon = topIcon;
    this.commentCount = commentCount;
    this.identificationRoot = identificationRoot;
    this.date = date;
    this.image = image;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.identificationView = identificationView;
    this.comment = comment;
    this.seeCount = seeCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card. With no parent, the inflater has no container from which to create
    // the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so any attaching goes through the addView below. attachToParent
    // set to true with a null parent therefore throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_plant_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups sets id before it searches the card's subtree. A null result
    // breaks out with id naming that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.icon_exclusive;
      AppCompatImageView exclusiveIcon = rootView.findViewById(id);
      if (exclusiveIcon == null) {
        break missingId;
      }

      id = R.id.icon_multi_coin;
      AppCompatImageView multiCoinIcon = rootView.findViewById(id);
      if (multiCoinIcon == null) {
        break missingId;
      }

      id = R.id.icon_multi_identification;
      ImageView multiIdentificationIcon = rootView.findViewById(id);
      if (multiIdentificationIcon == null) {
        break missingId;
      }

      id = R.id.icon_reward;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      // Example: if identification_recommend were absent, the four icons before it would be found
      // and recommendIcon would be null. The exception would then name identification_recommend,
      // and the remaining ten lookups would never run.
      id = R.id.identification_recommend;
      AppCompatImageView recommendIcon = rootView.findViewById(id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.identification_top;
      AppCompatImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment_count;
      LinearLayout commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.ll_identification_root;
      LinearLayout identificationRoot = rootView.findViewById(id);
      if (identificationRoot == null) {
        break missingId;
      }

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

      id = R.id.plant_idnetification_comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_question_see_count;
      TextView seeCount = rootView.findViewById(id);
      if (seeCount == null) {
        break missingId;
      }

      // The cast to CardView happens only after all children are found, so a root of another type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ItemPlantIdentificationBinding((CardView) rootView, exclusiveIcon, multiCoinIcon,
          multiIdentificationIcon, rewardIcon, recommendIcon, topIcon, commentCount,
          identificationRoot, date, image, userAvatar, userName, identificationView, comment,
          seeCount);
    }
    // getResourceName converts the int id into a package-qualified name ending in a form such as
    // id/tv_question_see_count, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
