/*
 * Row view holder for a header-and-footer list that embeds a three-column grid of classification
 * entries. The nested RecyclerView and its adapter are set up once in the constructor.
 * setCategories replaces the adapter's data and redraws the whole grid, and setSelected passes a
 * view mode straight to the adapter.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.classification.MainClassifitionAdapter;

import java.util.List;

import zenvavik.bean.NewSpeciesClassify;

import ptr.ptrview.HFRecyclerView;

public class BaikeAddCategoryVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final MainClassifitionAdapter adapter;

    public BaikeAddCategoryVH(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.classification_list);
        // The adapter starts with no data until setCategories supplies some.
        adapter = new MainClassifitionAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
        recyclerView.setAdapter(adapter);
        // Variable size lets the grid grow with its content. Turning focus off keeps the nested
        // list from taking focus from the enclosing list.
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    public void setCategories(List<NewSpeciesClassify> categories) {
        adapter.setClassifications(categories);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only passes the mode to the adapter; no notify call is made here.
     */
    public void setSelected(int viewMode) {
        adapter.setViewMode(viewMode);
    }

}
