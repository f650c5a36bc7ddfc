/*
 * Holds the load-more footer row, inflating layout_loadmore when created from a parent.
 */
package cn.com.pelnotor.kanyu.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public LoadMoreViewHolder(ViewGroup parent) {
        // The layout is inflated against the parent for its layout params but not attached,
        // because RecyclerView adds the item view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES_ID, parent, false));
    }

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    public static final int LAYOUT_RES_ID = R.layout.layout_loadmore;
}
