/*
 * Binds the item_plant_tree_layout resource to four typed child views plus its RelativeLayout
 * root. inflate creates the tree and passes its root to bind, which looks up each child by id and
 * throws if any is absent. The holder references no line or button views.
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

public final class ItemPlantTreeLayoutBinding implements ViewBinding {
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

  private ItemPlantTreeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView plantTreeImage, @NonNull LinearLayout plantTreeLayout,
      @NonNull TextView plantTreeLtname, @NonNull TextView plantTreeName) {
    this.rootView = rootView;
    this.plantTreeImage = plantTreeImage;
    this.plantTreeLayout = plantTreeLayout;
    this.plantTreeLtname = plantTreeLtname;
    this.plantTreeName = plantTreeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantTreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Adding to parent happens only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeLayoutBinding bind(@NonNull View rootView) {
    // Updated before each of the four lookups, so on a break it holds the missing view's id. For
    // example, a missing plant_tree_ltname stops the block after three lookups.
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

      return new ItemPlantTreeLayoutBinding((RelativeLayout) rootView, plantTreeImage,
          plantTreeLayout, plantTreeLtname, plantTreeName);
    }
    // Resolves the id to its full resource name so the exception message identifies which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
