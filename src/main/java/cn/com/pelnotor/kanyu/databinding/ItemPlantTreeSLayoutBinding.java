/*
 * Holds typed references to the RelativeLayout root of item_plant_tree_s_layout and eight child
 * views. Each inflate overload inflates the layout and then calls bind, the single place where
 * children are found and checked. bind tries the IDs in a fixed order, stops at the first absent
 * one with a NullPointerException naming it, and otherwise builds the binding through the private
 * constructor.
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

public final class ItemPlantTreeSLayoutBinding implements ViewBinding {
  /**
   * The same object as the rootView passed to bind, narrowed to RelativeLayout; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView ltName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final View treeLine;

  @NonNull
  public final RelativeLayout treeLineLayout;

  /**
   * Private, so callers get a binding only through bind, after every argument has been checked for
   * null.
   */
  private ItemPlantTreeSLayoutBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView image, @NonNull LinearLayout layout, @NonNull TextView ltName,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView selectButton,
      @NonNull View treeLine, @NonNull RelativeLayout treeLineLayout) {
    this.root = root;
    this.image = image;
    this.layout = layout;
    this.ltName = ltName;
    this.name = name;
    this.number = number;
    this.selectButton = selectButton;
    this.treeLine = treeLine;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantTreeSLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeSLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; a true attachToParent
    // then adds the view itself and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_s_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeSLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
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

      id = R.id.plant_tree_number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = (TextView) rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tree_line;
      // tree_line is kept as plain View, so no cast can fail for it; only a missing view stops
      // bind here.
      View treeLine = rootView.findViewById(id);
      if (treeLine == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = (RelativeLayout) rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a RelativeLayout, even after
      // all eight lookups succeed.
      return new ItemPlantTreeSLayoutBinding((RelativeLayout) rootView, image, layout, ltName, name,
          number, selectButton, treeLine, treeLineLayout);
    }
    // For example, a tree lacking select_button passes the first five lookups, leaves id at
    // R.id.select_button, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
