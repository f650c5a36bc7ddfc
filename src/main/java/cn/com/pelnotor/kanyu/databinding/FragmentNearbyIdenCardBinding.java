/*
 * Gives typed access to the views of the fragment_nearby_iden_card layout, whose root must be a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * fifteen views by id in a fixed order, stops at the first one that is absent with a
 * NullPointerException naming it, and otherwise hands all of them to the private constructor. Two
 * fields use the app's own CircleImageView and PlantIdentificationView widgets, so the layout must
 * hold views of those classes, or their subclasses, under the matching ids.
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

public final class FragmentNearbyIdenCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconMultiCoin;

  @NonNull
  public final ImageView iconMultiIdentification;

  @NonNull
  public final AppCompatImageView identificationRecommend;

  @NonNull
  public final AppCompatImageView identificationTop;

  @NonNull
  public final CardView itemIdentificationLayout;

  @NonNull
  public final LinearLayout llCommentCount;

  @NonNull
  public final LinearLayout llIdentificationRoot;

  /**
   * The id nearby_plants_card_close is also looked up by FragmentNearbyPlantsCardBinding. Because
   * findViewById searches only under the root it is called on, each binding finds the view in its
   * own layout.
   */
  @NonNull
  public final ImageView nearbyPlantsCardClose;

  @NonNull
  public final TextView plantIdentificationDate;

  @NonNull
  public final ImageView plantIdentificationIv;

  @NonNull
  public final CircleImageView plantIdentificationUserAvatar;

  @NonNull
  public final TextView plantIdentificationUserName;

  @NonNull
  public final PlantIdentificationView plantIdentificationView;

  @NonNull
  public final ImageView plantIdentificationComment;

  @NonNull
  public final TextView questionSeeCount;

  private FragmentNearbyIdenCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconMultiCoin, @NonNull ImageView iconMultiIdentification,
      @NonNull AppCompatImageView identificationRecommend,
      @NonNull AppCompatImageView identificationTop, @NonNull CardView itemIdentificationLayout,
      @NonNull LinearLayout llCommentCount, @NonNull LinearLayout llIdentificationRoot,
      @NonNull ImageView nearbyPlantsCardClose, @NonNull TextView plantIdentificationDate,
      @NonNull ImageView plantIdentificationIv,
      @NonNull CircleImageView plantIdentificationUserAvatar,
      @NonNull TextView plantIdentificationUserName,
      @NonNull PlantIdentificationView plantIdentificationView,
      @NonNull ImageView plantIdentificationComment, @NonNull TextView questionSeeCount) {
    this.rootView = rootView;
    this.iconMultiCoin = iconMultiCoin;
    this.iconMultiIdentification = iconMultiIdentification;
    this.identificationRecommend = identificationRecommend;
    this.identificationTop = identificationTop;
    this.itemIdentificationLayout = itemIdentificationLayout;
    this.llCommentCount = llCommentCount;
    this.llIdentificationRoot = llIdentificationRoot;
    this.nearbyPlantsCardClose = nearbyPlantsCardClose;
    this.plantIdentificationDate = plantIdentificationDate;
    this.plantIdentificationIv = plantIdentificationIv;
    this.plantIdentificationUserAvatar = plantIdentificationUserAvatar;
    this.plantIdentificationUserName = plantIdentificationUserName;
    this.plantIdentificationView = plantIdentificationView;
    this.plantIdentificationComment = plantIdentificationComment;
    this.questionSeeCount = questionSeeCount;
  }

  /**
   * Returns the LinearLayout passed to bind, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearbyIdenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its LayoutParams but added afterwards, so root stays
   * the layout's own top view for bind. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentNearbyIdenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nearby_iden_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, and the first null jumps past the constructor to the error
   * path. For example, if only plant_identification_user_name is missing, the eleven checks before
   * it pass, the twelfth breaks out, and the message names that id.
   */
  @NonNull
  public static FragmentNearbyIdenCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_multi_coin;
      AppCompatImageView iconMultiCoin = rootView.findViewById(id);
      if (iconMultiCoin == null) {
        break missingId;
      }

      id = R.id.icon_multi_identification;
      ImageView iconMultiIdentification = rootView.findViewById(id);
      if (iconMultiIdentification == null) {
        break missingId;
      }

      id = R.id.identification_recommend;
      AppCompatImageView identificationRecommend = rootView.findViewById(id);
      if (identificationRecommend == null) {
        break missingId;
      }

      id = R.id.identification_top;
      AppCompatImageView identificationTop = rootView.findViewById(id);
      if (identificationTop == null) {
        break missingId;
      }

      id = R.id.item_identification_layout;
      CardView itemIdentificationLayout = rootView.findViewById(id);
      if (itemIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment_count;
      LinearLayout llCommentCount = rootView.findViewById(id);
      if (llCommentCount == null) {
        break missingId;
      }

      id = R.id.ll_identification_root;
      LinearLayout llIdentificationRoot = rootView.findViewById(id);
      if (llIdentificationRoot == null) {
        break missingId;
      }

      id = R.id.nearby_plants_card_close;
      ImageView nearbyPlantsCardClose = rootView.findViewById(id);
      if (nearbyPlantsCardClose == null) {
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
      // The assignment casts the found view to CircleImageView, so a plain ImageView under this id
      // throws ClassCastException here instead of producing the missing-view error.
      CircleImageView plantIdentificationUserAvatar = rootView.findViewById(id);
      if (plantIdentificationUserAvatar == null) {
        break missingId;
      }

      id = R.id.plant_identification_user_name;
      TextView plantIdentificationUserName = rootView.findViewById(id);
      if (plantIdentificationUserName == null) {
        break missingId;
      }

      id = R.id.plant_identification_view;
      // Same rule for the custom PlantIdentificationView: the id must hold that class or a
      // subclass for the cast at this assignment to succeed.
      PlantIdentificationView plantIdentificationView = rootView.findViewById(id);
      if (plantIdentificationView == null) {
        break missingId;
      }

      id = R.id.plant_idnetification_comment;
      ImageView plantIdentificationComment = rootView.findViewById(id);
      if (plantIdentificationComment == null) {
        break missingId;
      }

      id = R.id.tv_question_see_count;
      TextView questionSeeCount = rootView.findViewById(id);
      if (questionSeeCount == null) {
        break missingId;
      }

      // All fifteen views were found. The cast requires the layout's root to be a LinearLayout,
      // and any other root type throws ClassCastException here.
      return new FragmentNearbyIdenCardBinding((LinearLayout) rootView, iconMultiCoin,
          iconMultiIdentification, identificationRecommend, identificationTop,
          itemIdentificationLayout, llCommentCount, llIdentificationRoot, nearbyPlantsCardClose,
          plantIdentificationDate, plantIdentificationIv, plantIdentificationUserAvatar,
          plantIdentificationUserName, plantIdentificationView, plantIdentificationComment,
          questionSeeCount);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
