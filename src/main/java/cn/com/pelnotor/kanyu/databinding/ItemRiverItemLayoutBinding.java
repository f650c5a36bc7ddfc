/*
 * Gives typed access to the image view and text view of the item_river_item_layout layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which looks up each required
 * view by id and builds the holder. Callers therefore get either a complete set of non-null views
 * or an exception naming the first view that is absent.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

public final class ItemRiverItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView riverItemImage;

  @NonNull
  public final TextView riverItemText;

  private ItemRiverItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView riverItemImage, @NonNull TextView riverItemText) {
    this.rootView = rootView;
    this.riverItemImage = riverItemImage;
    this.riverItemText = riverItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the item.
    // Attaching is done separately below, so the returned root is always the inflated item and
    // never the parent.
    View root = inflater.inflate(R.layout.item_river_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the exception message reports that id's resource name.
    int id;
    missingId: {
      id = R.id.river_item_iv;
      RoundRectImageView riverItemImage = rootView.findViewById(id);
      if (riverItemImage == null) {
        break missingId;
      }

      id = R.id.river_item_tv;
      TextView riverItemText = rootView.findViewById(id);
      if (riverItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // child views were found.
      return new ItemRiverItemLayoutBinding((LinearLayout) rootView, riverItemImage, riverItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
