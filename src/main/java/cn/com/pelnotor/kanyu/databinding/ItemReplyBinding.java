/*
 * Gives typed access to the ten child views of a reply row built from R.layout.item_reply. These
 * are a CommentWidget, comment and vote counters with their icons and containers, a time text, an
 * extra RelativeLayout and a bottom line. Instances come only from bind, called directly or
 * through either inflate overload, and exist only when every view was found under a RelativeLayout
 * root. A missing view stops bind at the first absent id, which throws NullPointerException naming
 * that id.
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
import cn.com.pelnotor.kanyu.widget.CommentWidget;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentWidget recommendReply;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final ImageView diaryVoteIcon;

  @NonNull
  public final LinearLayout commentCountContainer;

  @NonNull
  public final LinearLayout voteCountContainer;

  @NonNull
  public final RelativeLayout topicCommentExtra;

  @NonNull
  public final TextView diaryCommentCount;

  @NonNull
  public final TextView diaryVoteCount;

  @NonNull
  public final TextView topicCommentTime;

  /**
   * Typed only as View, so the layout may use any view class for this id; bind checks only that it
   * exists.
   */
  @NonNull
  public final View bottomLine;

  private ItemReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentWidget recommendReply, @NonNull ImageView diaryCommentImage,
      @NonNull ImageView diaryVoteIcon, @NonNull LinearLayout commentCountContainer,
      @NonNull LinearLayout voteCountContainer, @NonNull RelativeLayout topicCommentExtra,
      @NonNull TextView diaryCommentCount, @NonNull TextView diaryVoteCount,
      @NonNull TextView topicCommentTime, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.recommendReply = recommendReply;
    this.diaryCommentImage = diaryCommentImage;
    this.diaryVoteIcon = diaryVoteIcon;
    this.commentCountContainer = commentCountContainer;
    this.voteCountContainer = voteCountContainer;
    this.topicCommentExtra = topicCommentExtra;
    this.diaryCommentCount = diaryCommentCount;
    this.diaryVoteCount = diaryVoteCount;
    this.topicCommentTime = topicCommentTime;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root. parent, if given, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    // Adds the row to parent as its last child. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from cw_recommend_reply to view_topic_comment_bottom_line. Each typed local is
   * declared inside the block, so none of them is visible after a break; only id survives to build
   * the message.
   */
  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cw_recommend_reply;
      CommentWidget recommendReply = rootView.findViewById(id);
      if (recommendReply == null) {
        break missingId;
      }

      id = R.id.diary_commentImage;
      ImageView diaryCommentImage = rootView.findViewById(id);
      if (diaryCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_diary_vote;
      ImageView diaryVoteIcon = rootView.findViewById(id);
      if (diaryVoteIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment_count_container;
      LinearLayout commentCountContainer = rootView.findViewById(id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_vote_count_container;
      LinearLayout voteCountContainer = rootView.findViewById(id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.rl_topic_comment_extra;
      RelativeLayout topicCommentExtra = rootView.findViewById(id);
      if (topicCommentExtra == null) {
        break missingId;
      }

      id = R.id.tv_diary_comment_count;
      TextView diaryCommentCount = rootView.findViewById(id);
      if (diaryCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_vote_count;
      TextView diaryVoteCount = rootView.findViewById(id);
      if (diaryVoteCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_time;
      TextView topicCommentTime = rootView.findViewById(id);
      if (topicCommentTime == null) {
        break missingId;
      }

      id = R.id.view_topic_comment_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order, since several
      // parameters share a type. Swapping diaryCommentCount and diaryVoteCount, both TextView,
      // would compile and bind the wrong views.
      return new ItemReplyBinding((RelativeLayout) rootView, recommendReply, diaryCommentImage,
          diaryVoteIcon, commentCountContainer, voteCountContainer, topicCommentExtra,
          diaryCommentCount, diaryVoteCount, topicCommentTime, bottomLine);
    }
    // Converts the failing int id to its resource name, so the exception message points to the
    // view absent from item_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
