/*
 * Binds the item_map_scenic layout, rooted at a LinearLayout, to a name text and a plant count
 * text. Both inflate overloads lead to bind, which finds the two children by id and builds the
 * binding only if both exist.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemMapScenicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView plantCountText;

  private ItemMapScenicBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull TextView plantCountText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.plantCountText = plantCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMapScenicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the inflated root, not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_map_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapScenicBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set.
    int id;
    missingId: {
      id = R.id.item_map_scenic_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_map_scenic_plant_count;
      TextView plantCountText = rootView.findViewById(id);
      if (plantCountText == null) {
        break missingId;
      }

      // Name is looked up before plant count, so a layout missing both reports
      // item_map_scenic_name. The cast of the root to LinearLayout runs last.
      return new ItemMapScenicBinding((LinearLayout) rootView, nameText, plantCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
