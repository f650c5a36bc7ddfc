/*
 * Binds the activity_plant_tree3 layout to typed fields: a FrameLayout container and a search row
 * made of an EditText, a button TextView, a clear icon and their LinearLayout. inflate loads the
 * layout and passes the root to bind. bind checks five required IDs in order and throws a
 * NullPointerException naming the first missing one, so every field is non-null on a built
 * instance.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantTree3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout plantTreeLayout;

  @NonNull
  public final TextView searchBt;

  /**
   * Declared as AppCompatImageView, so the view with search_clear must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivityPlantTree3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout plantTreeLayout, @NonNull TextView searchBt,
      @NonNull AppCompatImageView searchClear, @NonNull EditText searchEt,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.plantTreeLayout = plantTreeLayout;
    this.searchBt = searchBt;
    this.searchClear = searchClear;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantTree3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantTree3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached below, and only when asked.
    View root = inflater.inflate(R.layout.activity_plant_tree3, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantTree3Binding bind(@NonNull View rootView) {
    int id;
    // Each ID is recorded before its lookup, so a break leaves id naming the first missing view,
    // for the error below.
    missingId: {
      id = R.id.plant_tree_layout;
      FrameLayout plantTreeLayout = rootView.findViewById(id);
      if (plantTreeLayout == null) {
        break missingId;
      }

      id = R.id.search_bt;
      TextView searchBt = rootView.findViewById(id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.search_clear;
      // findViewById is generic, so a view of the wrong class under this ID fails with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPlantTree3Binding((LinearLayout) rootView, plantTreeLayout, searchBt,
          searchClear, searchEt, searchLayout);
    }
    // getResourceName gives the readable name for id, e.g. ending in search_et when the text field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
