/*
 * Binds the item_plant_tree_ke_add layout. inflate builds the view tree from that resource, and
 * bind resolves five required children (image, linear layout, name text, line view, line layout)
 * by id and keeps them beside the RelativeLayout root. Its fields match those of the g and mu add
 * holders, but the views come from this resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemPlantTreeKeAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView plantTreeImage;

  @NonNull
  public final LinearLayout plantTreeLayout;

  @NonNull
  public final TextView plantTreeName;

  @NonNull
  public final View treeLine;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeKeAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView plantTreeImage, @NonNull LinearLayout plantTreeLayout,
      @NonNull TextView plantTreeName, @NonNull View treeLine,
      @NonNull RelativeLayout treeLineLayout) {
    this.rootView = rootView;
    this.plantTreeImage = plantTreeImage;
    this.plantTreeLayout = plantTreeLayout;
    this.plantTreeName = plantTreeName;
    this.treeLine = treeLine;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantTreeKeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeKeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches on its own.
    // attachToParent then decides whether parent.addView runs, and that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_ke_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeKeAddBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, when a lookup returns null and the block is left, id
    // still names that view. For example, if plant_tree_name is absent, id ends as
    // R.id.plant_tree_name.
    int id;
    missingId: {
      id = R.id.plant_tree_image;
      AppCompatImageView plantTreeImage = rootView.findViewById(id);
      if (plantTreeImage == null) {
        break missingId;
      }

      id = R.id.plant_tree_layout;
      LinearLayout plantTreeLayout = rootView.findViewById(id);
      if (plantTreeLayout == null) {
        break missingId;
      }

      id = R.id.plant_tree_name;
      TextView plantTreeName = rootView.findViewById(id);
      if (plantTreeName == null) {
        break missingId;
      }

      id = R.id.tree_line;
      View treeLine = rootView.findViewById(id);
      if (treeLine == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root element is
      // a RelativeLayout.
      return new ItemPlantTreeKeAddBinding((RelativeLayout) rootView, plantTreeImage,
          plantTreeLayout, plantTreeName, treeLine, treeLineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
