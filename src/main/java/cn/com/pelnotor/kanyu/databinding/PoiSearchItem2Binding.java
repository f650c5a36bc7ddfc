/*
 * Gives typed access to a two-line POI search item: name and address labels in a LinearLayout
 * root. inflate delegates to bind, which finds both labels by id and builds the instance, or
 * throws naming the first id not found.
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

public final class PoiSearchItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final TextView poiName;

  private PoiSearchItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView poiAddress,
      @NonNull TextView poiName) {
    this.rootView = rootView;
    this.poiAddress = poiAddress;
    this.poiName = poiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSearchItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSearchItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root for bind. parent is used by addView only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.poi_search_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSearchItem2Binding bind(@NonNull View rootView) {
    int id;
    // The address is looked up before the name, so if both are missing the exception reports
    // poi_address. PoiSearchItemBinding also binds these same two ids from its own layout.
    missingId: {
      id = R.id.poi_address;
      TextView poiAddress = rootView.findViewById(id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poi_name;
      TextView poiName = rootView.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      return new PoiSearchItem2Binding((LinearLayout) rootView, poiAddress, poiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
