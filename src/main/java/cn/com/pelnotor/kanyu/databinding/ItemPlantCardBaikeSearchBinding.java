/*
 * Binds a plant search result card: an image, name and genus labels, a check container with its
 * icon, and a close container. The inflate overloads feed bind, which looks up all six children in
 * order. The binding exposes the card root twice, through getRoot and through container, so
 * callers get the same RelativeLayout either way.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class ItemPlantCardBaikeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView genus;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemPlantCardBaikeSearchBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout check, @NonNull ImageView checkImage, @NonNull LinearLayout close,
      @NonNull TextView genus, @NonNull ImageView image, @NonNull TextView name,
      @NonNull RelativeLayout container) {
    this.rootLayout = rootLayout;
    this.check = check;
    this.checkImage = checkImage;
    this.close = close;
    this.genus = genus;
    this.image = image;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPlantCardBaikeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantCardBaikeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. addView does the
    // attaching and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_plant_card_baike_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantCardBaikeSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first absent view. For
    // example, a layout without item_baike_search_genus finds check, checkImage and close, then
    // stops, and the error names that genus id.
    missingId: {
      id = R.id.item_baike_search_check;
      LinearLayout check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.item_baike_search_check_image;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.item_baike_search_close;
      LinearLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.item_baike_search_genus;
      TextView genus = rootView.findViewById(id);
      if (genus == null) {
        break missingId;
      }

      id = R.id.item_baike_search_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_baike_search_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed. A root that is not a RelativeLayout
      // throws a ClassCastException here instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemPlantCardBaikeSearchBinding((RelativeLayout) rootView, check, checkImage,
          close, genus, image, name, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
