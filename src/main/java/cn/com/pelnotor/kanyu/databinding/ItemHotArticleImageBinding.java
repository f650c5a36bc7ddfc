/*
 * Holds typed references to the views of the item_hot_article_image layout, whose root is a
 * LinearLayout. Callers either use inflate, which builds the layout and then hands its root to
 * bind, or call bind on a view they already have. bind looks up each required id under the root in
 * a fixed order. It then either passes all results to the private constructor or throws, naming
 * the first id it could not find. The fields are final, so an instance stays tied to the one view
 * tree it was built from.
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
 * 图片帖子
 */
public final class ItemHotArticleImageBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot; rootContainer holds the
   * same object.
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
  public final EmojiTextView diaryUserName;

  @NonNull
  public final AppCompatImageView articleImage;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout countRecContainer;

  @NonNull
  public final LinearLayout diaryDetail;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  /**
   * Same object as rootLayout, taken by casting the root instead of by an id lookup, so it can
   * never be the view named in the missing-view error.
   */
  @NonNull
  public final LinearLayout rootContainer;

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
  public final LinearLayout userNameLayout;

  @NonNull
  public final VotePoraitList votePortraitList;

  private ItemHotArticleImageBinding(@NonNull LinearLayout rootLayout,
      @NonNull TagLabelView articleTagView, @NonNull LinearLayout articleTeamLayout,
      @NonNull AppCompatImageView articleTeamLogo, @NonNull TextView articleTeamName,
      @NonNull CircleImageView diaryAvatar, @NonNull ImageView diaryCommentImage,
      @NonNull EmojiTextView diaryUserName, @NonNull AppCompatImageView articleImage,
      @NonNull LikeButton likeButton, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout countRecContainer, @NonNull LinearLayout diaryDetail,
      @NonNull LinearLayout seeCountContainer, @NonNull LinearLayout voteCountContainer,
      @NonNull LinearLayout rootContainer, @NonNull TextView articleDesc,
      @NonNull TextView diaryCommentCount, @NonNull TextView diaryLocation,
      @NonNull TextView diarySeeCount, @NonNull TextView diaryTime, @NonNull TextView diaryType,
      @NonNull TextView diaryVoteCount, @NonNull LinearLayout userNameLayout,
      @NonNull VotePoraitList votePortraitList) {
    this.rootLayout = rootLayout;
    this.articleTagView = articleTagView;
    this.articleTeamLayout = articleTeamLayout;
    this.articleTeamLogo = articleTeamLogo;
    this.articleTeamName = articleTeamName;
    this.diaryAvatar = diaryAvatar;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryUserName = diaryUserName;
    this.articleImage = articleImage;
    this.likeButton = likeButton;
    this.commentCountContainer = commentCountContainer;
    this.countRecContainer = countRecContainer;
    this.diaryDetail = diaryDetail;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.rootContainer = rootContainer;
    this.articleDesc = articleDesc;
    this.diaryCommentCount = diaryCommentCount;
    this.diaryLocation = diaryLocation;
    this.diarySeeCount = diarySeeCount;
    this.diaryTime = diaryTime;
    this.diaryType = diaryType;
    this.diaryVoteCount = diaryVoteCount;
    this.userNameLayout = userNameLayout;
    this.votePortraitList = votePortraitList;
  }

  /**
   * Returns the exact view passed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no parent type to build layout params from, so the root's
   * layout_* attributes are not applied until the caller attaches it with params of its own.
   */
  @NonNull
  public static ItemHotArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // returned view as the layout's own root rather than the parent, which bind needs because it
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_hot_article_image, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself, so views from inflate and from outside callers go through the same
   * checks; the root must be a LinearLayout holding every listed id.
   */
  @NonNull
  public static ItemHotArticleImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // that view; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.article_tag_view;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type here, so a view found under this id but of another class throws
      // ClassCastException, not the missing-view error.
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

      id = R.id.etv_diary_user_name;
      EmojiTextView diaryUserName = rootView.findViewById(id);
      if (diaryUserName == null) {
        break missingId;
      }

      id = R.id.iv_article;
      AppCompatImageView articleImage = rootView.findViewById(id);
      if (articleImage == null) {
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
      LinearLayout diaryDetail = rootView.findViewById(id);
      if (diaryDetail == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout; because it comes after
      // fourteen lookups, a view missing among those is reported first.
      LinearLayout rootContainer = (LinearLayout) rootView;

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

      id = R.id.user_name_ll;
      LinearLayout userNameLayout = rootView.findViewById(id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.vpl_vote;
      VotePoraitList votePortraitList = rootView.findViewById(id);
      if (votePortraitList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootContainer, so both fields name
      // one object.
      return new ItemHotArticleImageBinding((LinearLayout) rootView, articleTagView,
          articleTeamLayout, articleTeamLogo, articleTeamName, diaryAvatar, diaryCommentImage,
          diaryUserName, articleImage, likeButton, commentCountContainer, countRecContainer,
          diaryDetail, seeCountContainer, voteCountContainer, rootContainer, articleDesc,
          diaryCommentCount, diaryLocation, diarySeeCount, diaryTime, diaryType, diaryVoteCount,
          userNameLayout, votePortraitList);
    }
    // getResourceName turns the stored id back into its resource name; for example, stopping at
    // the avatar lookup gives a message ending in id/civ_diary_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
