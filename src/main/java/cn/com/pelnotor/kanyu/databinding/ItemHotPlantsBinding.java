/*
 * Binds the item_hot_plants layout, which consists of a LinearLayout root and a single text view
 * with ID item_hot_plants_name. inflate creates the tree and passes it to bind. bind either
 * returns the holder or throws a NullPointerException naming the missing text view.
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

public final class ItemHotPlantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView plantsName;

  /**
   * Private, so every instance comes from bind with a non-null plantsName.
   */
  private ItemHotPlantsBinding(@NonNull LinearLayout root, @NonNull TextView plantsName) {
    this.root = root;
    this.plantsName = plantsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and addView below does it only on request. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotPlantsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID to report it.
    int id;
    missingId: {
      id = R.id.item_hot_plants_name;
      TextView plantsName = rootView.findViewById(id);
      if (plantsName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and a different root type throws
      // ClassCastException.
      return new ItemHotPlantsBinding((LinearLayout) rootView, plantsName);
    }
    // Reached only when the lookup returned null. The ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
