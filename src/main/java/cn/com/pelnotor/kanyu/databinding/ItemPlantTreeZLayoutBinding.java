/*
 * Binds the RelativeLayout root of item_plant_tree_z_layout and four child views. Each inflate
 * overload ends in bind, which finds the children by ID in a fixed order and throws a
 * NullPointerException naming the first absent one, so every public field is set once a binding
 * exists.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemPlantTreeZLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout layout;

  /**
   * Set from the view with ID plant_tree_ltname.
   */
  @NonNull
  public final TextView ltName;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeZLayoutBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layout,
      @NonNull TextView ltName, @NonNull TextView name, @NonNull RelativeLayout treeLineLayout) {
    this.root = root;
    this.layout = layout;
    this.ltName = ltName;
    this.name = name;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantTreeZLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeZLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_z_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeZLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Each break jumps past the return to the throw with id left at the ID that failed.
      id = R.id.plant_tree_layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.plant_tree_ltname;
      TextView ltName = (TextView) rootView.findViewById(id);
      if (ltName == null) {
        break missingId;
      }

      id = R.id.plant_tree_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = (RelativeLayout) rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a RelativeLayout, even with
      // all four children found.
      return new ItemPlantTreeZLayoutBinding((RelativeLayout) rootView, layout, ltName, name,
          treeLineLayout);
    }
    // With plant_tree_layout and plant_tree_ltname found but tree_line_layout absent, id ends as
    // R.id.tree_line_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
