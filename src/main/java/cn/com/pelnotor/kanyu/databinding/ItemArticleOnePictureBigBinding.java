/*
 * Holds typed references to every view with an id in the item_article_one_picture_big layout,
 * whose root is a LinearLayout, so callers can fill in text, images and counts without repeated
 * lookups. Callers get an instance from inflate, which builds the view tree and then hands it to
 * bind, or from bind on a view that is already inflated. bind searches for each child by id in a
 * fixed order and builds the object only when every search succeeds; otherwise it throws an
 * exception naming the first id that was missing. All fields are final, so a binding never changes
 * which views it points at after it is constructed.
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
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import emoji.widget.EmojiTextView;

/**
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing
 * this concrete type.
 */
public final class ItemArticleOnePictureBigBinding implements ViewBinding {
  /**
   * The top of the inflated tree; getRoot returns it, and it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagLabelView articleTagView;

  @NonNull
  public final LinearLayout articleTeamLayout;

  @NonNull
  public final AppCompatImageView articleTeamLogo;

  @NonNull
  public final TextView articleTeamName;

  @NonNull
  public final CircleImageView civDiaryAvatar;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final TextView diaryUserLevel;

  @NonNull
  public final AppCompatImageView diaryUserMedal;

  @NonNull
  public final EmojiTextView etvDiaryUserName;

  @NonNull
  public final AppCompatImageView ivArticlePictureBig;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout llCommentCountContainer;

  @NonNull
  public final LinearLayout llCountRec;

  @NonNull
  public final LinearLayout llDiaryDetail;

  @NonNull
  public final LinearLayout llSeeCountContainer;

  @NonNull
  public final LinearLayout llVoteCountContainer;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Points at the same LinearLayout as rootView, because bind assigns it by casting the root
   * rather than by searching for an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvArticleDesc;

  @NonNull
  public final TextView tvDiaryCommentCount;

  @NonNull
  public final TextView tvDiaryLocation;

  @NonNull
  public final TextView tvDiarySeeCount;

  @NonNull
  public final TextView tvDiaryTime;

  @NonNull
  public final TextView tvDiaryType;

  @NonNull
  public final TextView tvDiaryVoteCount;

  @NonNull
  public final VotePoraitList vplVote;

  /**
   * Private so that instances come only from bind, which ensures each argument is a non-null view
   * found in the same tree; the constructor only stores them.
   */
  private ItemArticleOnePictureBigBinding(@NonNull LinearLayout rootView,
      @NonNull TagLabelView articleTagView, @NonNull LinearLayout articleTeamLayout,
      @NonNull AppCompatImageView articleTeamLogo, @NonNull TextView articleTeamName,
      @NonNull CircleImageView civDiaryAvatar, @NonNull ImageView diaryCommentImage,
      @NonNull TextView diaryUserLevel, @NonNull AppCompatImageView diaryUserMedal,
      @NonNull EmojiTextView etvDiaryUserName, @NonNull AppCompatImageView ivArticlePictureBig,
      @NonNull LikeButton likeButton, @NonNull LinearLayout llCommentCountContainer,
      @NonNull LinearLayout llCountRec, @NonNull LinearLayout llDiaryDetail,
      @NonNull LinearLayout llSeeCountContainer, @NonNull LinearLayout llVoteCountContainer,
      @NonNull LinearLayout nameContainer, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAdTag, @NonNull TextView tvArticleDesc,
      @NonNull TextView tvDiaryCommentCount, @NonNull TextView tvDiaryLocation,
      @NonNull TextView tvDiarySeeCount, @NonNull TextView tvDiaryTime,
      @NonNull TextView tvDiaryType, @NonNull TextView tvDiaryVoteCount,
      @NonNull VotePoraitList vplVote) {
    this.rootView = rootView;
    this.articleTagView = articleTagView;
    this.articleTeamLayout = articleTeamLayout;
    this.articleTeamLogo = articleTeamLogo;
    this.articleTeamName = articleTeamName;
    this.civDiaryAvatar = civDiaryAvatar;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryUserLevel = diaryUserLevel;
    this.diaryUserMedal = diaryUserMedal;
    this.etvDiaryUserName = etvDiaryUserName;
    this.ivArticlePictureBig = ivArticlePictureBig;
    this.likeButton = likeButton;
    this.llCommentCountContainer = llCommentCountContainer;
    this.llCountRec = llCountRec;
    this.llDiaryDetail = llDiaryDetail;
    this.llSeeCountContainer = llSeeCountContainer;
    this.llVoteCountContainer = llVoteCountContainer;
    this.nameContainer = nameContainer;
    this.rootLayout = rootLayout;
    this.tvAdTag = tvAdTag;
    this.tvArticleDesc = tvArticleDesc;
    this.tvDiaryCommentCount = tvDiaryCommentCount;
    this.tvDiaryLocation = tvDiaryLocation;
    this.tvDiarySeeCount = tvDiarySeeCount;
    this.tvDiaryTime = tvDiaryTime;
    this.tvDiaryType = tvDiaryType;
    this.tvDiaryVoteCount = tvDiaryVoteCount;
    this.vplVote = vplVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; this suits a
   * caller that will add the view somewhere itself.
   */
  @NonNull
  public static ItemArticleOnePictureBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * with parent.addView and a null parent would throw NullPointerException.
   */
  @NonNull
  public static ItemArticleOnePictureBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters for the
    // root from the parent, while attaching happens separately below.
    View root = inflater.inflate(R.layout.item_article_one_picture_big, parent, false);
    // Adding the root here, after inflation, keeps the returned view as the item root; attaching
    // inside inflate would make LayoutInflater return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and an id is missing, bind throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the casts below throw ClassCastException;
   * every required id must also be found by findViewById, which checks the view itself as well as
   * its descendants.
   */
  @NonNull
  public static ItemArticleOnePictureBigBinding bind(@NonNull View rootView) {
    // Finds each required child view in turn; on the first missing one, breaks out with its id set.
    int id;
    // Example: if tv_ad_tag is absent but every view before it exists, control breaks out with id
    // equal to R.id.tv_ad_tag. The views after it in the order are never searched, so only that
    // one id is reported.
    missingId: {
      id = R.id.article_tag_view;
      TagLabelView articleTagView = rootView.findViewById(id);
      if (articleTagView == null) {
        break missingId;
      }

      id = R.id.article_team_layout;
      LinearLayout articleTeamLayout = rootView.findViewById(id);
      if (articleTeamLayout == null) {
        break missingId;
      }

      id = R.id.article_team_logo;
      AppCompatImageView articleTeamLogo = rootView.findViewById(id);
      if (articleTeamLogo == null) {
        break missingId;
      }

      id = R.id.article_team_name;
      TextView articleTeamName = rootView.findViewById(id);
      if (articleTeamName == null) {
        break missingId;
      }

      id = R.id.civ_diary_avatar;
      CircleImageView civDiaryAvatar = rootView.findViewById(id);
      if (civDiaryAvatar == null) {
        break missingId;
      }

      id = R.id.diary_commentImage;
      ImageView diaryCommentImage = rootView.findViewById(id);
      if (diaryCommentImage == null) {
        break missingId;
      }

      id = R.id.diary_user_level;
      TextView diaryUserLevel = rootView.findViewById(id);
      if (diaryUserLevel == null) {
        break missingId;
      }

      id = R.id.diary_user_medal;
      AppCompatImageView diaryUserMedal = rootView.findViewById(id);
      if (diaryUserMedal == null) {
        break missingId;
      }

      id = R.id.etv_diary_user_name;
      EmojiTextView etvDiaryUserName = rootView.findViewById(id);
      if (etvDiaryUserName == null) {
        break missingId;
      }

      id = R.id.iv_article_picture_big;
      AppCompatImageView ivArticlePictureBig = rootView.findViewById(id);
      if (ivArticlePictureBig == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      LinearLayout llCommentCountContainer = rootView.findViewById(id);
      if (llCommentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_rec;
      LinearLayout llCountRec = rootView.findViewById(id);
      if (llCountRec == null) {
        break missingId;
      }

      id = R.id.ll_diary_detail;
      LinearLayout llDiaryDetail = rootView.findViewById(id);
      if (llDiaryDetail == null) {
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

      id = R.id.name_container;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so there is no search or null check here and id
      // keeps its previous value. A later failure still names the right view, because each later
      // step overwrites id before it searches.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_article_desc;
      TextView tvArticleDesc = rootView.findViewById(id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.tv_diary_comment_count;
      TextView tvDiaryCommentCount = rootView.findViewById(id);
      if (tvDiaryCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_location;
      TextView tvDiaryLocation = rootView.findViewById(id);
      if (tvDiaryLocation == null) {
        break missingId;
      }

      id = R.id.tv_diary_see_count;
      TextView tvDiarySeeCount = rootView.findViewById(id);
      if (tvDiarySeeCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_time;
      TextView tvDiaryTime = rootView.findViewById(id);
      if (tvDiaryTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_type;
      TextView tvDiaryType = rootView.findViewById(id);
      if (tvDiaryType == null) {
        break missingId;
      }

      id = R.id.tv_diary_vote_count;
      TextView tvDiaryVoteCount = rootView.findViewById(id);
      if (tvDiaryVoteCount == null) {
        break missingId;
      }

      id = R.id.vpl_vote;
      VotePoraitList vplVote = rootView.findViewById(id);
      if (vplVote == null) {
        break missingId;
      }

      // Reached only when every search above returned a non-null view; the root is cast again for
      // the rootView field.
      return new ItemArticleOnePictureBigBinding((LinearLayout) rootView, articleTagView,
          articleTeamLayout, articleTeamLogo, articleTeamName, civDiaryAvatar, diaryCommentImage,
          diaryUserLevel, diaryUserMedal, etvDiaryUserName, ivArticlePictureBig, likeButton,
          llCommentCountContainer, llCountRec, llDiaryDetail, llSeeCountContainer,
          llVoteCountContainer, nameContainer, rootLayout, tvAdTag, tvArticleDesc,
          tvDiaryCommentCount, tvDiaryLocation, tvDiarySeeCount, tvDiaryTime, tvDiaryType,
          tvDiaryVoteCount, vplVote);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
