/*
 * Gives typed access to the four child views of the fragment_main_bai_ke_recommed_hot_plant_item
 * layout, whose root is a RelativeLayout. Both inflate overloads hand the inflated root to bind.
 * bind looks up each child by id and either builds the binding through the private constructor or
 * throws naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class FragmentMainBaiKeRecommedHotPlantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView hotPlantBg;

  @NonNull
  public final ImageView hotPlantBgBottom;

  /**
   * Typed as RoundRectImageView, so bind fails with ClassCastException if the layout's view under
   * hot_plant_image is of any other class.
   */
  @NonNull
  public final RoundRectImageView hotPlantImage;

  @NonNull
  public final TextView hotPlantTv;

  private FragmentMainBaiKeRecommedHotPlantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hotPlantBg, @NonNull ImageView hotPlantBgBottom,
      @NonNull RoundRectImageView hotPlantImage, @NonNull TextView hotPlantTv) {
    this.root = rootView;
    this.hotPlantBg = hotPlantBg;
    this.hotPlantBgBottom = hotPlantBgBottom;
    this.hotPlantImage = hotPlantImage;
    this.hotPlantTv = hotPlantTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainBaiKeRecommedHotPlantItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind receives the RelativeLayout root, then adds it to parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentMainBaiKeRecommedHotPlantItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_bai_ke_recommed_hot_plant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBaiKeRecommedHotPlantItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      // Checked in order hot_plant_bg, hot_plant_bg_bottom, hot_plant_image, hot_plant_tv; only
      // the first missing one of these is reported.
      id = R.id.hot_plant_bg;
      ImageView hotPlantBg = rootView.findViewById(id);
      if (hotPlantBg == null) {
        break missingId;
      }

      id = R.id.hot_plant_bg_bottom;
      ImageView hotPlantBgBottom = rootView.findViewById(id);
      if (hotPlantBgBottom == null) {
        break missingId;
      }

      id = R.id.hot_plant_image;
      RoundRectImageView hotPlantImage = rootView.findViewById(id);
      if (hotPlantImage == null) {
        break missingId;
      }

      id = R.id.hot_plant_tv;
      TextView hotPlantTv = rootView.findViewById(id);
      if (hotPlantTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; it runs only after all four
      // views were found.
      return new FragmentMainBaiKeRecommedHotPlantItemBinding((RelativeLayout) rootView, hotPlantBg,
          hotPlantBgBottom, hotPlantImage, hotPlantTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
