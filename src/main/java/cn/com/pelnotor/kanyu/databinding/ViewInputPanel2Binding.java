/*
 * Binds the view_input_panel_2 layout to typed, final fields. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by ID and passes them all, with the root, to the private constructor.
 * Because every field is set once at construction, an instance reflects exactly the views found at
 * bind time. If any required ID is absent, bind throws a NullPointerException naming the first
 * missing resource in lookup order rather than returning a partial binding.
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
import cn.com.pelnotor.kanyu.widget.NestGridView;

import emoji.widget.EmojiAtEditText;

/**
 * A view binding for the {@code R.layout.view_input_panel_2} layout file.
 */
public final class ViewInputPanel2Binding implements ViewBinding {
  /**
   * Holds the same object as container; it is kept separately so getRoot can return it under the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout emojiPaneLl;

  @NonNull
  public final LinearLayout keyboardPanel;

  @NonNull
  public final ImageView atButton;

  @NonNull
  public final EmojiAtEditText editText;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView linkButton;

  /**
   * This is the root LinearLayout itself, not a child found by ID, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ImageView themeButton;

  @NonNull
  public final LinearLayout penalContainer;

  @NonNull
  public final NestGridView imagesGridView;

  @NonNull
  public final View coverView;

  /**
   * Reached only through bind, which has null-checked every child argument before calling; the
   * constructor just stores the references.
   */
  private ViewInputPanel2Binding(@NonNull LinearLayout root, @NonNull FrameLayout emojiPaneLl,
      @NonNull LinearLayout keyboardPanel, @NonNull ImageView atButton,
      @NonNull EmojiAtEditText editText, @NonNull ImageView emojiButton,
      @NonNull ImageView imageButton, @NonNull ImageView linkButton,
      @NonNull LinearLayout container, @NonNull TextView sendButton,
      @NonNull ImageView themeButton, @NonNull LinearLayout penalContainer,
      @NonNull NestGridView imagesGridView, @NonNull View coverView) {
    this.root = root;
    this.emojiPaneLl = emojiPaneLl;
    this.keyboardPanel = keyboardPanel;
    this.atButton = atButton;
    this.editText = editText;
    this.emojiButton = emojiButton;
    this.imageButton = imageButton;
    this.linkButton = linkButton;
    this.container = container;
    this.sendButton = sendButton;
    this.themeButton = themeButton;
    this.penalContainer = penalContainer;
    this.imagesGridView = imagesGridView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewInputPanel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPanel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but inflation stays detached
    // and attaching is done by hand below. That way bind runs on the same root whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.view_input_panel_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPanel2Binding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it names the view that was not found,
    // which is what the exception reports.
    int id;
    // Each break leaves this labeled block early, skipping the return and falling through to the
    // exception. The lookup order therefore decides which ID is reported when several are missing:
    // if both emoji_pane_ll and view_cover are absent, only emoji_pane_ll is named.
    missingId: {
      id = R.id.emoji_pane_ll;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this ID but a different class makes bind fail with ClassCastException
      // rather than the missing-view exception.
      FrameLayout emojiPaneLl = rootView.findViewById(id);
      if (emojiPaneLl == null) {
        break missingId;
      }

      id = R.id.fl_keybord_panel;
      LinearLayout keyboardPanel = rootView.findViewById(id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = R.id.input_panel_at;
      ImageView atButton = rootView.findViewById(id);
      if (atButton == null) {
        break missingId;
      }

      id = R.id.input_panel_editText;
      EmojiAtEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji;
      ImageView emojiButton = rootView.findViewById(id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.input_panel_img;
      ImageView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.input_panel_link;
      ImageView linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root is cast directly, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.input_panel_sendBtn;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.input_panel_theme;
      ImageView themeButton = rootView.findViewById(id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.input_penalContainer;
      LinearLayout penalContainer = rootView.findViewById(id);
      if (penalContainer == null) {
        break missingId;
      }

      id = R.id.publish_images_gv;
      NestGridView imagesGridView = rootView.findViewById(id);
      if (imagesGridView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      return new ViewInputPanel2Binding((LinearLayout) rootView, emojiPaneLl, keyboardPanel,
          atButton, editText, emojiButton, imageButton, linkButton, container, sendButton,
          themeButton, penalContainer, imagesGridView, coverView);
    }
    // Converts the numeric ID into its package:type/name resource string for a readable message;
    // this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
