/*
 * Shows a nested three-column grid of items awaiting identification inside an outer list row, and
 * refills it whenever the caller passes a new list.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baikeidentification.WikiIdentificationAdapter;

import java.util.List;

import zenvavik.bean.NeedIdentify;

import ptr.ptrview.HFRecyclerView;

public class BaikeIdentificationVH extends HFRecyclerView.HFViewHolder {

    private final RecyclerView identificationList;
    private final WikiIdentificationAdapter adapter;

    public BaikeIdentificationVH(View itemView) {
        super(itemView);

        identificationList = itemView.findViewById(R.id.identification_list);

        // Three cells per row. The adapter starts with null data and is filled only by
        // bindIdentifications.
        identificationList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        adapter = new WikiIdentificationAdapter(null);
        identificationList.setAdapter(adapter);
        identificationList.setHasFixedSize(false);
        identificationList.setFocusable(false);
    }

    /**
     * Replaces the adapter's data and redraws every cell, with no per-item change tracking.
     */
    public void bindIdentifications(List<NeedIdentify> identifications) {
        adapter.setData(identifications);
        adapter.notifyDataSetChanged();
    }
}
