/*
 * Gives typed handles to the views of address_map_layout: an AMap MapView, two text views and an
 * image, all under a RelativeLayout root. Inflate produces the tree and bind resolves the four
 * children in order, failing on the first one that is absent. The binding only holds references.
 * It makes no lifecycle calls on the map view, so those stay with whoever owns the binding.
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

import com.amap.api.maps.MapView;

public final class AddressMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView travelImage;

  private AddressMapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull TextView addressText, @NonNull TextView nameText, @NonNull ImageView travelImage) {
    this.rootLayout = rootView;
    this.mapView = mapView;
    this.addressText = addressText;
    this.nameText = nameText;
    this.travelImage = travelImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddressMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done by addView, so the binding is
    // built from the same root in either attach mode.
    View root = inflater.inflate(R.layout.address_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressMapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_map;
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // inside the RelativeLayout.
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.address_map_address;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_map_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_map_travel;
      ImageView travelImage = (ImageView) rootView.findViewById(id);
      if (travelImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new AddressMapLayoutBinding((RelativeLayout) rootView, mapView, addressText, nameText,
          travelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
