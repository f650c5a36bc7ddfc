/*
 * Gives typed access to the views of item_river_tree: a plant-tree layout, name and content texts,
 * and an image, all inside a RelativeLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks the four views one after another and either builds the holder
 * or throws. Every field of a returned instance is therefore non-null, and getRoot returns the
 * same RelativeLayout that was bound.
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

public final class ItemRiverTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout plantTreeLayout;

  @NonNull
  public final TextView riverTreeContent;

  @NonNull
  public final AppCompatImageView riverTreeImage;

  @NonNull
  public final TextView riverTreeName;

  private ItemRiverTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout plantTreeLayout, @NonNull TextView riverTreeContent,
      @NonNull AppCompatImageView riverTreeImage, @NonNull TextView riverTreeName) {
    this.rootView = rootView;
    this.plantTreeLayout = plantTreeLayout;
    this.riverTreeContent = riverTreeContent;
    this.riverTreeImage = riverTreeImage;
    this.riverTreeName = riverTreeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the inflated item
    // root, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_river_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverTreeBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently looked up. A break leaves it pointing at the missing
    // view, whose resource name goes into the exception.
    int id;
    missingId: {
      // Views are checked in a fixed order: plant_tree_layout, river_tree_content,
      // river_tree_image, river_tree_name. If several are absent, only the first one in this order
      // is reported.
      id = R.id.plant_tree_layout;
      LinearLayout plantTreeLayout = rootView.findViewById(id);
      if (plantTreeLayout == null) {
        break missingId;
      }

      id = R.id.river_tree_content;
      TextView riverTreeContent = rootView.findViewById(id);
      if (riverTreeContent == null) {
        break missingId;
      }

      id = R.id.river_tree_image;
      AppCompatImageView riverTreeImage = rootView.findViewById(id);
      if (riverTreeImage == null) {
        break missingId;
      }

      id = R.id.river_tree_name;
      TextView riverTreeName = rootView.findViewById(id);
      if (riverTreeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ItemRiverTreeBinding((RelativeLayout) rootView, plantTreeLayout, riverTreeContent,
          riverTreeImage, riverTreeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
