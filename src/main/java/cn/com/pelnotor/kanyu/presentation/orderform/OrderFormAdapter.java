/*
 * Supplies order rows to a RecyclerView. Each row is inflated from item_order_form_layout and
 * bound through OrderFormViewHolder.bind with the order at its position and the single sell flag
 * shared by all rows. The list is held by reference, so changes the caller makes to it appear once
 * the adapter is notified.
 */
package cn.com.pelnotor.kanyu.presentation.orderform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.OrderForm;

public class OrderFormAdapter extends RecyclerView.Adapter<OrderFormViewHolder> {
    private List<OrderForm> orders;
    private boolean isSell;

    public OrderFormAdapter(List<OrderForm> orders, boolean isSell) {
        this.orders = orders;
        this.isSell = isSell;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFormViewHolder holder, int position) {
        holder.bind(orders.get(position), isSell);
    }

    @Override
    @NonNull
    public OrderFormViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_form_layout, viewGroup, false);
        return new OrderFormViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
