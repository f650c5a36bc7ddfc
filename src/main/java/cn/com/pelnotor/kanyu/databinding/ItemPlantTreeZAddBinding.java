/*
 * Binds the RelativeLayout root of item_plant_tree_z_add and three child views. Inflating leads to
 * bind, which finds the children by ID in order and throws a NullPointerException naming the first
 * one that is absent.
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

public final class ItemPlantTreeZAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeZAddBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layout,
      @NonNull TextView name, @NonNull RelativeLayout treeLineLayout) {
    this.root = root;
    this.layout = layout;
    this.name = name;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantTreeZAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeZAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plant_tree_z_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeZAddBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups start with plant_tree_layout, so it is the ID reported when several children are
      // missing.
      id = R.id.plant_tree_layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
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

      // rootView is cast to RelativeLayout here, which throws ClassCastException for a root of
      // another class.
      return new ItemPlantTreeZAddBinding((RelativeLayout) rootView, layout, name, treeLineLayout);
    }
    // If plant_tree_layout is found but plant_tree_name is not, id is R.id.plant_tree_name and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
