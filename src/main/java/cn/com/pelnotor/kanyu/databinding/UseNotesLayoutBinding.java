/*
 * Binds use_notes_layout, whose one required child is a LinearLayout under the bottom_bt ID.
 * inflate creates the views and passes them to bind. bind either returns the binding or throws
 * naming the missing ID.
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

public final class UseNotesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as a LinearLayout, so the view under bottom_bt must be one, whatever role it plays on
   * screen.
   */
  @NonNull
  public final LinearLayout bottomButton;

  private UseNotesLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomButton) {
    this.root = root;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UseNotesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseNotesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets its layout params shape the root even though attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.use_notes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseNotesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This is the only ID checked, so any failure here reports bottom_bt.
      id = R.id.bottom_bt;
      LinearLayout bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      // Both the root and the child are LinearLayouts; a root of another type fails the cast.
      return new UseNotesLayoutBinding((LinearLayout) rootView, bottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
