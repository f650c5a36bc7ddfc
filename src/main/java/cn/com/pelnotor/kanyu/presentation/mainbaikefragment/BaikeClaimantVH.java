/*
 * Row view holder that embeds a three-column grid of wiki claimants inside a header-and-footer
 * list. The constructor builds the grid with an adapter that has no initial data. setClaimants
 * replaces that data and redraws all cells.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.wikiclaimant.WikiClaimantAdapter;

import java.util.List;

import zenvavik.bean.WikiClaimant;

import ptr.ptrview.HFRecyclerView;

public class BaikeClaimantVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final WikiClaimantAdapter adapter;

    public BaikeClaimantVH(View itemView) {
        super(itemView);
        // Uses the same hot_plant_list id as the species holder, so both can inflate layouts that
        // share that id.
        recyclerView = itemView.findViewById(R.id.hot_plant_list);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        adapter = new WikiClaimantAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    public void setClaimants(List<WikiClaimant> species) {
        // The update is skipped when no adapter is present.
        if (adapter != null) {
            adapter.setData(species);
            adapter.notifyDataSetChanged();
        }
    }
}
