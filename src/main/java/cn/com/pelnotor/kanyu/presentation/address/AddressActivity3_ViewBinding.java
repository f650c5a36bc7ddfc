/*
 * Connects AddressActivity3's annotated view fields and its my-location click to views in the
 * layout, and undoes that on unbind. The one-argument constructor searches under the activity's
 * decor view.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.amap.api.maps.MapView;

public class AddressActivity3_ViewBinding implements Unbinder {
  private AddressActivity3 target;

  private View myLocationView;

  @UiThread
  public AddressActivity3_ViewBinding(AddressActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity3_ViewBinding(final AddressActivity3 target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type throws at bind time and
    // names the field.
    target.addressMapView = Utils.findRequiredViewAsType(source, R.id.address_mapview, "field 'addressMapView'", MapView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
    target.searchAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'searchAddressRecyclerView'", RecyclerView.class);
    target.searchAddressRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.address_recycler_view2, "field 'searchAddressRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_mylocation_view, "method 'onMyLocation'");
    myLocationView = view;
    // The debouncing listener drops rapid repeat taps before calling onMyLocation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMyLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity3 target = this.target;
    // unbind works once: it nulls the view fields and detaches the click listener. A second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressMapView = null;
    target.searchEditText = null;
    target.searchAddressRecyclerView = null;
    target.searchAddressRecyclerView2 = null;

    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
