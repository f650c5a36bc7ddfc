/*
 * Binds the item_comment_list_new layout, a ConstraintLayout row for one comment. It exposes its
 * direct views as fields and wraps two embedded sections in their own binding objects. inflate
 * builds the tree and hands the root to bind. bind walks fifteen ids in order: for each of the two
 * embedded sections it finds the section's root view, then calls that section binding's bind on
 * it. The row object is constructed only after every lookup has succeeded, so each field is
 * non-null once an instance exists.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.PhotosWidget;

import emoji.widget.EmojiTextView;

public final class ItemCommentListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkTouchTextView comment;

  @NonNull
  public final AppCompatImageView emotion;

  /**
   * Holds a binding for the embedded comments section, built from the view found under
   * comment_layout rather than a plain view reference.
   */
  @NonNull
  public final CommentsCommentsLayoutBinding commentsLayout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LikeButton likeButton;

  /**
   * Same idea as commentsLayout, wrapping the section found under link_post_layout.
   */
  @NonNull
  public final LinkPostLayoutBinding linkPostLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final PhotosWidget photos;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final TextView rewardNumber;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final AppCompatImageView userMedal;

  @NonNull
  public final EmojiTextView userName;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView voteCount;

  /**
   * Private; only bind calls it, after checking every view and building both nested bindings.
   */
  private ItemCommentListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkTouchTextView comment, @NonNull AppCompatImageView emotion,
      @NonNull CommentsCommentsLayoutBinding commentsLayout,
      @NonNull CircleImageView userImage, @NonNull LikeButton likeButton,
      @NonNull LinkPostLayoutBinding linkPostLayout, @NonNull LinearLayout rewardLayout,
      @NonNull LinearLayout voteCountContainer, @NonNull PhotosWidget photos,
      @NonNull AppCompatImageView rewardIcon, @NonNull TextView rewardNumber,
      @NonNull TextView userLevel, @NonNull AppCompatImageView userMedal,
      @NonNull EmojiTextView userName, @NonNull TextView replyTime, @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.comment = comment;
    this.emotion = emotion;
    this.commentsLayout = commentsLayout;
    this.userImage = userImage;
    this.likeButton = likeButton;
    this.linkPostLayout = linkPostLayout;
    this.rewardLayout = rewardLayout;
    this.voteCountContainer = voteCountContainer;
    this.photos = photos;
    this.rewardIcon = rewardIcon;
    this.rewardNumber = rewardNumber;
    this.userLevel = userLevel;
    this.userMedal = userMedal;
    this.userName = userName;
    this.replyTime = replyTime;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the manual addView runs just
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view and
    // the code after the block reports it. With rewardLayout absent, for instance, the checks
    // through link_post_layout pass, both nested bindings are already built, and the exception
    // names ll_reward_layout.
    missingId: {
      id = R.id.comment_commentWidget;
      LinkTouchTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_emotion;
      AppCompatImageView emotion = rootView.findViewById(id);
      if (emotion == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }
      // The nested binding's own bind runs at this point, before the remaining lookups, so any
      // check it performs happens mid-sequence rather than after all direct views are found.
      CommentsCommentsLayoutBinding binding_commentsLayout = CommentsCommentsLayoutBinding.bind(commentsLayout);

      id = R.id.iv_comment_userImg;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.link_post_layout;
      // Same pattern as the comments section: presence is checked here and the section's own
      // binding wraps the found view.
      View linkPostLayout = rootView.findViewById(id);
      if (linkPostLayout == null) {
        break missingId;
      }
      LinkPostLayoutBinding binding_linkPostLayout = LinkPostLayoutBinding.bind(linkPostLayout);

      id = R.id.ll_reward_layout;
      LinearLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.photoswidget;
      // The photo grid is required like every other view; a layout without photoswidget cannot be
      // bound.
      PhotosWidget photos = rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_number;
      TextView rewardNumber = rootView.findViewById(id);
      if (rewardNumber == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_level;
      TextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_medal;
      AppCompatImageView userMedal = rootView.findViewById(id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.tv_comment_userName;
      EmojiTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_diary_reply_time;
      TextView replyTime = rootView.findViewById(id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_vote_count;
      TextView voteCount = rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The nested bindings are
      // passed in place of the raw views found under comment_layout and link_post_layout.
      return new ItemCommentListNewBinding((ConstraintLayout) rootView, comment, emotion,
          binding_commentsLayout, userImage, likeButton, binding_linkPostLayout, rewardLayout,
          voteCountContainer, photos, rewardIcon, rewardNumber, userLevel, userMedal, userName,
          replyTime, voteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
