/*
 * Shows the current user's saved product addresses of one address type as a list, and keeps that
 * list in step with delete and set-default events. newInstance stores the type in the arguments.
 * onCreate reads it back and registers on the default EventBus, and onDestroy unregisters. Each
 * loadData call, whatever the page, fetches the whole list in one request and hands it to
 * handleLoadResultReset. ProductAddressEvent updates then edit the adapter's list in place instead
 * of reloading it.
 */
package cn.com.pelnotor.kanyu.presentation.purchase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.ProductAddressEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.ProductAddress;
import zenvavik.service.Services;

public class ProductAddressFragment extends BasePageableFragment<ProductAddress> {
    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same key.
     */
    private static final String ADDRESS_TYPE_KEY = "product_address_type";

    /**
     * Set only in createAdapter, so it stays null until the base class builds the list;
     * setAdapterLoading checks for that.
     */
    private ProductAddressAdapter adapter;
    private int addressType;
    /**
     * Reaches the rows only through createAdapter, so setAddressSelectedListener must be called
     * before the adapter is built.
     */
    private ProductAddressActivity.OnAddressSelectedListener addressSelectedListener;

    /**
     * Linear search by id that returns the first match, or null when no address has that id, e.g.
     * one already removed.
     */
    private ProductAddress findAddress(List<ProductAddress> addresses, long addressId) {
        for (ProductAddress p : addresses) {
            if (p.getId() == addressId) {
                return p;
            }
        }
        return null;
    }

    private void loadAddresses() {
        Services.productsService.getProductAddress(AccountCenter.getInstance().getUserId(), addressType).enqueue(new ListenerCallback<Response<List<ProductAddress>>>() {
            @Override
            public void onResponse(Response<List<ProductAddress>> response) {
                List<ProductAddress> addressList = response.getPayload();
                // The whole list arrives in one response, so it goes to handleLoadResultReset with
                // both numeric arguments 0.
                handleLoadResultReset(0, 0, addressList);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static ProductAddressFragment newInstance(int addressType) {
        ProductAddressFragment fragment = new ProductAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ADDRESS_TYPE_KEY, addressType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves exactly the matching id flagged: for ids 3, 7, 9 and default 7, only 7 ends true; if
     * no id matches, none is default.
     */
    private void updateDefaultFlags(List<ProductAddress> addresses, long defaultAddressId) {
        for (ProductAddress address : addresses) {
            if (address.getId() == defaultAddressId) {
                address.setDefaultAddress(true);
            } else {
                address.setDefaultAddress(false);
            }
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ProductAddress> list) {
        adapter = new ProductAddressAdapter(list, addressType, addressSelectedListener, getActivity());
        return adapter;
    }

    /**
     * Forwards the flag to the adapter's manage mode; does nothing before the adapter exists.
     */
    public void setAdapterLoading(boolean isLoading) {
        if (adapter != null) {
            adapter.setManageMode(isLoading);
        }
    }

    public void setAddressSelectedListener(ProductAddressActivity.OnAddressSelectedListener addressSelectedListener) {
        this.addressSelectedListener = addressSelectedListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 1; with no arguments at all addressType stays 0.
            addressType = getArguments().getInt(ADDRESS_TYPE_KEY, 1);
        }
        // Paired with the unregister in onDestroy; events are delivered on the main thread as the
        // @Subscribe mode requests.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onProductAddressEventEvent(ProductAddressEvent event) {
        // Edits the adapter's own list so notifyDataSetChanged shows the change; events for ids
        // not in this list are ignored.
        List<ProductAddress> addresses = adapter.getAddresses();
        if (addresses == null || addresses.size() == 0) {
            return;
        }
        ProductAddress productAddress = findAddress(addresses, event.getAddressId());
        if (productAddress != null) {
            // type 1: deleted, otherwise: new default address
            if (event.getType() == 1) {
                addresses.remove(productAddress);
            } else {
                updateDefaultFlags(addresses, event.getAddressId());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData(int page) {
        loadAddresses();
    }
}
