/*
 * Binds the views of the private_message_input_with_dialog layout to typed fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a tree the caller already has. bind resolves six child views by
 * id, plus the root as container, and throws on the first one that is absent. The root must be a
 * LinearLayout, and it is stored twice: as the private root and as the public container.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

import emoji.widget.EmojiEditText;

public final class PrivateMessageInputWithDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emotionLayout;

  @NonNull
  public final EmojiEditText etInputDialog;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final TextView sendText;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private PrivateMessageInputWithDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emotionLayout, @NonNull EmojiEditText etInputDialog,
      @NonNull LinearLayout container, @NonNull ImageView emojiIcon,
      @NonNull LinearLayout llInput, @NonNull LinearLayout rlInput, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.emotionLayout = emotionLayout;
    this.etInputDialog = etInputDialog;
    this.container = container;
    this.emojiIcon = emojiIcon;
    this.llInput = llInput;
    this.rlInput = rlInput;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateMessageInputWithDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // take effect only once it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateMessageInputWithDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Inflating with false makes it return the
    // layout's own root rather than the parent, while the root still gets LayoutParams from
    // parent. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.private_message_input_with_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateMessageInputWithDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.emotion_layout;
      FrameLayout emotionLayout = (FrameLayout) rootView.findViewById(id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = R.id.et_input_dialog;
      EmojiEditText etInputDialog = (EmojiEditText) rootView.findViewById(id);
      if (etInputDialog == null) {
        break missingId;
      }

      // container is the root itself, not a child, so container and getRoot() are the same
      // LinearLayout. The cast throws ClassCastException if the root is some other type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_emoji;
      ImageView emojiIcon = (ImageView) rootView.findViewById(id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = (LinearLayout) rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_input;
      LinearLayout rlInput = (LinearLayout) rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = (TextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      return new PrivateMessageInputWithDialogBinding((LinearLayout) rootView, emotionLayout,
          etInputDialog, container, emojiIcon, llInput, rlInput, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
