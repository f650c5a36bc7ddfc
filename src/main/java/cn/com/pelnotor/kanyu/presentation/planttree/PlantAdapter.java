/*
 * Shows a list of Plant records in a RecyclerView using the item_baike_search row, and tapping a
 * row opens BaikeDetailActivity by the plant's name. onCreateViewHolder inflates each row and
 * captures the parent's Context, which the click handler set in onBindViewHolder uses later.
 * onBindViewHolder fills the text through bindPlant, then hides the image and genus views. The
 * list is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package cn.com.pelnotor.kanyu.presentation.planttree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;

import java.util.List;

import zenvavik.bean.Plant;

public class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> {
    private List<Plant> plants;

    /**
     * Set in onCreateViewHolder, so it is null until the first holder has been created.
     */
    private Context context;

    public PlantAdapter(List<Plant> plants) {
        this.plants = plants;
    }

    @Override
    public void onBindViewHolder(final PlantViewHolder holder, int position) {
        final Plant plant = plants.get(position);
        holder.bindPlant(plant);
        // These are hidden on every bind even though bindPlant fills genusView, so the family and
        // genus text never shows in this list.
        holder.imageView.setVisibility(View.GONE);
        holder.genusView.setVisibility(View.GONE);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaikeDetailActivity.start(context,plant.getName());
            }
        });
        // Stores the plant id on the row view as its tag.
        holder.itemView.setTag(plant.getId());
    }

    @Override
    public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baike_search, parent, false);
        return new PlantViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    /**
     * RecyclerView only consults this when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return plants.get(position).getId();
    }

    public static class PlantViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_baike_search_root)
        public View mRoot;

        @BindView(R.id.item_baike_search_image)
        public ImageView imageView;
        @BindView(R.id.item_baike_search_name)
        public TextView nameView;
        @BindView(R.id.item_baike_search_namelt)
        public TextView nameLtView;
        @BindView(R.id.item_baike_search_genus)
        public TextView genusView;
        @BindView(R.id.item_baike_search_check)
        public LinearLayout check;
        @BindView(R.id.item_baike_search_check_image)
        public ImageView checkImage;

        @BindView(R.id.tv_serial_number)
        public TextView serialNumber;
        @BindView(R.id.tv_training_num)
        public TextView trainingNum;
        @BindView(R.id.tv_training_results)
        public TextView trainingResults;

        public PlantViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Takes an Object and ignores anything that is not a Plant, which leaves the row's
         * previous text in place.
         */
        public void bindPlant(Object o) {
            if (o instanceof Plant) {
                Plant plant = (Plant) o;
                String name = plant.getName();
                nameView.setText(name);
                if (!TextUtils.isEmpty(plant.getLatinName())) {
                    nameLtView.setText("(" + plant.getLatinName() + ")");
                } else {
                    // recycled views must not keep a previous plant's latin name
                    nameLtView.setText("");
                }
                // A null family or genus is replaced with an empty string on the Plant itself, so
                // the shared object changes. For example, a null family with genus "Rosa" displays
                // " Rosa".
                if (plant.getFamily() == null) {
                    plant.setFamily("");
                }
                if (plant.getGenus() == null) {
                    plant.setGenus("");
                }
                genusView.setText(plant.getFamily() + " " + plant.getGenus());
                serialNumber.setText(String.valueOf(plant.getSerialNumber()));
                trainingNum.setText(String.valueOf(plant.getTrainingNum()));
                trainingResults.setText(String.valueOf(plant.getTrainingResults()));
            }
        }
    }

}
