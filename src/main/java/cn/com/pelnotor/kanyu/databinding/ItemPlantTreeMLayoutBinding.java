/*
 * Maps the item_plant_tree_m_layout resource onto typed fields. inflate builds the tree and passes
 * its root to bind, which finds five children by id, starting with plant_tree_content, and keeps
 * them with the RelativeLayout root. The holder is created only by bind and only once every child
 * is found, so its fields are never null.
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

public final class ItemPlantTreeMLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView plantTreeContent;

  @NonNull
  public final AppCompatImageView plantTreeImage;

  @NonNull
  public final LinearLayout plantTreeLayout;

  @NonNull
  public final TextView plantTreeName;

  @NonNull
  public final TextView selectButton;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ItemPlantTreeMLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plantTreeContent, @NonNull AppCompatImageView plantTreeImage,
      @NonNull LinearLayout plantTreeLayout, @NonNull TextView plantTreeName,
      @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.plantTreeContent = plantTreeContent;
    this.plantTreeImage = plantTreeImage;
    this.plantTreeLayout = plantTreeLayout;
    this.plantTreeName = plantTreeName;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantTreeMLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantTreeMLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent.addView runs afterwards only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_plant_tree_m_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantTreeMLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Checks run from plant_tree_content to select_button, so
    // a layout missing plant_tree_content fails with that name even if other views are missing
    // too.
    int id;
    missingId: {
      id = R.id.plant_tree_content;
      TextView plantTreeContent = rootView.findViewById(id);
      if (plantTreeContent == null) {
        break missingId;
      }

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

      id = R.id.select_button;
      TextView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPlantTreeMLayoutBinding((RelativeLayout) rootView, plantTreeContent,
          plantTreeImage, plantTreeLayout, plantTreeName, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
