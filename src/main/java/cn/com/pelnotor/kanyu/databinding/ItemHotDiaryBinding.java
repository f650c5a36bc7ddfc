/*
 * Binds the item_hot_diary layout to typed fields, including a nested LinkPostLayoutBinding for
 * the view under link_post_layout. Both inflate methods route into bind. bind resolves each
 * required child by id in a fixed order, builds the nested binding as soon as its view is found,
 * and only then calls the private constructor. An instance just holds final references into one
 * view tree and creates nothing after inflation. If any required id is absent, bind throws with
 * that id's resource name instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;
import cn.com.pelnotor.kanyu.widget.VotePoraitList;
import cn.com.pelnotor.kanyu.widget.label.TagLabelView;

import emoji.widget.EmojiTextView;

/**
 * Each field is filled once from bind's results, and views are never looked up again. A view that
 * is replaced in the tree after binding is therefore not reflected in these fields.
 */
public final class ItemHotDiaryBinding implements ViewBinding {
  /**
   * This is the same object as container, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView diaryAvatar;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final AppCompatImageView diaryRewardIcon;

  @NonNull
  public final LinearLayout diaryRewardLayout;

  @NonNull
  public final TextView diaryRewardNumber;

  @NonNull
  public final TagLabelView diaryTagView;

  @NonNull
  public final LinearLayout diaryTeamLayout;

  @NonNull
  public final AppCompatImageView diaryTeamLogo;

  @NonNull
  public final TextView diaryTeamName;

  @NonNull
  public final TextView diaryUserLevel;

  @NonNull
  public final AppCompatImageView diaryUserMedal;

  @NonNull
  public final LinkTouchTextView diaryContent;

  @NonNull
  public final EmojiTextView diaryUserName;

  @NonNull
  public final LikeButton likeButton;

  /**
   * This is a binding object rather than a view. Callers reach the included layout's children
   * through it, and it is built by LinkPostLayoutBinding.bind from the view found under
   * link_post_layout.
   */
  @NonNull
  public final LinkPostLayoutBinding linkPostLayout;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout countRecContainer;

  @NonNull
  public final LinearLayout diaryCoinContainer;

  @NonNull
  public final LinearLayout diaryDetailContainer;

  @NonNull
  public final LinearLayout recommendReplyContainer;

  @NonNull
  public final LinearLayout seeCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PhotosWidget diaryPhotos;

  /**
   * This class sets no adapter or layout manager on this list, so those have to be supplied
   * elsewhere before it can show items.
   */
  @NonNull
  public final RecyclerView recommendDiaryList;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final TextView diaryCoin;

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
   * The parameter order differs from the field order: container comes before diaryDetailContainer
   * here, and bind passes its arguments in this same order. With so many LinearLayout and TextView
   * parameters, reordering one side only would still compile but would mis-wire fields.
   */
  private ItemHotDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView diaryAvatar, @NonNull ImageView diaryCommentImage,
      @NonNull AppCompatImageView diaryRewardIcon, @NonNull LinearLayout diaryRewardLayout,
      @NonNull TextView diaryRewardNumber, @NonNull TagLabelView diaryTagView,
      @NonNull LinearLayout diaryTeamLayout, @NonNull AppCompatImageView diaryTeamLogo,
      @NonNull TextView diaryTeamName, @NonNull TextView diaryUserLevel,
      @NonNull AppCompatImageView diaryUserMedal, @NonNull LinkTouchTextView diaryContent,
      @NonNull EmojiTextView diaryUserName, @NonNull LikeButton likeButton,
      @NonNull LinkPostLayoutBinding linkPostLayout, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout countRecContainer, @NonNull LinearLayout diaryCoinContainer,
      @NonNull LinearLayout container, @NonNull LinearLayout diaryDetailContainer,
      @NonNull LinearLayout recommendReplyContainer, @NonNull LinearLayout seeCountContainer,
      @NonNull LinearLayout voteCountContainer, @NonNull PhotosWidget diaryPhotos,
      @NonNull RecyclerView recommendDiaryList, @NonNull TextView showAll,
      @NonNull TextView diaryCoin, @NonNull TextView diaryCommentCount,
      @NonNull TextView diaryLocation, @NonNull TextView diarySeeCount, @NonNull TextView diaryTime,
      @NonNull TextView diaryType, @NonNull TextView diaryVoteCount,
      @NonNull VotePoraitList voteList) {
    this.rootLayout = rootView;
    this.diaryAvatar = diaryAvatar;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryRewardIcon = diaryRewardIcon;
    this.diaryRewardLayout = diaryRewardLayout;
    this.diaryRewardNumber = diaryRewardNumber;
    this.diaryTagView = diaryTagView;
    this.diaryTeamLayout = diaryTeamLayout;
    this.diaryTeamLogo = diaryTeamLogo;
    this.diaryTeamName = diaryTeamName;
    this.diaryUserLevel = diaryUserLevel;
    this.diaryUserMedal = diaryUserMedal;
    this.diaryContent = diaryContent;
    this.diaryUserName = diaryUserName;
    this.likeButton = likeButton;
    this.linkPostLayout = linkPostLayout;
    this.commentCountContainer = commentCountContainer;
    this.countRecContainer = countRecContainer;
    this.diaryCoinContainer = diaryCoinContainer;
    this.diaryDetailContainer = diaryDetailContainer;
    this.recommendReplyContainer = recommendReplyContainer;
    this.seeCountContainer = seeCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.container = container;
    this.diaryPhotos = diaryPhotos;
    this.recommendDiaryList = recommendDiaryList;
    this.showAll = showAll;
    this.diaryCoin = diaryCoin;
    this.diaryCommentCount = diaryCommentCount;
    this.diaryLocation = diaryLocation;
    this.diarySeeCount = diarySeeCount;
    this.diaryTime = diaryTime;
    this.diaryType = diaryType;
    this.diaryVoteCount = diaryVoteCount;
    this.voteList = voteList;
  }

  /**
   * Returns the view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until the view
   * is added to some parent.
   */
  @NonNull
  public static ItemHotDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced for
   * addView.
   */
  @NonNull
  public static ItemHotDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root rather than parent, which bind
    // depends on. Passing parent still lets the inflater build LayoutParams that match it.
    View root = inflater.inflate(R.layout.item_hot_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose tree holds all 33 ids looked up below. The root itself
   * supplies both rootLayout and container.
   */
  @NonNull
  public static ItemHotDiaryBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing breaks out and its id is reported.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both diary_reward_iv and show_all absent, the break comes at diary_reward_iv and show_all is
    // never checked.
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

      id = R.id.diary_reward_iv;
      AppCompatImageView diaryRewardIcon = rootView.findViewById(id);
      if (diaryRewardIcon == null) {
        break missingId;
      }

      id = R.id.diary_reward_layout;
      LinearLayout diaryRewardLayout = rootView.findViewById(id);
      if (diaryRewardLayout == null) {
        break missingId;
      }

      id = R.id.diary_reward_number;
      TextView diaryRewardNumber = rootView.findViewById(id);
      if (diaryRewardNumber == null) {
        break missingId;
      }

      id = R.id.diary_tag_view;
      TagLabelView diaryTagView = rootView.findViewById(id);
      if (diaryTagView == null) {
        break missingId;
      }

      id = R.id.diary_team_layout;
      LinearLayout diaryTeamLayout = rootView.findViewById(id);
      if (diaryTeamLayout == null) {
        break missingId;
      }

      id = R.id.diary_team_logo;
      AppCompatImageView diaryTeamLogo = rootView.findViewById(id);
      if (diaryTeamLogo == null) {
        break missingId;
      }

      id = R.id.diary_team_name;
      TextView diaryTeamName = rootView.findViewById(id);
      if (diaryTeamName == null) {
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

      id = R.id.etv_diary_content;
      LinkTouchTextView diaryContent = rootView.findViewById(id);
      if (diaryContent == null) {
        break missingId;
      }

      id = R.id.etv_diary_user_name;
      EmojiTextView diaryUserName = rootView.findViewById(id);
      if (diaryUserName == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.link_post_layout;
      // Found as a plain View, because the types inside the included layout are handled by the
      // nested binding, not by this class.
      View linkPostLayout = rootView.findViewById(id);
      if (linkPostLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining
      // lookups, so it is created and then dropped if a later id turns out to be missing. Anything
      // this call throws is not caught here, so it would not reach the missing-id message below.
      LinkPostLayoutBinding binding_linkPostLayout = LinkPostLayoutBinding.bind(linkPostLayout);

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

      id = R.id.ll_diary_coin;
      LinearLayout diaryCoinContainer = rootView.findViewById(id);
      if (diaryCoinContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException instead of reaching the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_diary_detail;
      LinearLayout diaryDetailContainer = rootView.findViewById(id);
      if (diaryDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_diary_recommend_reply;
      LinearLayout recommendReplyContainer = rootView.findViewById(id);
      if (recommendReplyContainer == null) {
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

      id = R.id.pw_diary;
      PhotosWidget diaryPhotos = rootView.findViewById(id);
      if (diaryPhotos == null) {
        break missingId;
      }

      id = R.id.rv_recommend_diary;
      RecyclerView recommendDiaryList = rootView.findViewById(id);
      if (recommendDiaryList == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.tv_diary_coin;
      TextView diaryCoin = rootView.findViewById(id);
      if (diaryCoin == null) {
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

      // Reached only after all 33 lookups have succeeded. The nested binding, not its raw view, is
      // passed for linkPostLayout.
      return new ItemHotDiaryBinding((LinearLayout) rootView, diaryAvatar, diaryCommentImage,
          diaryRewardIcon, diaryRewardLayout, diaryRewardNumber, diaryTagView, diaryTeamLayout,
          diaryTeamLogo, diaryTeamName, diaryUserLevel, diaryUserMedal, diaryContent, diaryUserName,
          likeButton, binding_linkPostLayout, commentCountContainer, countRecContainer,
          diaryCoinContainer, container, diaryDetailContainer, recommendReplyContainer,
          seeCountContainer, voteCountContainer, diaryPhotos, recommendDiaryList, showAll,
          diaryCoin, diaryCommentCount, diaryLocation, diarySeeCount, diaryTime, diaryType,
          diaryVoteCount, voteList);
    }
    // The resource name replaces the bare number in the message. For example, a layout lacking
    // pw_diary produces a message that ends with that entry's package:id/pw_diary name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field non-null: bind never returns null and never returns a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
