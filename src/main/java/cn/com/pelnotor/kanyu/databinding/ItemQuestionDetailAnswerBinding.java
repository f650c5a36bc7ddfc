/*
 * Gives typed references to the views of the item_question_detail_answer layout, twenty-three
 * lookups in all. Both inflate overloads inflate that layout and pass its root to bind, which
 * finds each view by id in a fixed order. For comment_layout and link_post_layout, the found view
 * is handed to CommentsCommentsLayoutBinding.bind and LinkPostLayoutBinding.bind. The resulting
 * binding objects, not the views, are stored. An instance is constructed only after every lookup
 * succeeds, and the root is kept and returned as a RelativeLayout.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import emoji.widget.EmojiTextView;

public final class ItemQuestionDetailAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as a binding, not a View. Callers reach the views under comment_layout through this
   * object, which bind builds from the view with that id.
   */
  @NonNull
  public final CommentsCommentsLayoutBinding commentLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivAdopted;

  @NonNull
  public final ImageView ivQuestionAdopt;

  @NonNull
  public final LikeButton likeButton;

  /**
   * Likewise a nested binding, built in bind from the view with id link_post_layout.
   */
  @NonNull
  public final LinkPostLayoutBinding linkPostLayout;

  @NonNull
  public final LinearLayout llAdopt;

  @NonNull
  public final LinearLayout llRewardLayout;

  @NonNull
  public final LinearLayout llVoteCountContainer;

  @NonNull
  public final PhotosWidget photoswidget;

  @NonNull
  public final TextView questionDetailAnswerCategory;

  @NonNull
  public final AppCompatImageView questionDetailAnswerCategoryIcon;

  @NonNull
  public final LinkTouchTextView questionDetailAnswerContentEtv;

  @NonNull
  public final TextView questionDetailAnswerDateTv;

  @NonNull
  public final AppCompatImageView questionDetailAnswerEmotion;

  @NonNull
  public final TextView questionDetailAnswerLevel;

  @NonNull
  public final AppCompatImageView questionDetailAnswerMedal;

  @NonNull
  public final EmojiTextView questionDetailAnswerNameTv;

  @NonNull
  public final CircleImageView questionDetailAnswerPhotoCiv;

  @NonNull
  public final AppCompatImageView rewardIv;

  @NonNull
  public final TextView rewardNumber;

  @NonNull
  public final TextView tvDiaryVoteCount;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Private, so only bind creates instances. Many parameters share the TextView,
   * AppCompatImageView or LinearLayout types, so a reordered argument in the bind call would
   * compile yet wire views to the wrong fields.
   */
  private ItemQuestionDetailAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentsCommentsLayoutBinding commentLayout,
      @NonNull LinearLayout contentContainer, @NonNull ImageView ivAdopted,
      @NonNull ImageView ivQuestionAdopt, @NonNull LikeButton likeButton,
      @NonNull LinkPostLayoutBinding linkPostLayout, @NonNull LinearLayout llAdopt,
      @NonNull LinearLayout llRewardLayout, @NonNull LinearLayout llVoteCountContainer,
      @NonNull PhotosWidget photoswidget, @NonNull TextView questionDetailAnswerCategory,
      @NonNull AppCompatImageView questionDetailAnswerCategoryIcon,
      @NonNull LinkTouchTextView questionDetailAnswerContentEtv,
      @NonNull TextView questionDetailAnswerDateTv,
      @NonNull AppCompatImageView questionDetailAnswerEmotion,
      @NonNull TextView questionDetailAnswerLevel,
      @NonNull AppCompatImageView questionDetailAnswerMedal,
      @NonNull EmojiTextView questionDetailAnswerNameTv,
      @NonNull CircleImageView questionDetailAnswerPhotoCiv, @NonNull AppCompatImageView rewardIv,
      @NonNull TextView rewardNumber, @NonNull TextView tvDiaryVoteCount,
      @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.contentContainer = contentContainer;
    this.ivAdopted = ivAdopted;
    this.ivQuestionAdopt = ivQuestionAdopt;
    this.likeButton = likeButton;
    this.linkPostLayout = linkPostLayout;
    this.llAdopt = llAdopt;
    this.llRewardLayout = llRewardLayout;
    this.llVoteCountContainer = llVoteCountContainer;
    this.photoswidget = photoswidget;
    this.questionDetailAnswerCategory = questionDetailAnswerCategory;
    this.questionDetailAnswerCategoryIcon = questionDetailAnswerCategoryIcon;
    this.questionDetailAnswerContentEtv = questionDetailAnswerContentEtv;
    this.questionDetailAnswerDateTv = questionDetailAnswerDateTv;
    this.questionDetailAnswerEmotion = questionDetailAnswerEmotion;
    this.questionDetailAnswerLevel = questionDetailAnswerLevel;
    this.questionDetailAnswerMedal = questionDetailAnswerMedal;
    this.questionDetailAnswerNameTv = questionDetailAnswerNameTv;
    this.questionDetailAnswerPhotoCiv = questionDetailAnswerPhotoCiv;
    this.rewardIv = rewardIv;
    this.rewardNumber = rewardNumber;
    this.tvDiaryVoteCount = tvDiaryVoteCount;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionDetailAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root carries no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionDetailAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the return value stays the layout's own root, which bind casts to
    // RelativeLayout; had inflate attached, it would return parent instead.
    View root = inflater.inflate(R.layout.item_question_detail_answer, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionDetailAnswerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Lookups follow the order below, and a break leaves id set to the failing id, so only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.comment_layout;
      // Looked up as a plain View because it is not stored directly; only its presence is checked
      // here, before the nested bind.
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before the later lookups. Any exception
      // it throws leaves this method at once, without this method's own missing-id message.
      CommentsCommentsLayoutBinding binding_commentLayout = CommentsCommentsLayoutBinding.bind(commentLayout);

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_adopted;
      ImageView ivAdopted = rootView.findViewById(id);
      if (ivAdopted == null) {
        break missingId;
      }

      id = R.id.iv_question_adopt;
      ImageView ivQuestionAdopt = rootView.findViewById(id);
      if (ivQuestionAdopt == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.link_post_layout;
      // Same pattern as comment_layout: presence is checked here, and the nested binding below
      // takes over the view.
      View linkPostLayout = rootView.findViewById(id);
      if (linkPostLayout == null) {
        break missingId;
      }
      // If a later lookup then fails, both nested bindings already built are discarded. For
      // example, with user_info_layout absent, the message names user_info_layout after both
      // nested binds have run.
      LinkPostLayoutBinding binding_linkPostLayout = LinkPostLayoutBinding.bind(linkPostLayout);

      id = R.id.ll_adopt;
      LinearLayout llAdopt = rootView.findViewById(id);
      if (llAdopt == null) {
        break missingId;
      }

      id = R.id.ll_reward_layout;
      LinearLayout llRewardLayout = rootView.findViewById(id);
      if (llRewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout llVoteCountContainer = rootView.findViewById(id);
      if (llVoteCountContainer == null) {
        break missingId;
      }

      id = R.id.photoswidget;
      // The generic findViewById casts to PhotosWidget at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking.
      PhotosWidget photoswidget = rootView.findViewById(id);
      if (photoswidget == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_category;
      TextView questionDetailAnswerCategory = rootView.findViewById(id);
      if (questionDetailAnswerCategory == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_category_icon;
      AppCompatImageView questionDetailAnswerCategoryIcon = rootView.findViewById(id);
      if (questionDetailAnswerCategoryIcon == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_content_etv;
      // As with every lookup, only a null result takes the break. A view under this id that is not
      // a LinkTouchTextView fails the assignment cast instead.
      LinkTouchTextView questionDetailAnswerContentEtv = rootView.findViewById(id);
      if (questionDetailAnswerContentEtv == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_date_tv;
      TextView questionDetailAnswerDateTv = rootView.findViewById(id);
      if (questionDetailAnswerDateTv == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_emotion;
      AppCompatImageView questionDetailAnswerEmotion = rootView.findViewById(id);
      if (questionDetailAnswerEmotion == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_level;
      TextView questionDetailAnswerLevel = rootView.findViewById(id);
      if (questionDetailAnswerLevel == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_medal;
      AppCompatImageView questionDetailAnswerMedal = rootView.findViewById(id);
      if (questionDetailAnswerMedal == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_name_tv;
      EmojiTextView questionDetailAnswerNameTv = rootView.findViewById(id);
      if (questionDetailAnswerNameTv == null) {
        break missingId;
      }

      id = R.id.question_detail_answer_photo_civ;
      // The same rule holds for CircleImageView: the view found must be of that class, or the
      // assignment throws before the null check.
      CircleImageView questionDetailAnswerPhotoCiv = rootView.findViewById(id);
      if (questionDetailAnswerPhotoCiv == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      AppCompatImageView rewardIv = rootView.findViewById(id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_number;
      TextView rewardNumber = rootView.findViewById(id);
      if (rewardNumber == null) {
        break missingId;
      }

      id = R.id.tv_diary_vote_count;
      TextView tvDiaryVoteCount = rootView.findViewById(id);
      if (tvDiaryVoteCount == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // The last lookup; getting past it is the only way to reach the constructor call.
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw views, for comment_layout and link_post_layout.
      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ItemQuestionDetailAnswerBinding((RelativeLayout) rootView,
          binding_commentLayout, contentContainer, ivAdopted, ivQuestionAdopt, likeButton,
          binding_linkPostLayout, llAdopt, llRewardLayout, llVoteCountContainer, photoswidget,
          questionDetailAnswerCategory, questionDetailAnswerCategoryIcon,
          questionDetailAnswerContentEtv, questionDetailAnswerDateTv, questionDetailAnswerEmotion,
          questionDetailAnswerLevel, questionDetailAnswerMedal, questionDetailAnswerNameTv,
          questionDetailAnswerPhotoCiv, rewardIv, rewardNumber, tvDiaryVoteCount, userInfoLayout);
    }
    // Turns the failing id into its package:id/name form, so a missing tv_diary_vote_count gives a
    // message ending in id/tv_diary_vote_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
