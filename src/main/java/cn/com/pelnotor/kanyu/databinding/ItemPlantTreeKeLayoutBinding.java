/*
 * Gives typed access to the views of the item_plant_tree_ke_layout resource. Each inflate overload
 * creates the tree and routes its root through bind. bind resolves eight child ids in turn and,
 * only if every one is found, builds the holder around them and the RelativeLayout root. A single
 * missing id stops bind with an exception naming that id, so no instance ever holds a null field.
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

public final class ItemPlantTreeKeLayoutBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout that bind received; getRoot returns this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView plantTreeImage;

  @NonNull
  public final LinearLayout plantTreeLayout;

  @NonNull
  public final TextView plantTreeLtname;

  @NonNull
  public final TextView plantTreeName;

  @NonNull
  public final TextView plantTreeNumber;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final View treeLine;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeKeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView plantTreeImage, @NonNull LinearLayout plantTreeLayout,
      @NonNull TextView plantTreeLtname, @NonNull TextView plantTreeName,
      @NonNull TextView plantTreeNumber, @NonNull TextView selectButton, @NonNull View treeLine,
      @NonNull RelativeLayout treeLineLayout) {
    this.rootView = rootView;
    this.plantTreeImage = plantTreeImage;
    this.plantTreeLayout = plantTreeLayout;
    this.plantTreeLtname = plantTreeLtname;
    this.plantTreeName = plantTreeName;
    this.plantTreeNumber = plantTreeNumber;
    this.selectButton = selectButton;
    this.treeLine = treeLine;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantTreeKeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeKeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView on the
    // given parent follows, so that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_ke_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeKeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break out of the labeled block it identifies the
    // first view not found. For example, a layout lacking select_button but holding the five ids
    // checked before it fails with select_button's name.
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

      id = R.id.plant_tree_ltname;
      TextView plantTreeLtname = rootView.findViewById(id);
      if (plantTreeLtname == null) {
        break missingId;
      }

      id = R.id.plant_tree_name;
      TextView plantTreeName = rootView.findViewById(id);
      if (plantTreeName == null) {
        break missingId;
      }

      id = R.id.plant_tree_number;
      TextView plantTreeNumber = rootView.findViewById(id);
      if (plantTreeNumber == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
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

      // Runs only after all eight checks pass. The root is cast to RelativeLayout, so any other
      // root element type makes this throw ClassCastException.
      return new ItemPlantTreeKeLayoutBinding((RelativeLayout) rootView, plantTreeImage,
          plantTreeLayout, plantTreeLtname, plantTreeName, plantTreeNumber, selectButton, treeLine,
          treeLineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
