/*
 * Binds the item_compare_plant_image layout, whose root is itself the ImageView, so root and
 * plantImage refer to the same object. inflate optionally attaches the root to a parent and then
 * calls bind, which needs no ID lookups.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemComparePlantImageBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView plantImage;

  private ItemComparePlantImageBinding(@NonNull ImageView root, @NonNull ImageView plantImage) {
    this.root = root;
    this.plantImage = plantImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemComparePlantImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparePlantImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compare_plant_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparePlantImageBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this is bind's only failure besides the casts; a null view
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView plantImage = (ImageView) rootView;

    return new ItemComparePlantImageBinding((ImageView) rootView, plantImage);
  }
}
