/*
 * Gives typed access to a single rounded image inside a RelativeLayout root for a plant card
 * history item. inflate delegates to bind, which finds that image by id and builds the instance,
 * or throws naming the id if it is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class PlantCardHistoryBottomImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView plantCardHistoryBottomImage;

  private PlantCardHistoryBottomImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView plantCardHistoryBottomImage) {
    this.rootView = rootView;
    this.plantCardHistoryBottomImage = plantCardHistoryBottomImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantCardHistoryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantCardHistoryBottomImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root itself. It is added to parent
    // only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.plant_card_history_bottom_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantCardHistoryBottomImageItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can report nothing but R.id.plant_card_history_bottom_image.
    missingId: {
      id = R.id.plant_card_history_bottom_image;
      RoundRectImageView plantCardHistoryBottomImage = rootView.findViewById(id);
      if (plantCardHistoryBottomImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new PlantCardHistoryBottomImageItemBinding((RelativeLayout) rootView,
          plantCardHistoryBottomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
