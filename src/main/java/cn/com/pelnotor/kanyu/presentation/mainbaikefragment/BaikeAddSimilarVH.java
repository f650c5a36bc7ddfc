/*
 * Row view holder that embeds a two-column grid of similar items inside a header-and-footer list.
 * The constructor builds the grid, pads it on both sides and adds item spacing from dimension
 * resources. setSimilars replaces the adapter's data and redraws every cell.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.similar.SimilarAdapter;

import java.util.List;

import zenvavik.bean.Similar;

import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class BaikeAddSimilarVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final SimilarAdapter adapter;

    public BaikeAddSimilarVH(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.similar_list);
        adapter = new SimilarAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        // getDimension returns pixels as a float and the cast truncates it. For example, 7.5 px
        // becomes 7 px of spacing between items.
        int count = (int) itemView.getContext().getResources().getDimension(R.dimen.font_line_spacing_plain);

        if (recyclerView != null && itemView.getContext() != null) {
            // The horizontal padding uses the same radius dimension as the rounded rectangles,
            // truncated to whole pixels.
            int r = (int) itemView.getContext().getResources().getDimension(R.dimen.round_rectangle_radius);
            recyclerView.setPadding(r, 0, r, 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(count));
        }


        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    /**
     * notifyDataSetChanged redraws every cell, since no finer change information is kept.
     */
    public void setSimilars(List<Similar> similars) {
        adapter.setData(similars);
        adapter.notifyDataSetChanged();
    }
}
