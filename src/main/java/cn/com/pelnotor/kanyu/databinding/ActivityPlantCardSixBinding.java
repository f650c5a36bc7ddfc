/*
 * Binds the activity_plant_card_six layout: a RecyclerView and three TextViews under a
 * LinearLayout root. Instances come from inflate, which inflates the layout, optionally adds it to
 * a parent and passes the root to bind, or from bind on an existing tree. bind resolves the four
 * ids in a fixed order and throws NullPointerException with the resource name of the first one it
 * cannot find. No returned binding holds a null field.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ActivityPlantCardSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPlantCardSixRefreshTv;

  @NonNull
  public final TextView activityPlantCardSixSave;

  @NonNull
  public final RecyclerView activityPlantCardSixTopRcy;

  @NonNull
  public final TextView activityPlantCardSixTopTv;

  /**
   * Only stores references and does no checks, relying on bind to have verified each view first.
   */
  private ActivityPlantCardSixBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPlantCardSixRefreshTv, @NonNull TextView activityPlantCardSixSave,
      @NonNull RecyclerView activityPlantCardSixTopRcy,
      @NonNull TextView activityPlantCardSixTopTv) {
    this.rootView = rootView;
    this.activityPlantCardSixRefreshTv = activityPlantCardSixRefreshTv;
    this.activityPlantCardSixSave = activityPlantCardSixSave;
    this.activityPlantCardSixTopRcy = activityPlantCardSixTopRcy;
    this.activityPlantCardSixTopTv = activityPlantCardSixTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCardSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCardSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching returns the layout root, which bind then
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_plant_card_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCardSixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order: refresh_tv, save, top_rcy, top_tv. For example, with top_rcy
    // absent, the first two succeed, id holds R.id.activity_plant_card_six_top_rcy, and top_tv is
    // not searched.
    missingId: {
      id = R.id.activity_plant_card_six_refresh_tv;
      TextView activityPlantCardSixRefreshTv = (TextView) rootView.findViewById(id);
      if (activityPlantCardSixRefreshTv == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_six_save;
      TextView activityPlantCardSixSave = (TextView) rootView.findViewById(id);
      if (activityPlantCardSixSave == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_six_top_rcy;
      RecyclerView activityPlantCardSixTopRcy = (RecyclerView) rootView.findViewById(id);
      if (activityPlantCardSixTopRcy == null) {
        break missingId;
      }

      id = R.id.activity_plant_card_six_top_tv;
      TextView activityPlantCardSixTopTv = (TextView) rootView.findViewById(id);
      if (activityPlantCardSixTopTv == null) {
        break missingId;
      }

      // Reached only after all four views are found; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityPlantCardSixBinding((LinearLayout) rootView, activityPlantCardSixRefreshTv,
          activityPlantCardSixSave, activityPlantCardSixTopRcy, activityPlantCardSixTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
