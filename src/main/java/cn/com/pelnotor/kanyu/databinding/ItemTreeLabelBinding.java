/*
 * Wraps item_tree_label, a LinearLayout root holding one TextView found under tree_name. inflate
 * builds the tree and hands it to bind, which either returns the binding or throws naming the
 * missing id.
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

public final class ItemTreeLabelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView treeName;

  private ItemTreeLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView treeName) {
    this.rootView = rootView;
    this.treeName = treeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true requires it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_tree_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or falls through to report
    // tree_name as missing.
    missingId: {
      id = R.id.tree_name;
      TextView treeName = rootView.findViewById(id);
      if (treeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTreeLabelBinding((LinearLayout) rootView, treeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
