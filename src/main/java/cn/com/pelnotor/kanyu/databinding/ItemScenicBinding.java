/*
 * Gives typed access to the six required child views of the item_scenic row, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the row and passes it to
 * bind, or from bind on a view they already hold. bind looks up each child once and stops at the
 * first one it cannot find, throwing an exception that names that id. After construction the
 * object holds only fixed view references.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemScenicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemScenicCommentsCount;

  @NonNull
  public final TextView itemScenicDistance;

  @NonNull
  public final RatingBar itemScenicHot;

  @NonNull
  public final ImageView itemScenicImage;

  @NonNull
  public final TextView itemScenicImageCount;

  @NonNull
  public final TextView itemScenicName;

  /**
   * Holds the same RelativeLayout as rootView, since bind casts rootView once and passes it for
   * both, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemScenicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemScenicCommentsCount, @NonNull TextView itemScenicDistance,
      @NonNull RatingBar itemScenicHot, @NonNull ImageView itemScenicImage,
      @NonNull TextView itemScenicImageCount, @NonNull TextView itemScenicName,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.itemScenicCommentsCount = itemScenicCommentsCount;
    this.itemScenicDistance = itemScenicDistance;
    this.itemScenicHot = itemScenicHot;
    this.itemScenicImage = itemScenicImage;
    this.itemScenicImageCount = itemScenicImageCount;
    this.itemScenicName = itemScenicName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row comes back detached, and its root layout_ attributes get no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new row rather than the parent, which bind
    // needs; attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_scenic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break still holds the first missing view's id;
      // the order is comments_count, distance, hot, image, image_count, name.
      id = R.id.item_scenic_comments_count;
      TextView itemScenicCommentsCount = rootView.findViewById(id);
      if (itemScenicCommentsCount == null) {
        break missingId;
      }

      id = R.id.item_scenic_distance;
      TextView itemScenicDistance = rootView.findViewById(id);
      if (itemScenicDistance == null) {
        break missingId;
      }

      id = R.id.item_scenic_hot;
      RatingBar itemScenicHot = rootView.findViewById(id);
      if (itemScenicHot == null) {
        break missingId;
      }

      id = R.id.item_scenic_image;
      ImageView itemScenicImage = rootView.findViewById(id);
      if (itemScenicImage == null) {
        break missingId;
      }

      id = R.id.item_scenic_image_count;
      TextView itemScenicImageCount = rootView.findViewById(id);
      if (itemScenicImageCount == null) {
        break missingId;
      }

      id = R.id.item_scenic_name;
      TextView itemScenicName = rootView.findViewById(id);
      if (itemScenicName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-id exception.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemScenicBinding((RelativeLayout) rootView, itemScenicCommentsCount,
          itemScenicDistance, itemScenicHot, itemScenicImage, itemScenicImageCount, itemScenicName,
          root);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
