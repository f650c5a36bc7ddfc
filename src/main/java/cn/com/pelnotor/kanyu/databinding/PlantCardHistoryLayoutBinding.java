/*
 * Gives typed access to a plant card history layout: the name, number, time and download labels
 * plus a RecyclerView. Both inflate overloads end in bind, which requires all five children by id
 * and throws with the first missing id's resource name. Otherwise it returns an instance whose
 * getRoot is the LinearLayout root.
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

public final class PlantCardHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plantHistoryDownload;

  @NonNull
  public final TextView plantHistoryName;

  @NonNull
  public final TextView plantHistoryNum;

  /**
   * Only the RecyclerView view itself is bound; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView plantHistoryRcy;

  @NonNull
  public final TextView plantHistoryTime;

  /**
   * Called only from bind, after every argument was found in the root's view tree.
   */
  private PlantCardHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plantHistoryDownload, @NonNull TextView plantHistoryName,
      @NonNull TextView plantHistoryNum, @NonNull RecyclerView plantHistoryRcy,
      @NonNull TextView plantHistoryTime) {
    this.rootView = rootView;
    this.plantHistoryDownload = plantHistoryDownload;
    this.plantHistoryName = plantHistoryName;
    this.plantHistoryNum = plantHistoryNum;
    this.plantHistoryRcy = plantHistoryRcy;
    this.plantHistoryTime = plantHistoryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantCardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantCardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, while a given parent
    // supplies the layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_card_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantCardHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If plant_history_rcy is missing, the three labels before it
    // are found, the block exits with id set to R.id.plant_history_rcy, and plant_history_time is
    // never looked up.
    missingId: {
      id = R.id.plant_history_download;
      TextView plantHistoryDownload = rootView.findViewById(id);
      if (plantHistoryDownload == null) {
        break missingId;
      }

      id = R.id.plant_history_name;
      TextView plantHistoryName = rootView.findViewById(id);
      if (plantHistoryName == null) {
        break missingId;
      }

      id = R.id.plant_history_num;
      TextView plantHistoryNum = rootView.findViewById(id);
      if (plantHistoryNum == null) {
        break missingId;
      }

      id = R.id.plant_history_rcy;
      RecyclerView plantHistoryRcy = rootView.findViewById(id);
      if (plantHistoryRcy == null) {
        break missingId;
      }

      id = R.id.plant_history_time;
      TextView plantHistoryTime = rootView.findViewById(id);
      if (plantHistoryTime == null) {
        break missingId;
      }

      return new PlantCardHistoryLayoutBinding((LinearLayout) rootView, plantHistoryDownload,
          plantHistoryName, plantHistoryNum, plantHistoryRcy, plantHistoryTime);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
