/*
 * Binds the activity_keyboard layout, whose root is a KeyBoardFrameLayout, to fields for a
 * LinearLayout, a KeyboardView, a plain View and the root itself. The inflate overloads inflate
 * the layout detached, attach it to a parent on request and pass it to bind, which checks each
 * required id in turn and returns the binding only when all are found.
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
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView;

public final class ActivityKeyboardBinding implements ViewBinding {
  @NonNull
  private final KeyBoardFrameLayout rootView;

  @NonNull
  public final LinearLayout keyboardContentContainerLl;

  @NonNull
  public final KeyboardView keyboardKeyBoardView;

  @NonNull
  public final KeyBoardFrameLayout keyboardRootCsl;

  @NonNull
  public final View viewHolder;

  private ActivityKeyboardBinding(@NonNull KeyBoardFrameLayout rootView,
      @NonNull LinearLayout keyboardContentContainerLl,
      @NonNull KeyboardView keyboardKeyBoardView, @NonNull KeyBoardFrameLayout keyboardRootCsl,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.keyboardContentContainerLl = keyboardContentContainerLl;
    this.keyboardKeyBoardView = keyboardKeyBoardView;
    this.keyboardRootCsl = keyboardRootCsl;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public KeyBoardFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardBinding bind(@NonNull View rootView) {
    // id always holds the resource id most recently looked up, so after a break out of the labeled
    // block it names the first missing view; for example view_holder when the two earlier lookups
    // succeeded.
    int id;
    missingId: {
      id = R.id.keyboard_contentContainerLl;
      LinearLayout keyboardContentContainerLl = rootView.findViewById(id);
      if (keyboardContentContainerLl == null) {
        break missingId;
      }

      id = R.id.keyboard_keyBoardView;
      KeyboardView keyboardKeyBoardView = rootView.findViewById(id);
      if (keyboardKeyBoardView == null) {
        break missingId;
      }

      // keyboardRootCsl is the root view itself rather than a child lookup, so it needs no null
      // check; the cast throws ClassCastException if the root is not a KeyBoardFrameLayout.
      KeyBoardFrameLayout keyboardRootCsl = (KeyBoardFrameLayout) rootView;

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ActivityKeyboardBinding((KeyBoardFrameLayout) rootView,
          keyboardContentContainerLl, keyboardKeyBoardView, keyboardRootCsl, viewHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
