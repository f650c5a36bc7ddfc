/*
 * Binds the video_comment_item layout, whose root is a ConstraintLayout, to seven child views:
 * four text views, a RoundRectImageView, a LikeButton and a LinearLayout. inflate creates the tree
 * and passes its root to bind. bind looks up each id in a fixed order and either returns a fully
 * populated binding or throws, naming the first missing id. Fields are final and non-null, so they
 * can be read without checks for as long as the instance is held.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class VideoCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeCount;

  @NonNull
  public final RoundRectImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final TextView name;

  /**
   * Private; bind is its only caller.
   */
  private VideoCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeCount, @NonNull RoundRectImageView avatar,
      @NonNull TextView content, @NonNull TextView date, @NonNull LikeButton likeButton,
      @NonNull LinearLayout llVote, @NonNull TextView name) {
    this.rootView = rootView;
    this.agreeCount = agreeCount;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.likeButton = likeButton;
    this.llVote = llVote;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the item root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.video_comment_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static VideoCommentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // For example, if agree_count, avatar and content are found but date is not, id stays
    // R.id.date and that id's resource name appears in the exception message.
    missingId: {
      id = R.id.agree_count;
      TextView agreeCount = rootView.findViewById(id);
      if (agreeCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundRectImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.like_button;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = rootView.findViewById(id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all seven views exist.
      return new VideoCommentItemBinding((ConstraintLayout) rootView, agreeCount, avatar, content,
          date, likeButton, llVote, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
