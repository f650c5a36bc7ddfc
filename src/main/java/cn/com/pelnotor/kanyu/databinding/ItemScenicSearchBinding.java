/*
 * Exposes the four required children of the item_scenic_search row, plus its RelativeLayout root,
 * as final fields. An instance comes from inflate followed by bind, or from bind directly on an
 * existing view. bind checks distance, genus, image and name in that order and throws a
 * NullPointerException naming the first one not found. root and the private rootView end up as the
 * same object.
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

public final class ItemScenicSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemScenicSearchDistance;

  @NonNull
  public final TextView itemScenicSearchGenus;

  @NonNull
  public final ImageView itemScenicSearchImage;

  @NonNull
  public final TextView itemScenicSearchName;

  @NonNull
  public final RelativeLayout root;

  private ItemScenicSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemScenicSearchDistance, @NonNull TextView itemScenicSearchGenus,
      @NonNull ImageView itemScenicSearchImage, @NonNull TextView itemScenicSearchName,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.itemScenicSearchDistance = itemScenicSearchDistance;
    this.itemScenicSearchGenus = itemScenicSearchGenus;
    this.itemScenicSearchImage = itemScenicSearchImage;
    this.itemScenicSearchName = itemScenicSearchName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned row is detached, and its layout params are left to
    // whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below gives the same attached row as letting the inflater
    // attach, while keeping the row, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.item_scenic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenicSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before findViewById is what lets the shared throw report the right view; if
      // genus is missing, the block breaks with id equal to item_scenic_search_genus.
      id = R.id.item_scenic_search_distance;
      TextView itemScenicSearchDistance = rootView.findViewById(id);
      if (itemScenicSearchDistance == null) {
        break missingId;
      }

      id = R.id.item_scenic_search_genus;
      TextView itemScenicSearchGenus = rootView.findViewById(id);
      if (itemScenicSearchGenus == null) {
        break missingId;
      }

      id = R.id.item_scenic_search_image;
      ImageView itemScenicSearchImage = rootView.findViewById(id);
      if (itemScenicSearchImage == null) {
        break missingId;
      }

      id = R.id.item_scenic_search_name;
      TextView itemScenicSearchName = rootView.findViewById(id);
      if (itemScenicSearchName == null) {
        break missingId;
      }

      // A ClassCastException here, not the NullPointerException below, signals a root of the wrong
      // layout type.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemScenicSearchBinding((RelativeLayout) rootView, itemScenicSearchDistance,
          itemScenicSearchGenus, itemScenicSearchImage, itemScenicSearchName, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
