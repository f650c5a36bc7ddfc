/*
 * Gives typed access to the views of item_river_tree_yu_layout under a RelativeLayout root: an
 * image, a tree layout, name and number texts, and two line views. The inflate overloads inflate
 * this layout and hand its root to bind. bind checks the six children in a fixed order and returns
 * a holder with all references set. If any child is absent it throws instead, naming the first id
 * that was not found. getRoot returns the bound root unchanged.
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

public final class ItemRiverTreeYuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView riverTreeImage;

  @NonNull
  public final LinearLayout riverTreeLayout;

  @NonNull
  public final TextView riverTreeName;

  @NonNull
  public final TextView riverTreeNumber;

  /**
   * Both line fields are plain Views, found under tree_line and tree_line2 respectively.
   */
  @NonNull
  public final View treeLine;

  @NonNull
  public final View treeLine2;

  private ItemRiverTreeYuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView riverTreeImage, @NonNull LinearLayout riverTreeLayout,
      @NonNull TextView riverTreeName, @NonNull TextView riverTreeNumber, @NonNull View treeLine,
      @NonNull View treeLine2) {
    this.rootView = rootView;
    this.riverTreeImage = riverTreeImage;
    this.riverTreeLayout = riverTreeLayout;
    this.riverTreeName = riverTreeName;
    this.riverTreeNumber = riverTreeNumber;
    this.treeLine = treeLine;
    this.treeLine2 = treeLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverTreeYuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverTreeYuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. When attachToParent is true
    // the item is added to parent in a separate step.
    View root = inflater.inflate(R.layout.item_river_tree_yu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverTreeYuLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so the exception below reports the resource name of
    // the first view that was not found.
    int id;
    missingId: {
      // Lookups run in the order river_tree_image, river_tree_layout, river_tree_name,
      // river_tree_number, tree_line, tree_line2. For example, if river_tree_name and tree_line
      // are both absent, only river_tree_name is reported.
      id = R.id.river_tree_image;
      AppCompatImageView riverTreeImage = rootView.findViewById(id);
      if (riverTreeImage == null) {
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

      id = R.id.river_tree_number;
      TextView riverTreeNumber = rootView.findViewById(id);
      if (riverTreeNumber == null) {
        break missingId;
      }

      id = R.id.tree_line;
      View treeLine = rootView.findViewById(id);
      if (treeLine == null) {
        break missingId;
      }

      id = R.id.tree_line2;
      View treeLine2 = rootView.findViewById(id);
      if (treeLine2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when all six
      // children were found.
      return new ItemRiverTreeYuLayoutBinding((RelativeLayout) rootView, riverTreeImage,
          riverTreeLayout, riverTreeName, riverTreeNumber, treeLine, treeLine2);
    }
    // getResourceName turns the numeric id into its resource name for the message. It can itself
    // throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
