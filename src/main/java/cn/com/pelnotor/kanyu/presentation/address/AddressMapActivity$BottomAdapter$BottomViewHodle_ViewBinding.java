/*
 * Looks up the address_bottom_tv view inside a row's root view, casts it to TextView and stores it
 * on the row holder; unbind drops that reference again so the holder no longer keeps the view.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AddressMapActivity$BottomAdapter$BottomViewHodle_ViewBinding implements Unbinder {
  private AddressMapActivity.BottomAdapter.BottomViewHodle target;

  @UiThread
  public AddressMapActivity$BottomAdapter$BottomViewHodle_ViewBinding(
      AddressMapActivity.BottomAdapter.BottomViewHodle target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.address_bottom_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapActivity.BottomAdapter.BottomViewHodle target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
