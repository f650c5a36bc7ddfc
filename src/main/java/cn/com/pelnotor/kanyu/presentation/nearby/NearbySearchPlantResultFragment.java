/*
 * Shows paged plant search results for a keyword set through search, with the list owned by
 * BasePageableFragment and rendered by an inner adapter that reads that same list. search stores
 * the keyword, clears the data and requests page 0; loadData calls the wiki service and hands each
 * page to handleLoadResultReset. The maxId from each response is sent with the following page
 * requests. Nothing loads until search has set a non-empty keyword, and clear empties both the
 * keyword and the list.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.planttree.PlantAdapter;

import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import retrofit.Call;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.service.Services;

/**
 * Full paged plant results for the text typed in NearbySearchFragment, its parent. A picked plant
 * goes to the parent's selectPlant.
 */
public class NearbySearchPlantResultFragment extends BasePageableFragment<Plant> {

    private static final int PAGE_SIZE = 20;
    private String keyword;
    private long maxId;
    private List<Plant> plants;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Plant> items) {
        // The base fragment's own list is kept by reference, so the adapter sees every page the
        // base adds or clears.
        this.plants = items;
        return new PlantResultAdapter();
    }

    /**
     * An emptied keyword makes any later loadData return without a request.
     */
    public void clear() {
        keyword = "";
        maxId = 0;
        clearList();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        clearData();
        loadData(0);
        // The loading state is set after the request is only enqueued, so it shows until the
        // response arrives.
        showState(LoadStateView.TYPE.LOADING, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPullDownRefreshEnabled(false);
        // NONE with empty text leaves the area blank before the first search.
        showState(LoadStateView.TYPE.NONE, "");
    }

    @Override
    protected void loadData(int page) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A fresh first page drops the previous maxId, so page 0 is requested with 0 and takes its
        // maxId from the response.
        if (page == 0) {
            maxId = 0;
        }
        Call call = Services.wikiService.getSearchPlants(keyword, page, PAGE_SIZE, maxId);
        call.enqueue(new ListenerCallback<Response<Page<Plant>>>() {
            @Override
            public void onResponse(Response<Page<Plant>> response) {
                Page<Plant> payload = response.getPayload();
                // Stored for the next loadData call, which passes it with page 1, 2 and so on.
                maxId = payload.getMaxId().longValue();
                handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
        // The call is registered with the base under this name.
        trackCall("nearbyplantsearch", call);
    }

    private class PlantResultAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> {

        @Override
        public PlantAdapter.PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlantAdapter.PlantViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_baike_search, parent, false));
        }

        @Override
        public void onBindViewHolder(PlantAdapter.PlantViewHolder holder, int position) {
            final Plant plant = plants.get(position);
            holder.bindPlant(plant);
            holder.itemView.setOnClickListener(v -> {
                // getParentFragment is null once this fragment is detached, and then the click
                // does nothing.
                NearbySearchFragment parent = (NearbySearchFragment) getParentFragment();
                if (parent != null) {
                    parent.selectPlant(plant);
                }
            });
        }

        @Override
        public int getItemCount() {
            return plants.size();
        }
    }
}
