/*
 * Binds the video_comment_input_with_dialog layout: a RelativeLayout root plus nine views found by
 * id under it, one of them an EmojiEditText. The inflate overloads build the tree and delegate to
 * bind, which resolves every field and throws if any id is absent. The root view is reachable
 * twice, through getRoot and through the public commentCover field, because bind assigns the same
 * object to both.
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
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiEditText;

public final class VideoCommentInputWithDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiEditText etInputDialog;

  @NonNull
  public final FrameLayout flEmojiContainer;

  /**
   * Always the same object as rootView, so changes made through either reference act on the whole
   * inflated tree.
   */
  @NonNull
  public final RelativeLayout commentCover;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiHolder;

  @NonNull
  public final LinearLayout llCommentCover;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Declared as LinearLayout, so the view with id rl_input must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final RelativeLayout viewInputCover;

  private VideoCommentInputWithDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiEditText etInputDialog, @NonNull FrameLayout flEmojiContainer,
      @NonNull RelativeLayout commentCover, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivEmojiHolder, @NonNull LinearLayout llCommentCover,
      @NonNull LinearLayout llInput, @NonNull LinearLayout rlInput, @NonNull TextView tvSend,
      @NonNull RelativeLayout viewInputCover) {
    this.rootView = rootView;
    this.etInputDialog = etInputDialog;
    this.flEmojiContainer = flEmojiContainer;
    this.commentCover = commentCover;
    this.ivEmoji = ivEmoji;
    this.ivEmojiHolder = ivEmojiHolder;
    this.llCommentCover = llCommentCover;
    this.llInput = llInput;
    this.rlInput = rlInput;
    this.tvSend = tvSend;
    this.viewInputCover = viewInputCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentInputWithDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentInputWithDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; parent, if given, only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.video_comment_input_with_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine ids in order and uses rootView itself for commentCover; the root must be a
   * RelativeLayout.
   */
  @NonNull
  public static VideoCommentInputWithDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.et_input_dialog;
      EmojiEditText etInputDialog = rootView.findViewById(id);
      if (etInputDialog == null) {
        break missingId;
      }

      id = R.id.fl_emoji_container;
      FrameLayout flEmojiContainer = rootView.findViewById(id);
      if (flEmojiContainer == null) {
        break missingId;
      }

      // No lookup here: the root is taken as commentCover. The cast runs only after
      // et_input_dialog and fl_emoji_container were found, and a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout commentCover = (RelativeLayout) rootView;

      id = R.id.iv_emoji;
      ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_emoji_holder;
      ImageView ivEmojiHolder = rootView.findViewById(id);
      if (ivEmojiHolder == null) {
        break missingId;
      }

      id = R.id.ll_comment_cover;
      LinearLayout llCommentCover = rootView.findViewById(id);
      if (llCommentCover == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_input;
      LinearLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_input_cover;
      RelativeLayout viewInputCover = rootView.findViewById(id);
      if (viewInputCover == null) {
        break missingId;
      }

      // commentCover is passed twice, once as the root and once as the commentCover field.
      return new VideoCommentInputWithDialogBinding(commentCover, etInputDialog,
          flEmojiContainer, commentCover, ivEmoji, ivEmojiHolder, llCommentCover, llInput,
          rlInput, tvSend, viewInputCover);
    }
    // id holds the lookup that failed first, e.g. R.id.tv_send if only the send text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
