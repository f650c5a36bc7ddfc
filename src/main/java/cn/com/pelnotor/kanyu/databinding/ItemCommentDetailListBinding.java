/*
 * Binds the item_comment_detail_list layout: a LinearLayout root holding a comment widget, a user
 * image and a user name. inflate creates the tree from that layout and hands the root to bind.
 * bind resolves the three children by id and builds the object only if all of them exist.
 * Otherwise it throws before any instance is made.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;
import cn.com.pelnotor.kanyu.widget.CommentWidget;

import emoji.widget.EmojiTextView;

public final class ItemCommentDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentWidget commentWidget;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final EmojiTextView userName;

  /**
   * Reached only from bind, after every view has been found, so these fields are never null.
   */
  private ItemCommentDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull CommentWidget commentWidget, @NonNull CircleImageView userImage,
      @NonNull EmojiTextView userName) {
    this.rootView = rootView;
    this.commentWidget = commentWidget;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView below runs
    // just when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run in a fixed order and the first miss wins. If both the image and the name were
    // absent, only iv_comment_userImg would be reported, because the break leaves id at that
    // value.
    missingId: {
      id = R.id.comment_commentWidget;
      CommentWidget commentWidget = rootView.findViewById(id);
      if (commentWidget == null) {
        break missingId;
      }

      id = R.id.iv_comment_userImg;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_userName;
      EmojiTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast fails with ClassCastException.
      return new ItemCommentDetailListBinding((LinearLayout) rootView, commentWidget, userImage,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
