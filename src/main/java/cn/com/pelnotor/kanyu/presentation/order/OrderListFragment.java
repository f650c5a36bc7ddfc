/*
 * Pageable list of order rows built from a local list. onCreateView fills orderList with three
 * entries before the base class builds the view, and loadData reports that same list as the only
 * page, whatever page was asked for. getOrderType decides whether each row's pay button shows, and
 * subclasses override it to switch mode. Tapping a row opens OrderDetailActivity.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BasePageableFragment<String> {

    public enum OrderType {
        TYPE_UNPAYED, TYPE_FINISHED
    }

    private OrderAdapter orderAdapter;
    private List<String> orderList;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<String> data) {
        // The adapter takes its rows from orderList, not from the data list passed in.
        orderAdapter = new OrderAdapter();
        return orderAdapter;
    }

    protected OrderType getOrderType() {
        return OrderType.TYPE_FINISHED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt on each view creation, before super.onCreateView, so the list exists before the
        // base class creates the adapter that reads it.
        orderList = new ArrayList<>();
        orderList.add("1");
        orderList.add("1");
        orderList.add("1");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData(int pageNum) {

        // Reports page 0 with 1 total page, for any pageNum.
        handleLoadResultReset(0, 1, orderList);
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = getActivity().getLayoutInflater().inflate(R.layout.order_item_layout, parent, false);
            return new OrderViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // TYPE_FINISHED hides the pay button and any other type shows it, so
            // UnpayedOrderListFragment rows show it.
            orderViewHolder.btn_pay.setVisibility(getOrderType() == OrderType.TYPE_FINISHED ? View.GONE : View.VISIBLE);
            // A new listener is set on each bind, replacing the one left from the row's earlier
            // position. The detail screen is started with no extras.
            orderViewHolder.ll_card_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), OrderDetailActivity.class);
                    startActivity(i);
                }

            });

        }
    }
}
