/*
 * Item holder that keeps the item's Context and a Diary set through setDiary; it sets up no views
 * of its own, since initViews has an empty body.
 */
package cn.com.pelnotor.kanyu.presentation.adapter;

import android.content.Context;
import android.view.View;

import zenvavik.bean.Diary;

import ptr.ptrview.HFRecyclerView;

public class TrendHeadViewHolder extends HFRecyclerView.HFViewHolder {
    private Diary diary;
    public Context context;

    public TrendHeadViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        initViews();
    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }

    private void initViews() {

    }

}
