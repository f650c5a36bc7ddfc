/*
 * Binds the item_map_selected layout, rooted at a RelativeLayout, to a background image and a map
 * image. It looks up the same item_map_bg and item_map_image ids as the item_map binding but
 * inflates its own layout. Each binding therefore only reads ids inside its own root.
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

public final class ItemMapSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView mapImage;

  private ItemMapSelectedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView mapImage) {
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
  public static ItemMapSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set.
    int id;
    missingId: {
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

      // Reached only when both lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new ItemMapSelectedBinding((RelativeLayout) rootView, backgroundImage, mapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
