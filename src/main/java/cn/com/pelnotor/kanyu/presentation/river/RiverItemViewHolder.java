/*
 * Holds one basin row. bindWatersheds sets a grid adapter over that basin's watershed items, and a
 * tap on the title shows or hides the grid. The inner adapter inflates or reuses each cell through
 * a tagged ViewHolder and fills it with the item's number, name and small image. Tapping a cell
 * opens RiverDetailActivity for that item's id.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.base.BaseRecyclerViewHolder;
import cn.com.pelnotor.kanyu.databinding.ItemRiverLayoutBinding;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.WatershedItem;

public class RiverItemViewHolder extends BaseRecyclerViewHolder<ItemRiverLayoutBinding> {

    public RiverItemViewHolder(ItemRiverLayoutBinding binding) {
        super(binding);
    }

    /**
     * The arrow icon is swapped together with the grid's visibility, so the two always change as a
     * pair.
     */
    private void toggleWatersheds(View view) {
        if (binding.gridView.getVisibility() == View.GONE) {
            binding.titleImage.setImageResource(R.mipmap.sanjiaoxia);
            binding.gridView.setVisibility(View.VISIBLE);
        } else {
            binding.titleImage.setImageResource(R.mipmap.sanjiaoshang);
            binding.gridView.setVisibility(View.GONE);
        }
    }

    class RiverItemAdapter extends ArrayAdapter<WatershedItem> {
        private List<WatershedItem> watersheds;
        private Context context;
        private LayoutInflater inflater;

        public RiverItemAdapter(@NonNull Context context, @NonNull List<WatershedItem> objects) {
            // Passes 0 as the layout resource because getView inflates its own cell layout and
            // never calls super.
            super(context, 0, objects);
            this.watersheds = objects;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Nullable
        @Override
        public WatershedItem getItem(int position) {
            return watersheds.get(position);
        }

        private void onItemClick(WatershedItem item, View view) {
            RiverDetailActivity.start(context, item.getId());
        }

        @Override
        public int getCount() {
            // A null list is reported as zero cells, so getItem is never called on it.
            return watersheds != null ? watersheds.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id; the items carry no stable id here.
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            WatershedItem item = getItem(position);
            ViewHolder viewHolder;
            // A new cell is inflated and tagged with its holder only the first time. After that
            // the holder comes back from the tag, so view lookups run once per cell.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_river_item_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (item != null){
                viewHolder.mTextView.setText(String.format("%s%s", item.getNumber(), item.getWatershed()));
                if (item.getImage() != null) {
                    Glide
                            .with(context)
                            .load(item.getImage().getSmallUrl())
                            .into(viewHolder.mImageView);
                }
                // Copied into an effectively final local so the lambda can capture it.
                View finalConvertView = convertView;
                // The listener is replaced on every bind, so a reused cell opens the item it
                // currently shows.
                convertView.setOnClickListener(v -> onItemClick(item, finalConvertView));
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.river_item_iv)
            RoundRectImageView mImageView;
            @BindView(R.id.river_item_tv)
            TextView mTextView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public void bindWatersheds(List<WatershedItem> watersheds) {
        // Builds a new grid adapter on each bind so a reused row shows the current basin's
        // watersheds. The title listener is set again at the same time.
        binding.gridView.setAdapter(new RiverItemAdapter(binding.getRoot().getContext(), watersheds));
        binding.titleLayout.setOnClickListener(this::toggleWatersheds);
    }
}
