/*
 * Binds a nearby-plant list row and keeps direct references to its root and three text views, so
 * callers can fill the row without repeated lookups. Both inflate overloads lead into bind. bind
 * looks up each required child by id and either returns a fully filled binding or throws, naming
 * the first id it could not find.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemNearbyScenicPlantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * This is the same object as the root: bind casts the root view itself into this field instead
   * of looking it up by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView genus;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private ItemNearbyScenicPlantsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout layout, @NonNull TextView genus, @NonNull TextView location,
      @NonNull TextView name) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.genus = genus;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNearbyScenicPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyScenicPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. The
    // explicit addView below does the attaching, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_nearby_scenic_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyScenicPlantsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a lookup breaks out of this block, id
    // therefore names the first missing view, and the views after it are never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException, not with the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.item_item_nearby_plants_genus;
      TextView genus = rootView.findViewById(id);
      if (genus == null) {
        break missingId;
      }

      id = R.id.item_nearby_plants_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.item_nearby_plants_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemNearbyScenicPlantsBinding((RelativeLayout) rootView, layout, genus, location,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
