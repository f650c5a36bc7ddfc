/*
 * Gives typed, final references to the RelativeLayout root of item_plant_tree_mu_layout and eight
 * of its child views. Both inflate overloads build the tree and pass it to bind, which can also
 * take a tree inflated elsewhere. bind finds the children by ID in a fixed order and hands them
 * with the root to the private constructor, so a binding exists only when every lookup succeeded.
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

public final class ItemPlantTreeMuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layout;

  /**
   * Set from the view with ID plant_tree_ltname; field names do not always equal the IDs, so match
   * them through bind rather than by name.
   */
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

  private ItemPlantTreeMuLayoutBinding(@NonNull RelativeLayout root,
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
  public static ItemPlantTreeMuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeMuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_plant_tree_mu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeMuLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still holding
    // the ID just tried; only a full pass reaches the return.
    missingId: {
      id = R.id.plant_tree_image;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if a view with this ID has another class.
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
      View treeLine = rootView.findViewById(id);
      if (treeLine == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = (RelativeLayout) rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      return new ItemPlantTreeMuLayoutBinding((RelativeLayout) rootView, image, layout, ltName,
          name, number, selectButton, treeLine, treeLineLayout);
    }
    // For example, if plant_tree_image and plant_tree_layout are found but plant_tree_ltname is
    // not, id is R.id.plant_tree_ltname and the message ends with its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
