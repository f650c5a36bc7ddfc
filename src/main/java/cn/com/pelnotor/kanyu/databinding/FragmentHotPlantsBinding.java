/*
 * Holds typed references to the views of the fragment_hot_plants layout: a LinearLayout root
 * holding a TextView, an AppCompatImageView, a LinearLayout, two ImageViews, a RecyclerView and a
 * plain View. inflate inflates the layout, optionally adds it to the parent, and hands it to bind.
 * bind resolves seven ids in a fixed order and either builds the binding from all of them or
 * throws. The fields are final and set once in the private constructor, so callers can only get an
 * instance through bind.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class FragmentHotPlantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotPlantsCollapsed;

  @NonNull
  public final TextView hotPlantsCurrentPlant;

  @NonNull
  public final AppCompatImageView hotPlantsCurrentPlantIv;

  @NonNull
  public final LinearLayout hotPlantsCurrentPlantLayout;

  @NonNull
  public final ImageView hotPlantsExpand;

  @NonNull
  public final RecyclerView hotPlantsRecyclerView;

  @NonNull
  public final View line;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private FragmentHotPlantsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotPlantsCollapsed, @NonNull TextView hotPlantsCurrentPlant,
      @NonNull AppCompatImageView hotPlantsCurrentPlantIv,
      @NonNull LinearLayout hotPlantsCurrentPlantLayout, @NonNull ImageView hotPlantsExpand,
      @NonNull RecyclerView hotPlantsRecyclerView, @NonNull View line) {
    this.rootView = rootView;
    this.hotPlantsCollapsed = hotPlantsCollapsed;
    this.hotPlantsCurrentPlant = hotPlantsCurrentPlant;
    this.hotPlantsCurrentPlantIv = hotPlantsCurrentPlantIv;
    this.hotPlantsCurrentPlantLayout = hotPlantsCurrentPlantLayout;
    this.hotPlantsExpand = hotPlantsExpand;
    this.hotPlantsRecyclerView = hotPlantsRecyclerView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotPlantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotPlantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater, which only uses parent for layout
    // params. Callers passing true must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_plants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotPlantsBinding bind(@NonNull View rootView) {
    // id is reassigned at each lookup before the null check, so after a break it names the view
    // that was not found. For example, if hot_plants_expand is absent, the first four lookups
    // succeed, id holds R.id.hot_plants_expand, and the message ends with its resource name.
    int id;
    missingId: {
      ImageView hotPlantsCollapsed = rootView.findViewById(id = R.id.hot_plants_collapsed);
      if (hotPlantsCollapsed == null) {
        break missingId;
      }

      TextView hotPlantsCurrentPlant = rootView.findViewById(id = R.id.hot_plants_current_plant);
      if (hotPlantsCurrentPlant == null) {
        break missingId;
      }

      AppCompatImageView hotPlantsCurrentPlantIv = rootView.findViewById(id = R.id.hot_plants_current_plant_iv);
      if (hotPlantsCurrentPlantIv == null) {
        break missingId;
      }

      LinearLayout hotPlantsCurrentPlantLayout = rootView.findViewById(id = R.id.hot_plants_current_plant_layout);
      if (hotPlantsCurrentPlantLayout == null) {
        break missingId;
      }

      ImageView hotPlantsExpand = rootView.findViewById(id = R.id.hot_plants_expand);
      if (hotPlantsExpand == null) {
        break missingId;
      }

      RecyclerView hotPlantsRecyclerView = rootView.findViewById(id = R.id.hot_plants_recyclerView);
      if (hotPlantsRecyclerView == null) {
        break missingId;
      }

      // line is bound as a plain View, so a view of any type with this id satisfies the lookup.
      View line = rootView.findViewById(id = R.id.line);
      if (line == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentHotPlantsBinding((LinearLayout) rootView, hotPlantsCollapsed,
          hotPlantsCurrentPlant, hotPlantsCurrentPlantIv, hotPlantsCurrentPlantLayout,
          hotPlantsExpand, hotPlantsRecyclerView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
