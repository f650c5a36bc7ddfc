/*
 * Wires the views of the question_detail_question layout into one object of typed, final fields,
 * so callers reach each view without their own lookups. Either inflate builds the layout and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind looks up
 * every id in a fixed order. It either returns a fully populated instance or throws, naming the
 * first id it could not find. The link_post_layout child is held as a nested LinkPostLayoutBinding
 * rather than a raw view, and once built, an instance keeps the same view objects for its whole
 * life.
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
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.PendingLabelView;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView2;

import emoji.widget.EmojiTextView;

public final class QuestionDetailQuestionBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout, so this is the very object passed to bind
   * or created by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView diaryCoinIv;

  @NonNull
  public final LinearLayout diaryCoinLayout;

  @NonNull
  public final TextView diaryCoinTv;

  @NonNull
  public final AppCompatImageView exclusiveIcon;

  @NonNull
  public final LinearLayout exclusiveLayout;

  @NonNull
  public final TextView exclusiveState;

  @NonNull
  public final TextView exclusiveTitle;

  @NonNull
  public final TextView exclusiveUserName;

  @NonNull
  public final ImageView ivQuestionVote;

  @NonNull
  public final LikeButton likeButton;

  /**
   * Holds a binding object for the link_post_layout child, not the child view itself; reach that
   * view and its own children through this nested binding.
   */
  @NonNull
  public final LinkPostLayoutBinding linkPostLayout;

  @NonNull
  public final LinearLayout llCommentCountContainer;

  @NonNull
  public final LinearLayout llSeeCountContainer;

  @NonNull
  public final LinearLayout llVoteCountContainer;

  @NonNull
  public final TextView originalTv;
  @NonNull
  public final PendingLabelView pendingLabelview;

  @NonNull
  public final PhotosWidget pwQuestionDetail;

  @NonNull
  public final LinearLayout questionAddIdentifyLayout;

  @NonNull
  public final LinearLayout questionAddLayout;

  @NonNull
  public final ImageView questionCommentImage;

  @NonNull
  public final LinkTouchTextView questionDetailContentEtv;

  @NonNull
  public final TextView questionDetailDateTv;

  @NonNull
  public final TextView questionDetailHostLevel;

  @NonNull
  public final AppCompatImageView questionDetailHostMedal;

  @NonNull
  public final EmojiTextView questionDetailHostNameTv;

  @NonNull
  public final CircleImageView questionDetailHostPhotoCiv;

  @NonNull
  public final TextView questionDetailLocationTv;

  @NonNull
  public final LinearLayout questionDetailQuestionTopLl;

  @NonNull
  public final LinearLayout questionDetailTeamLayout;

  @NonNull
  public final AppCompatImageView questionDetailTeamLogo;

  @NonNull
  public final TextView questionDetailTeamName;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardPrice;

  @NonNull
  public final TextView rewardState;

  @NonNull
  public final TextView rewardTitle;

  /**
   * Typed as PlantIdentificationView2 and found under the id singleLineRelativeLayout; the field
   * name follows that id, not the view class.
   */
  @NonNull
  public final PlantIdentificationView2 singleLineRelativeLayout;

  @NonNull
  public final TextView tvDiaryType;

  @NonNull
  public final TextView tvQuestionCommentCount;

  @NonNull
  public final TextView tvQuestionSeeCount;

  @NonNull
  public final TextView tvQuestionVoteCount;

  @NonNull
  public final VotePoraitList vplVoteIdentify;

  /**
   * Takes every view positionally, in alphabetical order of field name. Many parameters share a
   * type such as TextView or LinearLayout, so swapping two of them in the call from bind still
   * compiles but wires the wrong view to a field.
   */
  private QuestionDetailQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView diaryCoinIv, @NonNull LinearLayout diaryCoinLayout,
      @NonNull TextView diaryCoinTv, @NonNull AppCompatImageView exclusiveIcon,
      @NonNull LinearLayout exclusiveLayout, @NonNull TextView exclusiveState,
      @NonNull TextView exclusiveTitle, @NonNull TextView exclusiveUserName,
      @NonNull ImageView ivQuestionVote, @NonNull LikeButton likeButton,
      @NonNull LinkPostLayoutBinding linkPostLayout,
      @NonNull LinearLayout llCommentCountContainer, @NonNull LinearLayout llSeeCountContainer,
      @NonNull LinearLayout llVoteCountContainer, @NonNull TextView originalTv,
      @NonNull PendingLabelView pendingLabelview, @NonNull PhotosWidget pwQuestionDetail,
      @NonNull LinearLayout questionAddIdentifyLayout, @NonNull LinearLayout questionAddLayout,
      @NonNull ImageView questionCommentImage, @NonNull LinkTouchTextView questionDetailContentEtv,
      @NonNull TextView questionDetailDateTv, @NonNull TextView questionDetailHostLevel,
      @NonNull AppCompatImageView questionDetailHostMedal,
      @NonNull EmojiTextView questionDetailHostNameTv,
      @NonNull CircleImageView questionDetailHostPhotoCiv,
      @NonNull TextView questionDetailLocationTv,
      @NonNull LinearLayout questionDetailQuestionTopLl,
      @NonNull LinearLayout questionDetailTeamLayout,
      @NonNull AppCompatImageView questionDetailTeamLogo, @NonNull TextView questionDetailTeamName,
      @NonNull AppCompatImageView rewardIcon, @NonNull LinearLayout rewardLayout,
      @NonNull TextView rewardPrice, @NonNull TextView rewardState, @NonNull TextView rewardTitle,
      @NonNull PlantIdentificationView2 singleLineRelativeLayout, @NonNull TextView tvDiaryType,
      @NonNull TextView tvQuestionCommentCount, @NonNull TextView tvQuestionSeeCount,
      @NonNull TextView tvQuestionVoteCount, @NonNull VotePoraitList vplVoteIdentify) {
    // Each field is final and set once here, so a binding keeps pointing at the views it was built
    // with even if the view tree is changed later.
    this.rootView = rootView;
    this.diaryCoinIv = diaryCoinIv;
    this.diaryCoinLayout = diaryCoinLayout;
    this.diaryCoinTv = diaryCoinTv;
    this.exclusiveIcon = exclusiveIcon;
    this.exclusiveLayout = exclusiveLayout;
    this.exclusiveState = exclusiveState;
    this.exclusiveTitle = exclusiveTitle;
    this.exclusiveUserName = exclusiveUserName;
    this.ivQuestionVote = ivQuestionVote;
    this.likeButton = likeButton;
    this.linkPostLayout = linkPostLayout;
    this.llCommentCountContainer = llCommentCountContainer;
    this.llSeeCountContainer = llSeeCountContainer;
    this.llVoteCountContainer = llVoteCountContainer;
    this.originalTv = originalTv;
    this.pendingLabelview = pendingLabelview;
    this.pwQuestionDetail = pwQuestionDetail;
    this.questionAddIdentifyLayout = questionAddIdentifyLayout;
    this.questionAddLayout = questionAddLayout;
    this.questionCommentImage = questionCommentImage;
    this.questionDetailContentEtv = questionDetailContentEtv;
    this.questionDetailDateTv = questionDetailDateTv;
    this.questionDetailHostLevel = questionDetailHostLevel;
    this.questionDetailHostMedal = questionDetailHostMedal;
    this.questionDetailHostNameTv = questionDetailHostNameTv;
    this.questionDetailHostPhotoCiv = questionDetailHostPhotoCiv;
    this.questionDetailLocationTv = questionDetailLocationTv;
    this.questionDetailQuestionTopLl = questionDetailQuestionTopLl;
    this.questionDetailTeamLayout = questionDetailTeamLayout;
    this.questionDetailTeamLogo = questionDetailTeamLogo;
    this.questionDetailTeamName = questionDetailTeamName;
    this.rewardIcon = rewardIcon;
    this.rewardLayout = rewardLayout;
    this.rewardPrice = rewardPrice;
    this.rewardState = rewardState;
    this.rewardTitle = rewardTitle;
    this.singleLineRelativeLayout = singleLineRelativeLayout;
    this.tvDiaryType = tvDiaryType;
    this.tvQuestionCommentCount = tvQuestionCommentCount;
    this.tvQuestionSeeCount = tvQuestionSeeCount;
    this.tvQuestionVoteCount = tvQuestionVoteCount;
    this.vplVoteIdentify = vplVoteIdentify;
  }

  /**
   * Returns the view that bind received, so adding the binding's content to a parent uses the same
   * object the layout was inflated into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into layout
   * params, and the parent's defaults apply when the view is added later.
   */
  @NonNull
  public static QuestionDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly, and a null parent throws NullPointerException.
   */
  @NonNull
  public static QuestionDetailQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params of the parent's type for the root, but
    // always with attach set to false, so the call returns the inflated root rather than parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.question_detail_question, parent, false);
    // Adds the root as the parent's last child after inflation and before bind runs; if bind then
    // throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, inflated here or elsewhere, as long as every id below resolves
   * somewhere in it, since findViewById checks the view itself and all of its descendants. The
   * root must also be a LinearLayout, or the cast at the end throws ClassCastException, but that
   * happens only after all lookups have passed.
   */
  @NonNull
  public static QuestionDetailQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check jump straight past the return to the error code
    // after the block; the only other way out of the block is that return.
    missingId: {
      // Each step writes id before calling findViewById, so at a break the variable names exactly
      // the view that failed. Checks run in this order, so when several views are missing the
      // error reports the earliest one: with both diary_coin_tv and reward_price absent, the
      // message names diary_coin_tv.
      id = R.id.diary_coin_iv;
      AppCompatImageView diaryCoinIv = rootView.findViewById(id);
      if (diaryCoinIv == null) {
        break missingId;
      }

      id = R.id.diary_coin_layout;
      LinearLayout diaryCoinLayout = rootView.findViewById(id);
      if (diaryCoinLayout == null) {
        break missingId;
      }

      id = R.id.diary_coin_tv;
      TextView diaryCoinTv = rootView.findViewById(id);
      if (diaryCoinTv == null) {
        break missingId;
      }

      id = R.id.exclusive_icon;
      AppCompatImageView exclusiveIcon = rootView.findViewById(id);
      if (exclusiveIcon == null) {
        break missingId;
      }

      id = R.id.exclusive_layout;
      LinearLayout exclusiveLayout = rootView.findViewById(id);
      if (exclusiveLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_state;
      TextView exclusiveState = rootView.findViewById(id);
      if (exclusiveState == null) {
        break missingId;
      }

      id = R.id.exclusive_title;
      TextView exclusiveTitle = rootView.findViewById(id);
      if (exclusiveTitle == null) {
        break missingId;
      }

      id = R.id.exclusive_user_name;
      TextView exclusiveUserName = rootView.findViewById(id);
      if (exclusiveUserName == null) {
        break missingId;
      }

      id = R.id.iv_question_vote;
      ImageView ivQuestionVote = rootView.findViewById(id);
      if (ivQuestionVote == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.link_post_layout;
      // Fetched as a plain View because it is the root of an included layout; only its presence is
      // checked here before it is wrapped.
      View linkPostLayout = rootView.findViewById(id);
      if (linkPostLayout == null) {
        break missingId;
      }
      // Wraps the found view by calling LinkPostLayoutBinding.bind before the remaining lookups
      // run; the constructor receives this nested binding, not the view.
      LinkPostLayoutBinding binding_linkPostLayout = LinkPostLayoutBinding.bind(linkPostLayout);

      id = R.id.ll_comment_count_container;
      LinearLayout llCommentCountContainer = rootView.findViewById(id);
      if (llCommentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_see_count_container;
      LinearLayout llSeeCountContainer = rootView.findViewById(id);
      if (llSeeCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout llVoteCountContainer = rootView.findViewById(id);
      if (llVoteCountContainer == null) {
        break missingId;
      }

      id = R.id.original_tv;
      TextView originalTv = rootView.findViewById(id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.pending_labelview;
      PendingLabelView pendingLabelview = rootView.findViewById(id);
      if (pendingLabelview == null) {
        break missingId;
      }

      id = R.id.pw_question_detail;
      PhotosWidget pwQuestionDetail = rootView.findViewById(id);
      if (pwQuestionDetail == null) {
        break missingId;
      }

      id = R.id.question_add_identify_layout;
      LinearLayout questionAddIdentifyLayout = rootView.findViewById(id);
      if (questionAddIdentifyLayout == null) {
        break missingId;
      }

      id = R.id.question_add_layout;
      LinearLayout questionAddLayout = rootView.findViewById(id);
      if (questionAddLayout == null) {
        break missingId;
      }

      id = R.id.question_commentImage;
      ImageView questionCommentImage = rootView.findViewById(id);
      if (questionCommentImage == null) {
        break missingId;
      }

      id = R.id.question_detail_content_etv;
      LinkTouchTextView questionDetailContentEtv = rootView.findViewById(id);
      if (questionDetailContentEtv == null) {
        break missingId;
      }

      id = R.id.question_detail_date_tv;
      TextView questionDetailDateTv = rootView.findViewById(id);
      if (questionDetailDateTv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_level;
      TextView questionDetailHostLevel = rootView.findViewById(id);
      if (questionDetailHostLevel == null) {
        break missingId;
      }

      id = R.id.question_detail_host_medal;
      AppCompatImageView questionDetailHostMedal = rootView.findViewById(id);
      if (questionDetailHostMedal == null) {
        break missingId;
      }

      id = R.id.question_detail_host_name_tv;
      EmojiTextView questionDetailHostNameTv = rootView.findViewById(id);
      if (questionDetailHostNameTv == null) {
        break missingId;
      }

      id = R.id.question_detail_host_photo_civ;
      CircleImageView questionDetailHostPhotoCiv = rootView.findViewById(id);
      if (questionDetailHostPhotoCiv == null) {
        break missingId;
      }

      id = R.id.question_detail_location_tv;
      TextView questionDetailLocationTv = rootView.findViewById(id);
      if (questionDetailLocationTv == null) {
        break missingId;
      }

      id = R.id.question_detail_question_top_ll;
      LinearLayout questionDetailQuestionTopLl = rootView.findViewById(id);
      if (questionDetailQuestionTopLl == null) {
        break missingId;
      }

      id = R.id.question_detail_team_layout;
      LinearLayout questionDetailTeamLayout = rootView.findViewById(id);
      if (questionDetailTeamLayout == null) {
        break missingId;
      }

      id = R.id.question_detail_team_logo;
      AppCompatImageView questionDetailTeamLogo = rootView.findViewById(id);
      if (questionDetailTeamLogo == null) {
        break missingId;
      }

      id = R.id.question_detail_team_name;
      TextView questionDetailTeamName = rootView.findViewById(id);
      if (questionDetailTeamName == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      LinearLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.reward_price;
      TextView rewardPrice = rootView.findViewById(id);
      if (rewardPrice == null) {
        break missingId;
      }

      id = R.id.reward_state;
      TextView rewardState = rootView.findViewById(id);
      if (rewardState == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.singleLineRelativeLayout;
      PlantIdentificationView2 singleLineRelativeLayout = rootView.findViewById(id);
      if (singleLineRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_diary_type;
      TextView tvDiaryType = rootView.findViewById(id);
      if (tvDiaryType == null) {
        break missingId;
      }

      id = R.id.tv_question_comment_count;
      TextView tvQuestionCommentCount = rootView.findViewById(id);
      if (tvQuestionCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_question_see_count;
      TextView tvQuestionSeeCount = rootView.findViewById(id);
      if (tvQuestionSeeCount == null) {
        break missingId;
      }

      id = R.id.tv_question_vote_count;
      TextView tvQuestionVoteCount = rootView.findViewById(id);
      if (tvQuestionVoteCount == null) {
        break missingId;
      }

      // The last required view; reaching the return below means every lookup in the block found
      // its view.
      id = R.id.vpl_vote_identify;
      VotePoraitList vplVoteIdentify = rootView.findViewById(id);
      if (vplVoteIdentify == null) {
        break missingId;
      }

      // Only reached when no break fired, so every argument is non-null; the cast of rootView
      // happens here, after all lookups.
      return new QuestionDetailQuestionBinding((LinearLayout) rootView, diaryCoinIv, diaryCoinLayout,
          diaryCoinTv, exclusiveIcon, exclusiveLayout, exclusiveState, exclusiveTitle,
          exclusiveUserName, ivQuestionVote, likeButton, binding_linkPostLayout,
          llCommentCountContainer, llSeeCountContainer, llVoteCountContainer, originalTv,
          pendingLabelview, pwQuestionDetail, questionAddIdentifyLayout, questionAddLayout,
          questionCommentImage, questionDetailContentEtv, questionDetailDateTv,
          questionDetailHostLevel, questionDetailHostMedal, questionDetailHostNameTv,
          questionDetailHostPhotoCiv, questionDetailLocationTv, questionDetailQuestionTopLl,
          questionDetailTeamLayout, questionDetailTeamLogo, questionDetailTeamName, rewardIcon,
          rewardLayout, rewardPrice, rewardState, rewardTitle, singleLineRelativeLayout,
          tvDiaryType, tvQuestionCommentCount, tvQuestionSeeCount, tvQuestionVoteCount,
          vplVoteIdentify);
    }
    // Reached only through a break, so id holds the failing resource id. getResourceName turns it
    // into a readable name of the form package:id/entry, for example ending in id/reward_layout
    // when that view is absent. The local variable reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either an instance with every field filled
    // or this exception carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
