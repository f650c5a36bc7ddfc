/*
 * Wires the activity's annotated fields to views in its layout and sends taps on the travel button
 * to onViewClicked. ButterKnife.bind in the activity's onCreate creates it, so setContentView must
 * come first. unbind releases the fields and the click listener, and a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

import com.amap.api.maps.MapView;

public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  private View travelView;

  @UiThread
  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    // The decor view is the search root, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    target.addressMap = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'addressMap'", MapView.class);
    target.addressMapName = Utils.findRequiredViewAsType(source, R.id.address_map_name, "field 'addressMapName'", TextView.class);
    target.addressMapAddress = Utils.findRequiredViewAsType(source, R.id.address_map_address, "field 'addressMapAddress'", TextView.class);
    // The view has no field on the activity; it is kept here only so unbind can detach its
    // listener.
    travelView = Utils.findRequiredView(source, R.id.address_map_travel, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // onViewClicked once rather than opening two choosers.
    travelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressMap = null;
    target.addressMapName = null;
    target.addressMapAddress = null;

    // Detaching the listener stops the button's view from holding the activity after unbind.
    travelView.setOnClickListener(null);
    travelView = null;
  }
}
