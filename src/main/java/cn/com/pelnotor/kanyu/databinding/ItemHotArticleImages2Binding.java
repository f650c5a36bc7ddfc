/*
 * Holds typed references to the views of the item_hot_article_images_2 layout, whose root is a
 * FrameLayout. inflate builds the layout and hands its root to bind, and bind also accepts a view
 * inflated elsewhere. bind checks each required id under the root in a fixed order. It either
 * builds the instance through the private constructor or throws, naming the first absent id. The
 * set of fields differs from the single-image binding: for instance, diaryDetail is a
 * RelativeLayout, and there are a multi-image view and a RecyclerView.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.recommend.article.ArticleMultiImagesView;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;

import emoji.widget.EmojiTextView;

/**
 * 图帖
 */
public final class ItemHotArticleImages2Binding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it, and rootContainer refers to
   * the same object.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CircleImageView diaryAvatar;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final EmojiTextView diaryUserName;

  /**
   * Assigned from a cast of the root, not a lookup, so it is never reported as missing.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ArticleMultiImagesView articleImages;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout countRecContainer;

  /**
   * Typed RelativeLayout although its id is ll_diary_detail; if the layout element under that id
   * changes class, this type must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout diaryDetail;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final RecyclerView articleList;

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
  public final VotePoraitList votePortraitList;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ItemHotArticleImages2Binding(@NonNull FrameLayout rootLayout,
      @NonNull CircleImageView diaryAvatar, @NonNull ImageView diaryCommentImage,
      @NonNull EmojiTextView diaryUserName, @NonNull FrameLayout rootContainer,
      @NonNull ArticleMultiImagesView articleImages, @NonNull LikeButton likeButton,
      @NonNull LinearLayout commentCountContainer, @NonNull LinearLayout countRecContainer,
      @NonNull RelativeLayout diaryDetail, @NonNull LinearLayout seeCountContainer,
      @NonNull LinearLayout voteCountContainer, @NonNull RecyclerView articleList,
      @NonNull TextView articleDesc, @NonNull TextView diaryCommentCount,
      @NonNull TextView diaryLocation, @NonNull TextView diarySeeCount,
      @NonNull TextView diaryTime, @NonNull TextView diaryType, @NonNull TextView diaryVoteCount,
      @NonNull VotePoraitList votePortraitList) {
    this.rootLayout = rootLayout;
    this.diaryAvatar = diaryAvatar;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryUserName = diaryUserName;
    this.rootContainer = rootContainer;
    this.articleImages = articleImages;
    this.likeButton = likeButton;
    this.commentCountContainer = commentCountContainer;
    this.countRecContainer = countRecContainer;
    this.diaryDetail = diaryDetail;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.articleList = articleList;
    this.articleDesc = articleDesc;
    this.diaryCommentCount = diaryCommentCount;
    this.diaryLocation = diaryLocation;
    this.diarySeeCount = diarySeeCount;
    this.diaryTime = diaryTime;
    this.diaryType = diaryType;
    this.diaryVoteCount = diaryVoteCount;
    this.votePortraitList = votePortraitList;
  }

  /**
   * Returns the same object bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent params to apply to
   * until it is attached elsewhere.
   */
  @NonNull
  public static ItemHotArticleImages2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotArticleImages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given; the parent is
    // used only to derive layout params, and the add happens separately below.
    View root = inflater.inflate(R.layout.item_hot_article_images_2, parent, false);
    // A null parent with attachToParent true fails at addView, since parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a FrameLayout and whose tree contains all the listed ids; it
   * performs no inflation.
   */
  @NonNull
  public static ItemHotArticleImages2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so the break carries out the id that failed; success returns
    // inside the block.
    missingId: {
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

      // A root that is not a FrameLayout throws ClassCastException here, after only three lookups,
      // so earlier missing views are reported before this cast runs.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.imageViews;
      // The generic findViewById result is cast to the declared type, so a view found under this
      // id but of a different class throws ClassCastException instead of breaking out.
      ArticleMultiImagesView articleImages = rootView.findViewById(id);
      if (articleImages == null) {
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
      RelativeLayout diaryDetail = rootView.findViewById(id);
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

      id = R.id.rv_article;
      RecyclerView articleList = rootView.findViewById(id);
      if (articleList == null) {
        break missingId;
      }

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
      VotePoraitList votePortraitList = rootView.findViewById(id);
      if (votePortraitList == null) {
        break missingId;
      }

      // rootView fills both the root and the rootContainer arguments.
      return new ItemHotArticleImages2Binding((FrameLayout) rootView, diaryAvatar,
          diaryCommentImage, diaryUserName, rootContainer, articleImages, likeButton,
          commentCountContainer, countRecContainer, diaryDetail, seeCountContainer,
          voteCountContainer, articleList, articleDesc, diaryCommentCount, diaryLocation,
          diarySeeCount, diaryTime, diaryType, diaryVoteCount, votePortraitList);
    }
    // Converts the failing id to its resource name; for example, stopping at the list lookup
    // yields a message ending in id/rv_article.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is absent, so callers never hold one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
