/*
 * Binds the dialog_input layout, a RelativeLayout root with an emoji edit field, emoji icons and
 * container, send and count labels, and several wrapper layouts. Either inflate overload produces
 * the tree and passes it to bind. bind looks up thirteen children by id in a fixed order and
 * builds the binding only if every one is found. The root is exposed both through getRoot() and as
 * the public field rootView2, which hold the same object.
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

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiEditText inputEt;

  @NonNull
  public final FrameLayout emojiContainer;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView2;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final ImageView emojiHolderIv;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout commentCoverLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout inputRelativeLayout;

  @NonNull
  public final LinearLayout inputContainerLayout;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView sendHolderTv;

  @NonNull
  public final RelativeLayout inputCoverLayout;

  private DialogInputBinding(@NonNull RelativeLayout rootView, @NonNull EmojiEditText inputEt,
      @NonNull FrameLayout emojiContainer, @NonNull RelativeLayout rootView2,
      @NonNull ImageView emojiIv, @NonNull ImageView emojiHolderIv,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout commentCoverLayout,
      @NonNull LinearLayout inputLayout, @NonNull RelativeLayout inputRelativeLayout,
      @NonNull LinearLayout inputContainerLayout, @NonNull TextView commentCountTv,
      @NonNull TextView sendTv, @NonNull TextView sendHolderTv,
      @NonNull RelativeLayout inputCoverLayout) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.emojiContainer = emojiContainer;
    this.rootView2 = rootView2;
    this.emojiIv = emojiIv;
    this.emojiHolderIv = emojiHolderIv;
    this.commentLayout = commentLayout;
    this.commentCoverLayout = commentCoverLayout;
    this.inputLayout = inputLayout;
    this.inputRelativeLayout = inputRelativeLayout;
    this.inputContainerLayout = inputContainerLayout;
    this.commentCountTv = commentCountTv;
    this.sendTv = sendTv;
    this.sendHolderTv = sendHolderTv;
    this.inputCoverLayout = inputCoverLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params derived from
    // parent and returns the root. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that was absent. For
    // example, if ll_input is missing, id holds R.id.ll_input and the later rl_input and send
    // lookups never run.
    missingId: {
      id = R.id.et_input_dialog;
      EmojiEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.fl_emoji_container;
      FrameLayout emojiContainer = rootView.findViewById(id);
      if (emojiContainer == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out of the block. It throws
      // ClassCastException instead if the root is not a RelativeLayout.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.iv_emoji;
      ImageView emojiIv = rootView.findViewById(id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.iv_emoji_holder;
      ImageView emojiHolderIv = rootView.findViewById(id);
      if (emojiHolderIv == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment_cover;
      LinearLayout commentCoverLayout = rootView.findViewById(id);
      if (commentCoverLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout inputRelativeLayout = rootView.findViewById(id);
      if (inputRelativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_input_container;
      // findViewById infers its type from this declaration, so the layout's view with this id must
      // be a LinearLayout or the assignment throws ClassCastException.
      LinearLayout inputContainerLayout = rootView.findViewById(id);
      if (inputContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCountTv = rootView.findViewById(id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tv_send_holder;
      TextView sendHolderTv = rootView.findViewById(id);
      if (sendHolderTv == null) {
        break missingId;
      }

      id = R.id.view_input_cover;
      RelativeLayout inputCoverLayout = rootView.findViewById(id);
      if (inputCoverLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is passed both as
      // rootView and, already cast, as rootView2.
      return new DialogInputBinding((RelativeLayout) rootView, inputEt, emojiContainer, rootView2,
          emojiIv, emojiHolderIv, commentLayout, commentCoverLayout, inputLayout,
          inputRelativeLayout, inputContainerLayout, commentCountTv, sendTv, sendHolderTv,
          inputCoverLayout);
    }
    // Reached only through a break. The resource name of the failed id makes the exception message
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
