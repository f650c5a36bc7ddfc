/*
 * Row holder for money detail items, where ButterKnife.bind connects any bound views inside the
 * inflated item layout.
 */
package cn.com.pelnotor.kanyu.presentation.mymoney;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyMoneyDetailViewHolder extends RecyclerView.ViewHolder{
    public MyMoneyDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
