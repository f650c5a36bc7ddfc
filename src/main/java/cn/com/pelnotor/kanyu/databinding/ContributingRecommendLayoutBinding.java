/*
 * Binds the contributing_recommend_layout layout to twenty-six typed fields under a LinearLayout
 * root. The fields mix platform widgets with CircleImageView, LikeButton, PhotosWidgetWiki and
 * VotePoraitList from the app's widget package and EmojiTextView from emoji.widget. inflate builds
 * the tree. bind then resolves every child by ID in alphabetical ID order and calls the private
 * constructor. A missing child stops binding with a NullPointerException naming that ID, so an
 * instance either has every field set or is never created. The fields are public and final, so
 * callers read widgets directly, without casting or repeating lookups.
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
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.PhotosWidgetWiki;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

import emoji.widget.EmojiTextView;

public final class ContributingRecommendLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is typed as LinearLayout because bind casts the root to that
   * type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baikeTopTag;

  @NonNull
  public final LinearLayout commentCountContainer;

  /**
   * Bound from contributing_at_layout. The separate ID tv_contributing_at is bound to
   * contributingAtText, so the layout must contain both.
   */
  @NonNull
  public final LinearLayout contributingAtLayout;

  @NonNull
  public final TextView contributingAtText;

  @NonNull
  public final TextView contributingDate;

  @NonNull
  public final TextView contributingName;

  @NonNull
  public final LinearLayout contributingPlantContainer;

  @NonNull
  public final TextView hostLevel;

  @NonNull
  public final AppCompatImageView hostMedal;

  /**
   * Declared as EmojiTextView, so the view at contributing_host_name_tv must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView hostName;

  @NonNull
  public final CircleImageView hostPhoto;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView location;

  @NonNull
  public final PhotosWidgetWiki photosWidget;

  @NonNull
  public final TextView plantName;

  @NonNull
  public final TextView questionCommentCount;

  @NonNull
  public final ImageView questionCommentImage;

  @NonNull
  public final TextView questionSeeCount;

  @NonNull
  public final TextView questionVoteCount;

  @NonNull
  public final ImageView questionVoteIcon;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView trainingNum;

  @NonNull
  public final TextView trainingResults;

  @NonNull
  public final LinearLayout voteCountContainer;

  /**
   * Typed as VotePoraitList. As with the other app widget fields, bind only succeeds if the view
   * at vpl_vote_identify is of that class.
   */
  @NonNull
  public final VotePoraitList voteIdentifyList;

  /**
   * Parameters follow bind's lookup order, not the field order above. Thirteen of them are plain
   * TextViews, so swapping two compiles but stores the wrong widget in a field; keep this list and
   * the call in bind aligned.
   */
  private ContributingRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baikeTopTag, @NonNull LinearLayout contributingAtLayout,
      @NonNull TextView contributingDate, @NonNull TextView hostLevel,
      @NonNull AppCompatImageView hostMedal, @NonNull EmojiTextView hostName,
      @NonNull CircleImageView hostPhoto, @NonNull TextView location,
      @NonNull TextView contributingName, @NonNull TextView plantName,
      @NonNull ImageView questionVoteIcon, @NonNull LikeButton likeButton,
      @NonNull LinearLayout commentCountContainer, @NonNull LinearLayout contributingPlantContainer,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull PhotosWidgetWiki photosWidget, @NonNull ImageView questionCommentImage,
      @NonNull TextView contributingAtText, @NonNull TextView questionCommentCount,
      @NonNull TextView questionSeeCount, @NonNull TextView questionVoteCount,
      @NonNull TextView serialNumber, @NonNull TextView trainingNum,
      @NonNull TextView trainingResults, @NonNull VotePoraitList voteIdentifyList) {
    this.rootView = rootView;
    this.baikeTopTag = baikeTopTag;
    this.commentCountContainer = commentCountContainer;
    this.contributingAtLayout = contributingAtLayout;
    this.contributingAtText = contributingAtText;
    this.contributingDate = contributingDate;
    this.contributingName = contributingName;
    this.contributingPlantContainer = contributingPlantContainer;
    this.hostLevel = hostLevel;
    this.hostMedal = hostMedal;
    this.hostName = hostName;
    this.hostPhoto = hostPhoto;
    this.likeButton = likeButton;
    this.location = location;
    this.photosWidget = photosWidget;
    this.plantName = plantName;
    this.questionCommentCount = questionCommentCount;
    this.questionCommentImage = questionCommentImage;
    this.questionSeeCount = questionSeeCount;
    this.questionVoteCount = questionVoteCount;
    this.questionVoteIcon = questionVoteIcon;
    this.seeCountContainer = seeCountContainer;
    this.serialNumber = serialNumber;
    this.trainingNum = trainingNum;
    this.trainingResults = trainingResults;
    this.voteCountContainer = voteCountContainer;
    this.voteIdentifyList = voteIdentifyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. The root has no container layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static ContributingRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributingRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below by addView. Calling
    // with attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.contributing_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If binding throws while attachToParent was true, the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContributingRecommendLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break leaves this block with id set to the failed lookup's ID. Only a full pass through
    // all twenty-six lookups reaches the return at the end of the block.
    missingId: {
      id = R.id.baike_top_tag;
      TextView baikeTopTag = rootView.findViewById(id);
      if (baikeTopTag == null) {
        break missingId;
      }

      id = R.id.contributing_at_layout;
      LinearLayout contributingAtLayout = rootView.findViewById(id);
      if (contributingAtLayout == null) {
        break missingId;
      }

      id = R.id.contributing_date_tv;
      TextView contributingDate = rootView.findViewById(id);
      if (contributingDate == null) {
        break missingId;
      }

      id = R.id.contributing_host_level;
      TextView hostLevel = rootView.findViewById(id);
      if (hostLevel == null) {
        break missingId;
      }

      id = R.id.contributing_host_medal;
      AppCompatImageView hostMedal = rootView.findViewById(id);
      if (hostMedal == null) {
        break missingId;
      }

      id = R.id.contributing_host_name_tv;
      EmojiTextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.contributing_host_photo_civ;
      CircleImageView hostPhoto = rootView.findViewById(id);
      if (hostPhoto == null) {
        break missingId;
      }

      id = R.id.contributing_location_tv;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.contributing_name_lt;
      TextView contributingName = rootView.findViewById(id);
      if (contributingName == null) {
        break missingId;
      }

      id = R.id.contributing_plant_name;
      TextView plantName = rootView.findViewById(id);
      if (plantName == null) {
        break missingId;
      }

      // From here on the IDs use prefixes such as iv_, ll_, pw_, tv_ and vpl_, but the sequence
      // stays alphabetical, so the lookups are not grouped by field type.
      id = R.id.iv_question_vote;
      ImageView questionVoteIcon = rootView.findViewById(id);
      if (questionVoteIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      // Four LinearLayout containers are looked up in a row. The matching count TextViews are
      // found later under their own tv_question IDs.
      id = R.id.ll_comment_count_container;
      LinearLayout commentCountContainer = rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_contributing_plant;
      LinearLayout contributingPlantContainer = rootView.findViewById(id);
      if (contributingPlantContainer == null) {
        break missingId;
      }

      id = R.id.ll_see_count_container;
      LinearLayout seeCountContainer = rootView.findViewById(id);
      if (seeCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.pw_contributing;
      PhotosWidgetWiki photosWidget = rootView.findViewById(id);
      if (photosWidget == null) {
        break missingId;
      }

      id = R.id.question_commentImage;
      ImageView questionCommentImage = rootView.findViewById(id);
      if (questionCommentImage == null) {
        break missingId;
      }

      id = R.id.tv_contributing_at;
      TextView contributingAtText = rootView.findViewById(id);
      if (contributingAtText == null) {
        break missingId;
      }

      id = R.id.tv_question_comment_count;
      TextView questionCommentCount = rootView.findViewById(id);
      if (questionCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_question_see_count;
      TextView questionSeeCount = rootView.findViewById(id);
      if (questionSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_question_vote_count;
      TextView questionVoteCount = rootView.findViewById(id);
      if (questionVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView serialNumber = rootView.findViewById(id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.tv_training_num;
      TextView trainingNum = rootView.findViewById(id);
      if (trainingNum == null) {
        break missingId;
      }

      id = R.id.tv_training_results;
      TextView trainingResults = rootView.findViewById(id);
      if (trainingResults == null) {
        break missingId;
      }

      id = R.id.vpl_vote_identify;
      VotePoraitList voteIdentifyList = rootView.findViewById(id);
      if (voteIdentifyList == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. Several
      // neighbouring arguments share a type, so a misplaced one still compiles.
      return new ContributingRecommendLayoutBinding((LinearLayout) rootView, baikeTopTag,
          contributingAtLayout, contributingDate, hostLevel, hostMedal, hostName, hostPhoto,
          location, contributingName, plantName, questionVoteIcon, likeButton, commentCountContainer,
          contributingPlantContainer, seeCountContainer, voteCountContainer, photosWidget,
          questionCommentImage, contributingAtText, questionCommentCount, questionSeeCount,
          questionVoteCount, serialNumber, trainingNum, trainingResults, voteIdentifyList);
    }
    // If tv_serial_number is missing, for example, the twenty-two earlier lookups have passed, id
    // equals R.id.tv_serial_number, and the thrown message ends in id/tv_serial_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
