/*
 * Gives typed access to the views of a keyboard-hosting layout whose root is a
 * KeyBoardFrameLayout. inflate builds the tree detached, optionally adds it to a parent, and
 * passes it to bind. bind checks six IDs in order and takes the root itself as rootContainer, then
 * builds the object through a private constructor. The first ID that cannot be found is named in
 * the exception, and no object is created.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;

/**
 * Instances come only from bind, so each field already refers to a view found in the tree.
 */
public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Same object as rootContainer; getRoot returns it.
   */
  @NonNull
  private final KeyBoardFrameLayout rootView;

  @NonNull
  public final LinearLayout keyboardContentContainerLl;

  @NonNull
  public final KeyboardView keyboardKeyBoardView;

  /**
   * Assigned from the root by a cast in bind, never by ID lookup, so it is never reported missing.
   */
  @NonNull
  public final KeyBoardFrameLayout rootContainer;

  @NonNull
  public final PasteFormatEditText publishContentEt;

  @NonNull
  public final NestGridView publishImagesGv;

  @NonNull
  public final LinearLayout publishLocationLl;

  @NonNull
  public final TextView publishLocationTv;

  /**
   * Stores arguments by position; bind must pass them in this order.
   */
  private ActivityPublishBinding(@NonNull KeyBoardFrameLayout rootView,
      @NonNull LinearLayout keyboardContentContainerLl,
      @NonNull KeyboardView keyboardKeyBoardView, @NonNull KeyBoardFrameLayout rootContainer,
      @NonNull PasteFormatEditText publishContentEt, @NonNull NestGridView publishImagesGv,
      @NonNull LinearLayout publishLocationLl, @NonNull TextView publishLocationTv) {
    this.rootView = rootView;
    this.keyboardContentContainerLl = keyboardContentContainerLl;
    this.keyboardKeyBoardView = keyboardKeyBoardView;
    this.rootContainer = rootContainer;
    this.publishContentEt = publishContentEt;
    this.publishImagesGv = publishImagesGv;
    this.publishLocationLl = publishLocationLl;
    this.publishLocationTv = publishLocationTv;
  }

  @Override
  @NonNull
  public KeyBoardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to that lookup's ID; e.g. if
    // publish_location_ll is missing, four lookups have passed and the message names it.
    missingId: {
      id = R.id.keyboard_contentContainerLl;
      LinearLayout keyboardContentContainerLl = rootView.findViewById(id);
      if (keyboardContentContainerLl == null) {
        break missingId;
      }

      id = R.id.keyboard_keyBoardView;
      // If the view under this ID is not a KeyboardView, the generic findViewById cast throws
      // before the null check.
      KeyboardView keyboardKeyBoardView = rootView.findViewById(id);
      if (keyboardKeyBoardView == null) {
        break missingId;
      }

      // Runs after the two keyboard lookups; if either is missing, the missing-view error is
      // raised before this cast can fail.
      KeyBoardFrameLayout rootContainer = (KeyBoardFrameLayout) rootView;

      id = R.id.publish_content_et;
      PasteFormatEditText publishContentEt = rootView.findViewById(id);
      if (publishContentEt == null) {
        break missingId;
      }

      id = R.id.publish_images_gv;
      NestGridView publishImagesGv = rootView.findViewById(id);
      if (publishImagesGv == null) {
        break missingId;
      }

      id = R.id.publish_location_ll;
      LinearLayout publishLocationLl = rootView.findViewById(id);
      if (publishLocationLl == null) {
        break missingId;
      }

      id = R.id.publish_location_tv;
      TextView publishLocationTv = rootView.findViewById(id);
      if (publishLocationTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityPublishBinding((KeyBoardFrameLayout) rootView, keyboardContentContainerLl,
          keyboardKeyBoardView, rootContainer, publishContentEt, publishImagesGv, publishLocationLl,
          publishLocationTv);
    }
    // The numeric ID becomes its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
