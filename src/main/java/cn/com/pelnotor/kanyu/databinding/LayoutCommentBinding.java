/*
 * Binds the comment input layout. Its RelativeLayout root holds a comment image, a keyboard panel,
 * an emoji edit text, a LinearLayout, an inner RelativeLayout, two text views and two plain views.
 * inflate creates the layout and passes its root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one missing. The root is exposed twice: privately as
 * rootView for getRoot, and publicly as rootPanel.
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

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView diaryCommentImage;

  @NonNull
  public final FrameLayout keyboardPanel;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rootPanel;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final View holderView;

  @NonNull
  public final View inputCoverView;

  /**
   * The argument order must follow the call at the end of bind. The two RelativeLayout parameters
   * and the two plain View parameters share types, so swapping either pair would still compile.
   */
  private LayoutCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView diaryCommentImage,
      @NonNull FrameLayout keyboardPanel, @NonNull EmojiEditText inputEditText,
      @NonNull LinearLayout commentLayout, @NonNull RelativeLayout inputLayout,
      @NonNull RelativeLayout rootPanel, @NonNull TextView commentCountText,
      @NonNull TextView sendText, @NonNull View holderView, @NonNull View inputCoverView) {
    this.rootView = rootView;
    this.diaryCommentImage = diaryCommentImage;
    this.keyboardPanel = keyboardPanel;
    this.inputEditText = inputEditText;
    this.commentLayout = commentLayout;
    this.inputLayout = inputLayout;
    this.rootPanel = rootPanel;
    this.commentCountText = commentCountText;
    this.sendText = sendText;
    this.holderView = holderView;
    this.inputCoverView = inputCoverView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.diary_commentImage;
      ImageView diaryCommentImage = rootView.findViewById(id);
      if (diaryCommentImage == null) {
        break missingId;
      }

      id = R.id.fl_keybord_panel;
      FrameLayout keyboardPanel = rootView.findViewById(id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = R.id.input_panel_editText;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // rootPanel is the root itself, cast rather than looked up, so it has no id check and can
      // never be the missing view. The cast throws ClassCastException for a root that is not a
      // RelativeLayout, before the remaining lookups run.
      RelativeLayout rootPanel = (RelativeLayout) rootView;

      id = R.id.tv_diary_comment_count;
      TextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // Example: if the layout lacks view_holder, all earlier lookups pass, id holds view_holder,
      // and the exception message names it.
      id = R.id.view_holder;
      View holderView = rootView.findViewById(id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.view_input_cover;
      View inputCoverView = rootView.findViewById(id);
      if (inputCoverView == null) {
        break missingId;
      }

      return new LayoutCommentBinding((RelativeLayout) rootView, diaryCommentImage, keyboardPanel,
          inputEditText, commentLayout, inputLayout, rootPanel, commentCountText, sendText,
          holderView, inputCoverView);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
