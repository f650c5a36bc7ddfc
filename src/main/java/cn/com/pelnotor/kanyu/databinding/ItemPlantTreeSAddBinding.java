/*
 * Binds the RelativeLayout root of item_plant_tree_s_add and five child views to final fields.
 * Inflating always ends in bind, which finds the children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null
 * field.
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

public final class ItemPlantTreeSAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Typed as plain View, so bind takes whatever view class carries ID tree_line without a cast.
   */
  @NonNull
  public final View treeLine;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemPlantTreeSAddBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView image, @NonNull LinearLayout layout, @NonNull TextView name,
      @NonNull View treeLine, @NonNull RelativeLayout treeLineLayout) {
    this.root = root;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.treeLine = treeLine;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantTreeSAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeSAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plant_tree_s_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeSAddBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // A break leaves this block with id set to the ID that failed, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.plant_tree_image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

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

      id = R.id.tree_line;
      View treeLine = rootView.findViewById(id);
      if (treeLine == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = (RelativeLayout) rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another class throws ClassCastException
      // even when all five children were found.
      return new ItemPlantTreeSAddBinding((RelativeLayout) rootView, image, layout, name, treeLine,
          treeLineLayout);
    }
    // If only plant_tree_name is absent, image and layout were found first, so id is
    // R.id.plant_tree_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
