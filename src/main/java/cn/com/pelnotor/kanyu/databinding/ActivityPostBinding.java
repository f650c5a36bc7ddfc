/*
 * Binds the activity_post layout, whose root is a KeyboardListenerFrameLayout, to typed fields.
 * bind finds a fragment container and two included sub-layouts, wraps each sub-layout in its own
 * binding, and reuses the root as the keyboard listener. It throws a NullPointerException naming
 * the first ID it cannot find. inflate loads the layout and delegates to bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyboardListenerFrameLayout;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenerFrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding built from the post_inputPanel view, so its own fields come from that view's
   * subtree.
   */
  @NonNull
  public final InputPanelBinding inputPanel;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final KeyboardListenerFrameLayout keyboardListener;

  @NonNull
  public final LayoutCommentBinding commentLayout;

  private ActivityPostBinding(@NonNull KeyboardListenerFrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull InputPanelBinding inputPanel,
      @NonNull KeyboardListenerFrameLayout keyboardListener,
      @NonNull LayoutCommentBinding commentLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.inputPanel = inputPanel;
    this.keyboardListener = keyboardListener;
    this.commentLayout = commentLayout;
  }

  @Override
  @NonNull
  public KeyboardListenerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; after a break it holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.post_fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.post_inputPanel;
      View inputPanel = rootView.findViewById(id);
      if (inputPanel == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside inputPanel, so a child missing there is
      // reported by InputPanelBinding.bind, not by the error below.
      InputPanelBinding binding_inputPanel = InputPanelBinding.bind(inputPanel);

      // The root is not looked up by ID; if it is not a KeyboardListenerFrameLayout, this cast
      // throws ClassCastException.
      KeyboardListenerFrameLayout keyboardListener = (KeyboardListenerFrameLayout) rootView;

      // The comment layout is found by rl_input, not by an ID named for this layout, and is then
      // wrapped by LayoutCommentBinding.bind.
      id = R.id.rl_input;
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      LayoutCommentBinding binding_commentLayout = LayoutCommentBinding.bind(commentLayout);

      return new ActivityPostBinding((KeyboardListenerFrameLayout) rootView, fragmentContainer,
          binding_inputPanel, keyboardListener, binding_commentLayout);
    }
    // Turns the missing ID into its resource name, e.g. one ending in post_inputPanel when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
