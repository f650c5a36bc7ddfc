/*
 * Binds the views of the item_hot_article_images layout to typed fields, so callers can reach each
 * child without doing their own lookups. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, which finds
 * every required child by id and only then runs the private constructor. The resulting object only
 * holds references: it creates no views after inflation and keeps no state besides its final
 * fields. If the layout lacks any required id, bind throws instead of returning a partly filled
 * binding.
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
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import emoji.widget.EmojiTextView;

/**
 * Each field is set once in the constructor and never reassigned, so the references stay tied to
 * the one view tree that was passed to bind.
 */
public final class ItemHotArticleImagesBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose covariant return type gives callers a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TagLabelView articleTagView;

  @NonNull
  public final LinearLayout articleTeamLayout;

  @NonNull
  public final AppCompatImageView articleTeamLogo;

  @NonNull
  public final TextView articleTeamName;

  @NonNull
  public final CircleImageView diaryAvatar;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final TextView diaryUserLevel;

  @NonNull
  public final AppCompatImageView diaryUserMedal;

  @NonNull
  public final EmojiTextView diaryUserName;

  @NonNull
  public final PhotosWidget imageViews;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout countRecContainer;

  @NonNull
  public final LinearLayout diaryDetailContainer;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  /**
   * This is the same object as rootLayout, because bind casts the root view itself and passes it
   * twice, so any change made through this field also shows through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView articleDesc;

  @NonNull
  public final TextView diaryCommentCount;

  @NonNull
  public final TextView diaryLocation;

  @NonNull
  public final TextView diarySeeCount;

  @NonNull
  public final TextView diaryTime;

  @NonNull
  public final TextView diaryType;

  @NonNull
  public final TextView diaryVoteCount;

  @NonNull
  public final VotePoraitList voteList;

  /**
   * Only bind calls this, after every lookup has succeeded. Several arguments share the types
   * LinearLayout and TextView, so swapping two of them in the call would still compile but would
   * wire fields to the wrong views.
   */
  private ItemHotArticleImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TagLabelView articleTagView, @NonNull LinearLayout articleTeamLayout,
      @NonNull AppCompatImageView articleTeamLogo, @NonNull TextView articleTeamName,
      @NonNull CircleImageView diaryAvatar, @NonNull ImageView diaryCommentImage,
      @NonNull TextView diaryUserLevel, @NonNull AppCompatImageView diaryUserMedal,
      @NonNull EmojiTextView diaryUserName, @NonNull PhotosWidget imageViews,
      @NonNull LikeButton likeButton, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout countRecContainer, @NonNull LinearLayout diaryDetailContainer,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull LinearLayout container, @NonNull TextView articleDesc,
      @NonNull TextView diaryCommentCount, @NonNull TextView diaryLocation,
      @NonNull TextView diarySeeCount, @NonNull TextView diaryTime, @NonNull TextView diaryType,
      @NonNull TextView diaryVoteCount, @NonNull VotePoraitList voteList) {
    this.rootLayout = rootView;
    this.articleTagView = articleTagView;
    this.articleTeamLayout = articleTeamLayout;
    this.articleTeamLogo = articleTeamLogo;
    this.articleTeamName = articleTeamName;
    this.diaryAvatar = diaryAvatar;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryUserLevel = diaryUserLevel;
    this.diaryUserMedal = diaryUserMedal;
    this.diaryUserName = diaryUserName;
    this.imageViews = imageViews;
    this.likeButton = likeButton;
    this.commentCountContainer = commentCountContainer;
    this.countRecContainer = countRecContainer;
    this.diaryDetailContainer = diaryDetailContainer;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.container = container;
    this.articleDesc = articleDesc;
    this.diaryCommentCount = diaryCommentCount;
    this.diaryLocation = diaryLocation;
    this.diarySeeCount = diarySeeCount;
    this.diaryTime = diaryTime;
    this.diaryType = diaryType;
    this.diaryVoteCount = diaryVoteCount;
    this.voteList = voteList;
  }

  /**
   * Returns exactly the view that bind received, which is the top of the item's view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent type to become
   * LayoutParams for, and they are dropped until the view is added somewhere.
   */
  @NonNull
  public static ItemHotArticleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is dereferenced by
   * addView.
   */
  @NonNull
  public static ItemHotArticleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type while still returning the inflated root. Passing true would return the parent
    // itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_hot_article_images, parent, false);
    // Attaching happens after inflation, so a caller who asks for it gets the item appended as
    // parent's last child before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only on one built by inflate.
   * rootView must itself be a LinearLayout, because it is cast for both the root and the container
   * field.
   */
  @NonNull
  public static ItemHotArticleImagesBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing breaks out and its id is reported.
    int id;
    // id is reassigned before each lookup, in a fixed order. For example, if article_team_logo is
    // absent, the break happens while id equals R.id.article_team_logo, and the two views already
    // found are discarded.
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
      CircleImageView diaryAvatar = rootView.findViewById(id);
      if (diaryAvatar == null) {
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
      EmojiTextView diaryUserName = rootView.findViewById(id);
      if (diaryUserName == null) {
        break missingId;
      }

      id = R.id.imageViews;
      PhotosWidget imageViews = rootView.findViewById(id);
      if (imageViews == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      LinearLayout commentCountContainer = rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_rec;
      LinearLayout countRecContainer = rootView.findViewById(id);
      if (countRecContainer == null) {
        break missingId;
      }

      id = R.id.ll_diary_detail;
      LinearLayout diaryDetailContainer = rootView.findViewById(id);
      if (diaryDetailContainer == null) {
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

      // The root is cast directly rather than looked up by id. A root of any other type fails here
      // with ClassCastException instead of reaching the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_article_desc;
      TextView articleDesc = rootView.findViewById(id);
      if (articleDesc == null) {
        break missingId;
      }

      id = R.id.tv_diary_comment_count;
      TextView diaryCommentCount = rootView.findViewById(id);
      if (diaryCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_location;
      TextView diaryLocation = rootView.findViewById(id);
      if (diaryLocation == null) {
        break missingId;
      }

      id = R.id.tv_diary_see_count;
      TextView diarySeeCount = rootView.findViewById(id);
      if (diarySeeCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_time;
      TextView diaryTime = rootView.findViewById(id);
      if (diaryTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_type;
      TextView diaryType = rootView.findViewById(id);
      if (diaryType == null) {
        break missingId;
      }

      id = R.id.tv_diary_vote_count;
      TextView diaryVoteCount = rootView.findViewById(id);
      if (diaryVoteCount == null) {
        break missingId;
      }

      id = R.id.vpl_vote;
      VotePoraitList voteList = rootView.findViewById(id);
      if (voteList == null) {
        break missingId;
      }

      // Reached only after all 24 lookups have found their views.
      return new ItemHotArticleImagesBinding((LinearLayout) rootView, articleTagView,
          articleTeamLayout, articleTeamLogo, articleTeamName, diaryAvatar, diaryCommentImage,
          diaryUserLevel, diaryUserMedal, diaryUserName, imageViews, likeButton,
          commentCountContainer, countRecContainer, diaryDetailContainer, seeCountContainer,
          voteCountContainer, container, articleDesc, diaryCommentCount, diaryLocation, diarySeeCount,
          diaryTime, diaryType, diaryVoteCount, voteList);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that is missing rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and of both inflate methods
    // never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
