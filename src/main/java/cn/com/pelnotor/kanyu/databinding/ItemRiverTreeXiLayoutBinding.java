/*
 * Gives typed access to the views of item_river_tree_xi_layout under a RelativeLayout root. These
 * are a SmoothCheckBox, a tree layout holding a name text, and a line view inside its own
 * RelativeLayout. The inflate overloads inflate this layout and pass the result to bind. bind
 * resolves all five children by id in a fixed order and builds the holder only when every one
 * exists. Otherwise it throws a NullPointerException that names the first missing id, so callers
 * never receive a partly filled binding.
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
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

public final class ItemRiverTreeXiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom SmoothCheckBox. The view found under river_cb must be of that class,
   * because the assignment in bind casts it.
   */
  @NonNull
  public final SmoothCheckBox riverCheckBox;

  @NonNull
  public final LinearLayout riverTreeLayout;

  @NonNull
  public final TextView riverTreeName;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View treeLine2;

  @NonNull
  public final RelativeLayout treeLineLayout;

  private ItemRiverTreeXiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox riverCheckBox, @NonNull LinearLayout riverTreeLayout,
      @NonNull TextView riverTreeName, @NonNull View treeLine2,
      @NonNull RelativeLayout treeLineLayout) {
    this.rootView = rootView;
    this.riverCheckBox = riverCheckBox;
    this.riverTreeLayout = riverTreeLayout;
    this.riverTreeName = riverTreeName;
    this.treeLine2 = treeLine2;
    this.treeLineLayout = treeLineLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverTreeXiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverTreeXiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating rather than by the inflater, so bind always
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_river_tree_xi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverTreeXiLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    missingId: {
      // Lookup order is river_cb, river_tree_layout, river_tree_name, tree_line2,
      // tree_line_layout, and the first absent one is the one reported.
      id = R.id.river_cb;
      SmoothCheckBox riverCheckBox = rootView.findViewById(id);
      if (riverCheckBox == null) {
        break missingId;
      }

      id = R.id.river_tree_layout;
      LinearLayout riverTreeLayout = rootView.findViewById(id);
      if (riverTreeLayout == null) {
        break missingId;
      }

      id = R.id.river_tree_name;
      TextView riverTreeName = rootView.findViewById(id);
      if (riverTreeName == null) {
        break missingId;
      }

      id = R.id.tree_line2;
      View treeLine2 = rootView.findViewById(id);
      if (treeLine2 == null) {
        break missingId;
      }

      id = R.id.tree_line_layout;
      RelativeLayout treeLineLayout = rootView.findViewById(id);
      if (treeLineLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's outer view is
      // of another type.
      return new ItemRiverTreeXiLayoutBinding((RelativeLayout) rootView, riverCheckBox,
          riverTreeLayout, riverTreeName, treeLine2, treeLineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
