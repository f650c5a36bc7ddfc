/*
 * Wraps the item_address layout: a RelativeLayout root holding a View named line, a TextView for
 * the full location name and an ImageView for the selection mark. Both inflate overloads end in
 * bind, which requires all three children. bind throws when any of them is missing, and the holder
 * it builds never changes.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView locationFullName;

  @NonNull
  public final ImageView locationSelected;

  private ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView locationFullName, @NonNull ImageView locationSelected) {
    this.rootView = rootView;
    this.line = line;
    this.locationFullName = locationFullName;
    this.locationSelected = locationSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
    // a non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported by name.
    int id;
    // Each failed lookup jumps past the return with id still set; if only location_selected is
    // absent, the first two checks pass and its id reaches the message.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_fullName;
      TextView locationFullName = rootView.findViewById(id);
      if (locationFullName == null) {
        break missingId;
      }

      id = R.id.location_selected;
      ImageView locationSelected = rootView.findViewById(id);
      if (locationSelected == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a RelativeLayout fails here with
      // ClassCastException.
      return new ItemAddressBinding((RelativeLayout) rootView, line, locationFullName,
          locationSelected);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
