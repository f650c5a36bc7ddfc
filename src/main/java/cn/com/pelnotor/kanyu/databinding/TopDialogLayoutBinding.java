/*
 * Binds top_dialog_layout, giving typed access to its content, level, name and extra text views
 * and a medal image. Either inflate overload builds the views and calls bind. bind checks five IDs
 * in a fixed order and either returns a binding with every field set or throws naming the first ID
 * it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class TopDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView level;

  /**
   * Typed AppCompatImageView, so the view under top_dialog_medal must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  private TopDialogLayoutBinding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull TextView level, @NonNull AppCompatImageView medal, @NonNull TextView name,
      @NonNull TextView text) {
    this.root = root;
    this.content = content;
    this.level = level;
    this.medal = medal;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which keeps the
    // bind call below working on the right view.
    View root = inflater.inflate(R.layout.top_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked as content, level, medal, name, tv. For example, a layout lacking only
      // top_dialog_medal passes the first two checks and breaks with id equal to
      // R.id.top_dialog_medal.
      id = R.id.top_dialog_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.top_dialog_level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.top_dialog_medal;
      // A view with this ID that is not an AppCompatImageView throws ClassCastException here
      // rather than breaking out.
      AppCompatImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.top_dialog_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top_dialog_tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast assumes a LinearLayout.
      return new TopDialogLayoutBinding((LinearLayout) rootView, content, level, medal, name, text);
    }
    // The message holds the resource name of the single ID left in id, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
