/*
 * Binds the item_map layout, rooted at a RelativeLayout, to a background image and a map image.
 * inflate creates the view and passes it to bind, which requires both children and otherwise
 * throws, naming the first missing id.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView mapImage;

  private ItemMapBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backgroundImage,
      @NonNull ImageView mapImage) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.mapImage = mapImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set.
    int id;
    missingId: {
      // The background id is checked first, so when both images are missing the error names
      // item_map_bg.
      id = R.id.item_map_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.item_map_image;
      ImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemMapBinding((RelativeLayout) rootView, backgroundImage, mapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
