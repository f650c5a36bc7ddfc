/*
 * Gives typed access to a POI search item under a LinearLayout root: the name, address and
 * distance labels plus a RelativeLayout found by poi_address_layout. Both inflate overloads end in
 * bind, which requires all four children by id and otherwise throws naming the first missing one.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

public final class PoiSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiAddressDistance;

  @NonNull
  public final RelativeLayout poiAddressLayout;

  @NonNull
  public final TextView poiName;

  /**
   * Private; instances come only from bind, after all four views were found.
   */
  private PoiSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView poiAddress,
      @NonNull TextView poiAddressDistance, @NonNull RelativeLayout poiAddressLayout,
      @NonNull TextView poiName) {
    this.rootView = rootView;
    this.poiAddress = poiAddress;
    this.poiAddressDistance = poiAddressDistance;
    this.poiAddressLayout = poiAddressLayout;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root for bind. parent must be
    // non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.poi_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: with poi_address_distance and poi_name both missing, the
    // block exits at the distance lookup and only that id is reported.
    missingId: {
      id = R.id.poi_address;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_address_distance;
      TextView poiAddressDistance = rootView.findViewById(id);
      if (poiAddressDistance == null) {
        break missingId;
      }

      id = R.id.poi_address_layout;
      RelativeLayout poiAddressLayout = rootView.findViewById(id);
      if (poiAddressLayout == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView poiName = rootView.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a LinearLayout.
      return new PoiSearchItemBinding((LinearLayout) rootView, poiAddress, poiAddressDistance,
          poiAddressLayout, poiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
