/*
 * Wraps the item_plant_tree_mu_add layout in a holder for its RelativeLayout root and five
 * children. inflate creates the tree from that resource, and bind looks up the image, linear
 * layout, name text, line view and line layout by id. bind throws an exception if any of them is
 * absent.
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

public final class ItemPlantTreeMuAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView plantTreeImage;

  @NonNull
  public final LinearLayout plantTreeLayout;

  @NonNull
  public final TextView plantTreeName;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View treeLine;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeMuAddBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPlantTreeMuAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeMuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with false so the inflater never attaches. The following check adds the root only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plant_tree_mu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeMuAddBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup so that after a break it names the missing view. For example, a
    // layout without tree_line_layout passes four lookups and fails only at the fifth.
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

      return new ItemPlantTreeMuAddBinding((RelativeLayout) rootView, plantTreeImage,
          plantTreeLayout, plantTreeName, treeLine, treeLineLayout);
    }
    // getResourceName supplies the package:type/entry form of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
