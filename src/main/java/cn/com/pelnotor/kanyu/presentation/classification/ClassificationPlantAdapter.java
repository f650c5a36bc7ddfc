/*
 * RecyclerView adapter for plant search rows, with two ways a row click is handled. In normal mode
 * a tap opens BaikeDetailActivity, or reports ("species", name) when itemListener is set. In
 * multi-select mode checkboxes show, and a tap flips the check flag stored on the Plant itself and
 * reports through selectListener. limitEnabled, set by the owning fragment from the selection
 * count, blocks new checks but never unchecks. Because check state lives on the Plant objects, it
 * survives rebinding and can be changed from outside, followed by a notifyDataSetChanged.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.SmoothCheckBox;

import com.bumptech.glide.Glide;

import java.util.List;

import zenvavik.bean.Plant;

public class ClassificationPlantAdapter extends RecyclerView.Adapter<ClassificationPlantAdapter.PlantViewHolder> {


    /**
     * The same list reference given to the constructor or setPlants; getPlants exposes it so
     * callers can edit check flags directly.
     */
    private List<Plant> plants;

    private ClassificationListActivity.OnClassificationItemListener itemListener;

    private ClassificationListActivity.OnClassificationSelectPlantItemListener selectListener;

    public boolean isMultiSelectMode = false;
    /**
     * While false, unchecked plants cannot be checked; the activity sets it false once two plants
     * are selected.
     */
    public boolean limitEnabled = true;

    /**
     * Unlike toggleMultiSelect this does not notify, so visible rows keep their old checkbox state
     * until they rebind.
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        isMultiSelectMode = multiSelectMode;
    }

    /**
     * Flips the mode and redraws every row so checkboxes appear or disappear; returns the new
     * mode.
     */
    public boolean toggleMultiSelect() {
        isMultiSelectMode = !isMultiSelectMode;
        notifyDataSetChanged();
        return isMultiSelectMode;
    }


    public ClassificationListActivity.OnClassificationItemListener getItemListener() {
        return itemListener;
    }

    public List<Plant> getPlants() {
        return plants;
    }

    public ClassificationListActivity.OnClassificationSelectPlantItemListener getSelectListener() {
        return selectListener;
    }

    public boolean isLimitEnabled() {
        return limitEnabled;
    }

    public boolean isMultiSelectMode() {
        return isMultiSelectMode;
    }

    /**
     * Does not notify; the caller must refresh the view.
     */
    public void setPlants(List<Plant> plants) {
        this.plants = plants;
    }

    @NonNull
    @Override
    public PlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classification_plant, parent, false);
        return new PlantViewHolder(view);
    }

    public void setItemListener(ClassificationListActivity.OnClassificationItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectListener(ClassificationListActivity.OnClassificationSelectPlantItemListener selectListener) {
        this.selectListener = selectListener;
    }

    public ClassificationPlantAdapter(List<Plant> plants,
                                      ClassificationListActivity.OnClassificationItemListener itemListener,
                                      ClassificationListActivity.OnClassificationSelectPlantItemListener selectListener){
        this.plants = plants;
        this.itemListener = itemListener;
        this.selectListener = selectListener;
    }

    public void setLimitEnabled(boolean limitEnabled) {
        this.limitEnabled = limitEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull PlantViewHolder holder, int position) {
        // The click listener below captures this row's plant, and a fresh listener replaces the
        // old one on each bind.
        final Plant plant = plants.get(position);
        holder.bindPlant(plant);
        if (isMultiSelectMode) {
            holder.mCb.setVisibility(View.VISIBLE);
        } else {
            holder.mCb.setVisibility(View.GONE);
        }
        // Applies the stored flag so a recycled row does not show the previous item's check.
        holder.mCb.setChecked(plant.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selectListener, a click falls through to normal handling even in
                // multi-select mode.
                if (isMultiSelectMode && selectListener != null) {
                    // With the limit off, checking an unchecked plant shows a warning, while a
                    // checked plant can still be unchecked.
                    if (limitEnabled || plant.isCheck()) {
                        plant.setCheck(!plant.isCheck());
                        // Updates only this row's checkbox, without a full notify.
                        holder.mCb.setChecked(plant.isCheck());
                        selectListener.onPlantSelected(plant);
                    } else {
                        ToastUtils.showWarning("最多只能选择两个物种进行比较");
                    }
                } else {
                    // With no itemListener the click opens the detail page by plant name;
                    // otherwise it reports the species name.
                    if (itemListener == null) {
                        BaikeDetailActivity.start(holder.itemView.getContext(), plant.getName());
                    } else {
                        itemListener.onItemSelected("species", plant.getName());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return plants != null ? plants.size() : 0;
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
        @BindView(R.id.tv_serial_number)
        public TextView serialNumber;
        @BindView(R.id.tv_training_num)
        public TextView trainingNum;
        @BindView(R.id.tv_training_results)
        public TextView trainingResults;
        @BindView(R.id.classification_cb)
        public SmoothCheckBox mCb;

        public PlantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the plant. An empty Latin name clears the text so a recycled row
         * shows no stale value. A null family or genus is replaced with "" on the Plant itself, so
         * a missing family shows as " Genus". Glide loads the picture URL into the image.
         */
        public void bindPlant(Plant plant) {
            String name = plant.getName();
            nameView.setText(name);

            if (!TextUtils.isEmpty(plant.getLatinName())) {
                nameLtView.setText(plant.getLatinName());
            } else {
                nameLtView.setText("");
            }

            if (plant.getFamily() ==null){
                plant.setFamily("");
            }

            if (plant.getGenus() ==null){
                plant.setGenus("");
            }

            genusView.setText( plant.getFamily()+" "+plant.getGenus());
            serialNumber.setText(String.valueOf(plant.getSerialNumber()));
            trainingNum.setText(String.valueOf(plant.getTrainingNum()));
            trainingResults.setText(String.valueOf(plant.getTrainingResults()));
            Glide.with(itemView.getContext())
                    .load(plant.getPictureUrl())
                    .into(imageView);
        }
    }
}
