/*
 * Row view holder that shows a three-column grid of wiki entries inside a header-and-footer list.
 * The view type string given to the constructor is passed to the adapter, which decides how each
 * entry is rendered. setWikiLists replaces the adapter's list and redraws the grid.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.addplant.AddPlantAdapter2;

import java.util.List;

import zenvavik.bean.WikiList;

import ptr.ptrview.HFRecyclerView;

public class BaikeAddSpeciesVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final AddPlantAdapter2 adapter;
    private String viewType;

    public BaikeAddSpeciesVH(View itemView, String viewType) {
        super(itemView);
        this.viewType = viewType;
        recyclerView = itemView.findViewById(R.id.hot_plant_list);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // The adapter starts with null data and the caller's view type string.
        adapter = new AddPlantAdapter2(null,viewType);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    public void setWikiLists(List<WikiList> species) {
        // Skips the update when no adapter is present; otherwise it swaps the list and refreshes
        // every cell.
        if (adapter != null) {
            adapter.setWikiLists(species);
            adapter.notifyDataSetChanged();
        }
    }
}
