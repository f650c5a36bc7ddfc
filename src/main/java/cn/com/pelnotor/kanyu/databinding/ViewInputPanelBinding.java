/*
 * Binds the view_input_panel layout: an emoji text field, an emoji button and a send button, plus
 * panel, container and cover views, with no image grid or extra buttons. inflate builds the tree
 * and hands the root to bind, which resolves each required child by ID and passes them to the
 * private constructor. The whole bind is rejected with a NullPointerException if any one view is
 * missing. Here emoji_pane_ll is read as a LinearLayout and fl_keybord_panel as a FrameLayout, the
 * reverse of ViewInputPanel2Binding, so the declared types must follow this layout.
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

/**
 * A view binding for the {@code R.layout.view_input_panel} layout file.
 */
public final class ViewInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emojiPaneLl;

  @NonNull
  public final FrameLayout keyboardPanel;

  @NonNull
  public final EmojiEditText editText;

  @NonNull
  public final ImageView emojiButton;

  /**
   * Another reference to the root LinearLayout rather than a child view; root and container are
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final LinearLayout penalContainer;

  @NonNull
  public final View coverView;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null.
   */
  private ViewInputPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout emojiPaneLl,
      @NonNull FrameLayout keyboardPanel, @NonNull EmojiEditText editText,
      @NonNull ImageView emojiButton, @NonNull LinearLayout container, @NonNull TextView sendButton,
      @NonNull LinearLayout penalContainer, @NonNull View coverView) {
    this.root = root;
    this.emojiPaneLl = emojiPaneLl;
    this.keyboardPanel = keyboardPanel;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.container = container;
    this.sendButton = sendButton;
    this.penalContainer = penalContainer;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, using parent only for layout params, then adds the
    // view by hand when asked.
    View root = inflater.inflate(R.layout.view_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the exception with id still holding the missing ID. Checks run
    // in field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.emoji_pane_ll;
      LinearLayout emojiPaneLl = rootView.findViewById(id);
      if (emojiPaneLl == null) {
        break missingId;
      }

      id = R.id.fl_keybord_panel;
      FrameLayout keyboardPanel = rootView.findViewById(id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = R.id.input_panel_editText;
      EmojiEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji;
      ImageView emojiButton = rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.input_panel_sendBtn;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.input_penalContainer;
      LinearLayout penalContainer = rootView.findViewById(id);
      if (penalContainer == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      return new ViewInputPanelBinding((LinearLayout) rootView, emojiPaneLl, keyboardPanel,
          editText, emojiButton, container, sendButton, penalContainer, coverView);
    }
    // Runs only when a lookup failed; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
