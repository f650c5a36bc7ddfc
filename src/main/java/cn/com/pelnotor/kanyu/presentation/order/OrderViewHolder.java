/*
 * Row holder for an order item; ButterKnife binds its pay button and card layout by id in the
 * constructor, so the adapter can use both as soon as the holder exists.
 */
package cn.com.pelnotor.kanyu.presentation.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_pay)
    public Button btn_pay;
    @BindView(R.id.ll_card_all)
    public LinearLayout ll_card_all;

    public OrderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
