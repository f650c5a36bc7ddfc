/*
 * Holds typed references to the views of the item_plant_tree_g_layout resource. The inflate
 * overloads create the tree and hand its root to bind, which fetches eight children by id: an
 * image, a linear layout, four text views, a plain view and a relative layout. It stores them with
 * the root, and callers read them through the public final fields and getRoot. bind either
 * resolves all eight or throws.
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

public final class ItemPlantTreeGLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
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

  private ItemPlantTreeGLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPlantTreeGLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeGLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params without adding the view.
    // Adding happens next only when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plant_tree_g_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeGLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // updated before each search, so it holds the first id not found, in the fixed order from
    // plant_tree_image to tree_line_layout.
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

      return new ItemPlantTreeGLayoutBinding((RelativeLayout) rootView, plantTreeImage,
          plantTreeLayout, plantTreeLtname, plantTreeName, plantTreeNumber, selectButton, treeLine,
          treeLineLayout);
    }
    // getResourceName gives the full package:type/entry name of that id, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
