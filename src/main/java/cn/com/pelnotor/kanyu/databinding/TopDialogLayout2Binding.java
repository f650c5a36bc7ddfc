/*
 * Binds top_dialog_layout2, a LinearLayout holding a content text and a title text. inflate builds
 * the tree and passes it to bind. bind looks up the two IDs and throws if either is missing. It
 * shares the top_dialog_content and top_dialog_title IDs with TopDialogLayoutBinding but inflates
 * a different layout resource.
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

public final class TopDialogLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private TopDialogLayout2Binding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.top_dialog_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDialogLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // content is checked before title. A layout with a title but no content breaks here with id
      // equal to R.id.top_dialog_content.
      id = R.id.top_dialog_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.top_dialog_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still fails with ClassCastException if the root is not a
      // LinearLayout.
      return new TopDialogLayout2Binding((LinearLayout) rootView, content, title);
    }
    // The int ID is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
