/*
 * Gives typed access to the plant ident filter dialog's three menu rows and its root. bind looks
 * up the all, my plantident and my publish rows by id and throws with the first missing id's name.
 * It uses the root LinearLayout itself as plantidentFilter, so that field and getRoot return the
 * same view.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class PlantidentFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuAllLl;

  /**
   * This field and myPublish are bound from R.id.menu_my_plantident and R.id.menu_my_publish; the
   * field names drop the menu prefix.
   */
  @NonNull
  public final LinearLayout myPlantident;

  @NonNull
  public final LinearLayout myPublish;

  @NonNull
  public final LinearLayout plantidentFilter;

  private PlantidentFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuAllLl, @NonNull LinearLayout myPlantident,
      @NonNull LinearLayout myPublish, @NonNull LinearLayout plantidentFilter) {
    this.rootView = rootView;
    this.menuAllLl = menuAllLl;
    this.myPlantident = myPlantident;
    this.myPublish = myPublish;
    this.plantidentFilter = plantidentFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantidentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantidentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root LinearLayout comes back to bind. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.plantident_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantidentFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only the three menu rows are looked up, so only their ids can ever be reported missing.
    missingId: {
      id = R.id.menu_all_ll;
      LinearLayout menuAllLl = rootView.findViewById(id);
      if (menuAllLl == null) {
        break missingId;
      }

      id = R.id.menu_my_plantident;
      LinearLayout myPlantident = rootView.findViewById(id);
      if (myPlantident == null) {
        break missingId;
      }

      id = R.id.menu_my_publish;
      LinearLayout myPublish = rootView.findViewById(id);
      if (myPublish == null) {
        break missingId;
      }

      // There is no lookup for this field: the root is cast instead, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout plantidentFilter = (LinearLayout) rootView;

      return new PlantidentFilterDialogBinding((LinearLayout) rootView, menuAllLl, myPlantident,
          myPublish, plantidentFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
