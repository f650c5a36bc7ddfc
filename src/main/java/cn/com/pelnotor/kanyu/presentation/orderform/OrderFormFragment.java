/*
 * Shows one tab page of orders filtered to a single type, built by newInstance, whose arguments
 * onCreate reads back. The pageable base class asks for pages through loadData. loadOrders
 * requests 15 orders of the type's code from the seller or buyer endpoint, depending on isSell. It
 * hands the result back through handleLoadResultReset or onLoadError. An OrderFormUpdateEvent
 * reloads page 0.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.OrderFormUpdateEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.OrderForm;
import zenvavik.bean.Pageable;
import zenvavik.service.Services;

public class OrderFormFragment extends BasePageableFragment<OrderForm> {
    private static final String EXTRA_ORDER_FORM_TYPE_KEY = "order_form_type_key";
    private static final String EXTRA_ORDER_FORM_IS_SELL_KEY = "order_form_is_sell_key";
    /**
     * Read in onCreate; loadOrders calls type.getCode(), so the fragment has to be created through
     * newInstance before any load.
     */
    private ORDER_FOM_TYPE type;
    private OrderFormAdapter adapter;
    private boolean isSell;

    private void loadOrders(int page) {
        (isSell ? Services.productsService.getBuselleryerOrders(page, 15, type.getCode())
                : Services.productsService.getBuyerOrders(page, 15, type.getCode()))
                .enqueue(new ListenerCallback<Response<Pageable<OrderForm>>>() {
            @Override
            public void onResponse(Response<Pageable<OrderForm>> response) {
                Pageable<OrderForm> pageable = response.getPayload();
                // A null payload ends the request with neither a reset nor an error callback.
                if (pageable != null) {
                    handleLoadResultReset(page, pageable.getTotalPages(), pageable.getContent());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static OrderFormFragment newInstance(ORDER_FOM_TYPE type, boolean isSell) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ORDER_FORM_TYPE_KEY, type);
        bundle.putBoolean(EXTRA_ORDER_FORM_IS_SELL_KEY, isSell);
        OrderFormFragment fragment = new OrderFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<OrderForm> datas) {
        setListBackgroundColor(Color.WHITE);
        adapter = new OrderFormAdapter(datas, isSell);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = (ORDER_FOM_TYPE) getArguments().getSerializable(EXTRA_ORDER_FORM_TYPE_KEY);
            isSell = getArguments().getBoolean(EXTRA_ORDER_FORM_IS_SELL_KEY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateEvent(OrderFormUpdateEvent event) {
        // Going back to page 0 restarts the list from its first page after any order change.
        loadOrders(0);
    }

    @Override
    protected void loadData(int page) {
        loadOrders(page);
    }

    /**
     * Each constant's code is the filter value sent to the order endpoints, from ALL at 0 to
     * REFUND at 5.
     */
    public enum ORDER_FOM_TYPE {
        ALL(0),
        NON_PAYMENT(1),
        NOT_SHIPPED(2),
        NOT_RECEIVED(3),
        NOT_EVALUATION(4),
        REFUND(5);
        private int code;

        ORDER_FOM_TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
