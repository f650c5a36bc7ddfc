/*
 * Wraps the item_build_plant layout, a LinearLayout root holding one TextView, exposed through
 * final fields. inflate builds the tree and passes it to bind, which can also wrap an existing
 * tree. bind throws if the text view is missing.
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

public final class ItemBuildPlantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, giving callers a public field for the root
   * alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView plant;

  private ItemBuildPlantBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
      @NonNull TextView plant) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.plant = plant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_build_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildPlantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name a missing one.
    int id;
    missingId: {
      // The cast runs before id is ever assigned and throws ClassCastException for a
      // non-LinearLayout root. Because of that, the break below is the only path to the throw, and
      // it always comes after id is set.
      LinearLayout rootAlias = (LinearLayout) rootView;

      // A missing tv_build_plant leaves id at this value, and the exception names it.
      id = R.id.tv_build_plant;
      TextView plant = rootView.findViewById(id);
      if (plant == null) {
        break missingId;
      }

      // rootView and rootAlias receive the same object.
      return new ItemBuildPlantBinding((LinearLayout) rootView, rootAlias, plant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
