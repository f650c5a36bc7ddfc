/*
 * Binds the item_comment_list layout, whose RelativeLayout root holds eight views for one comment
 * row. These include the comment text, the avatar and name, a reply time, and the vote icon, like
 * button, count container and count. inflate builds the tree and passes the root to bind. bind
 * looks up all eight children by id and constructs the object only when every lookup succeeds.
 * Rows can therefore read and update these views directly through the public fields.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;

import emoji.widget.EmojiTextView;

public final class ItemCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinkTouchTextView comment;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ImageView vote;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final EmojiTextView userName;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView voteCount;

  /**
   * Private and fed only by bind, which guarantees all nine arguments are non-null.
   */
  private ItemCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkTouchTextView comment, @NonNull CircleImageView userImage,
      @NonNull ImageView vote, @NonNull LikeButton likeButton,
      @NonNull LinearLayout voteCountContainer, @NonNull EmojiTextView userName,
      @NonNull TextView replyTime, @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.comment = comment;
    this.userImage = userImage;
    this.vote = vote;
    this.likeButton = likeButton;
    this.voteCountContainer = voteCountContainer;
    this.userName = userName;
    this.replyTime = replyTime;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, so the parent only shapes layout params.
    // Attaching is done by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Every lookup assigns id before searching, so on a break id names exactly the view that was
    // missing. For example, a layout lacking like_button passes the first three checks, exits here
    // with id set to like_button, and the exception reports that name.
    missingId: {
      // The id is resolved within this layout's tree, and here the view under it is expected to be
      // a LinkTouchTextView.
      id = R.id.comment_commentWidget;
      LinkTouchTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.iv_comment_userImg;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.iv_diary_vote;
      ImageView vote = rootView.findViewById(id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = rootView.findViewById(id);
      if (voteCountContainer == null) {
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

      // Casting to RelativeLayout ties bind to views whose root has that type; other roots throw
      // ClassCastException.
      return new ItemCommentListBinding((RelativeLayout) rootView, comment, userImage, vote,
          likeButton, voteCountContainer, userName, replyTime, voteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
