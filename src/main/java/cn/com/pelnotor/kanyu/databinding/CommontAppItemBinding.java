/*
 * Binds the commont_app_item layout, a LinearLayout root, to four fields: an image, two TextViews
 * and one view of any type. inflate creates the tree, and bind fills the fields by ID, throwing on
 * the first child it cannot find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class CommontAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so any widget with the ID commont_view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private CommontAppItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView name, @NonNull View view) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.name = name;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommontAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommontAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. It is added below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.commont_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommontAppItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.commont_des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.commont_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.commont_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.commont_view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new CommontAppItemBinding((LinearLayout) rootView, description, image, name, view);
    }
    // If commont_name is missing, for example, description and image are found first, id is left
    // at R.id.commont_name, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
