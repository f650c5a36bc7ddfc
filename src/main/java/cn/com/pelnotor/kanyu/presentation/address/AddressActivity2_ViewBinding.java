/*
 * Binds `AddressActivity2`'s two view fields to their views by id, failing with a named-field
 * error if either is missing. `unbind` nulls both fields, and a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.address;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

public class AddressActivity2_ViewBinding implements Unbinder {
    private AddressActivity2 target;

    @UiThread
    public AddressActivity2_ViewBinding(AddressActivity2 target) {
        // Looks the views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity2_ViewBinding(AddressActivity2 target, View source) {
        this.target = target;

        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEditText'", EditText.class);
        target.searchAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'searchAddressRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity2 target = this.target;
        // Clearing `target` first makes any repeat `unbind` fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.searchAddressRecyclerView = null;
    }
}
