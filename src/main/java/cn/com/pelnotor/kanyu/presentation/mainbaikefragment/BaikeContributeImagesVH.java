/*
 * Row view holder that embeds a three-column grid of contributed gallery images inside a
 * header-and-footer list. The nested list and adapter are created once in the constructor.
 * setGalleries replaces the adapter's galleries and redraws every cell.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.contributing.BaikeContributingAdapter;

import java.util.List;

import zenvavik.bean.ContributingGallery;

import ptr.ptrview.HFRecyclerView;

public class BaikeContributeImagesVH extends HFRecyclerView.HFViewHolder {
    private final RecyclerView recyclerView;
    private final BaikeContributingAdapter adapter;

    public BaikeContributeImagesVH(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.contributing_gallery_list);
        // The adapter starts with null galleries until setGalleries provides a list.
        adapter = new BaikeContributingAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
    }

    public void setGalleries(List<ContributingGallery> galleries) {
        adapter.setGalleries(galleries);
        adapter.notifyDataSetChanged();
    }
}
