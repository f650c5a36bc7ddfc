/*
 * Recycler adapter for basin rows. Each row shows a heading built from the basin's number, name,
 * count and a type label. It passes the basin's watershed items to RiverItemViewHolder for its
 * grid.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.view.ViewGroup;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerAdapter;
import cn.com.pelnotor.kanyu.databinding.ItemRiverLayoutBinding;

import java.util.List;

import zenvavik.bean.BasinItem;

public class RiverItemAdapter extends BaseRecyclerAdapter<BasinItem, RiverItemViewHolder> {
    private int basinType;

    public RiverItemAdapter(List<BasinItem> data, int basinType) {
        setData(data);
        this.basinType = basinType;
    }

    @Override
    public void bindItem(RiverItemViewHolder holder, int position) {
        BasinItem basin = getData().get(position);
        // Null entries leave the recycled row showing whatever it was bound to last.
        if (basin == null) {
            return;
        }
        // Example: number "1", name "A", 5 items and basinType 0 give "1A(5个水系)".
        String title = String.format("%s%s(%d个%s)", basin.getBasinNumber(), basin.getName(),
               basin.getCounts(), getTypeLabel());
        holder.getBinding().setText(title);
        holder.bindWatersheds(basin.getWatershedItems());
    }

    @Override
    public RiverItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemRiverLayoutBinding binding = (ItemRiverLayoutBinding) inflateBinding(parent, R.layout.item_river_layout);
        return new RiverItemViewHolder(binding);
    }

    /**
     * 0 and 1 map to their own labels, and any other value uses the third label.
     */
    private String getTypeLabel() {
        String typeLabel;
        if (basinType == 0) {
            typeLabel = "水系";
        } else if (basinType == 1) {
            typeLabel = "海域";
        } else {
            typeLabel = "海区";
        }
        return typeLabel;
    }
}
