/*
 * Shows the plants of a POIAmap spot in a paged list on top of BasePageableFragment. setScenic
 * stores the spot and requests page 0; loadData asks the nearby service for pages of 20, passing
 * the maxId cursor from the previous response, and hands each page to the base class.
 * PlantsAdapter draws the list that the base class gave to createAdapter.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.databinding.ItemNearbyScenicPlantsBinding;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.POIAmap;
import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

/**
 * List of the plants recorded at one scenic spot, loaded page by page for the spot set with
 * setScenic. A tap opens the plant's encyclopedia page.
 */
public class NearbyScenicPlantsFragment extends BasePageableFragment<Plant> {

    /**
     * The same list object passed in createAdapter, so the adapter sees whatever is put into it;
     * null until createAdapter runs.
     */
    private List<Plant> plants;
    private POIAmap amap;
    /**
     * The cursor returned by the last response, sent with the next page request.
     */
    private long maxId;

    private static class PlantViewHolder extends RecyclerView.ViewHolder {
        final ItemNearbyScenicPlantsBinding binding;

        PlantViewHolder(ItemNearbyScenicPlantsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class PlantsAdapter extends RecyclerView.Adapter<PlantViewHolder> {
        @Override
        public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlantViewHolder(ItemNearbyScenicPlantsBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(PlantViewHolder holder, int position) {
            final Plant plant = plants.get(position);
            holder.binding.name.setText(plant.getName());
            // A missing family or genus becomes empty, e.g. family Rosaceae with no genus shows
            // "Rosaceae " with a trailing space.
            String family = plant.getFamily() == null ? "" : plant.getFamily();
            String genus = plant.getGenus() == null ? "" : plant.getGenus();
            holder.binding.genus.setText(family + " " + genus);
            // The plant is opened by name, not by id.
            holder.binding.layout.setOnClickListener(
                    v -> BaikeDetailActivity.start(v.getContext(), plant.getName()));
        }

        @Override
        public int getItemCount() {
            return plants.size();
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> objects) {
        this.plants = objects;
        return new PlantsAdapter();
    }

    /**
     * A null spot keeps the previous spot and starts no load. The old items are cleared either
     * way.
     */
    public void setScenic(POIAmap poi) {
        // The load is only started here and its answer comes back asynchronously, so the clear
        // below always runs before the response.
        if (poi != null) {
            this.amap = poi;
            loadData(0);
        }
        // plants is null until createAdapter runs, so an early call only stores the spot and
        // starts the load.
        if (plants != null) {
            plants.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-down refresh is off; reloading goes through setScenic.
        setPullDownRefreshEnabled(false);
    }

    @Override
    protected void loadData(int page) {
        // With no spot yet, nothing is requested.
        if (amap == null) {
            return;
        }
        if (page == 0) {
            // A first-page request starts the cursor from 0 again.
            maxId = 0;
        }
        // The request carries the spot id, page number, page size 20 and the cursor.
        Services.nearbyService.getPlantsByPoi(amap.getId(), page, 20, maxId)
                .enqueue(new ListenerCallback<Response<Page<Plant>>>() {
                    @Override
                    public void onResponse(Response<Page<Plant>> response) {
                        Page<Plant> payload = response.getPayload();
                        handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
                        // The cursor is saved after the page is handed on, for the next request.
                        maxId = payload.getMaxId().longValue();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures are passed to the base class unchanged.
                        onLoadError(error);
                    }
                });
    }
}
