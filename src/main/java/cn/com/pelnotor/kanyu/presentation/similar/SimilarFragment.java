/*
 * Shows a two-column white grid of species similar to a plant, loaded twenty at a time from the
 * wiki service. No plant is known until setPlantName is called, which stores the name and requests
 * page 0 at once; other pages come through the base class calling loadData. Each response hands
 * its current page, total pages and items to the base class, and errors go to its error handler.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Similar;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class SimilarFragment extends BasePageableFragment<Similar> {

    private SimilarAdapter adapter;

    private String plantName;

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<Similar> existingData) {
        setListBackgroundColor(Color.WHITE);
        // The adapter is kept in a field as well as returned to the base class.
        return (adapter = new SimilarAdapter(existingData));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans give the two-column grid, with each item taking the default single span.
        return new GridLayoutManager(requireContext(), 2);
    }

    /**
     * Must be called before a load can name a plant; each call triggers a fresh load from page 0,
     * so a new name reloads the list.
     */
    public void setPlantName(String plantName) {
        this.plantName = plantName;
        loadData(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Side padding and item spacing come from dimension resources and are applied only when
        // recyclerView exists and the fragment has a context.
        int spacing = (int) (getResources().getDimension(R.dimen.font_line_spacing_plain));

        if (null != recyclerView && getContext() != null) {
            recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
            recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        }
    }

    @Override
    protected void loadData(int page) {
        loadSimilarList(page);
    }

    private void loadSimilarList(int page) {
        // Page size sent with the page number, e.g. page 2 asks for items in pages of 20.
        final int count = 20;
        Services.wikiService
                .getSimilarList(plantName, page, count)
                .enqueue(new ListenerCallback<Response<Page<Similar>>>() {
                    @Override
                    public void onResponse(Response<Page<Similar>> response) {
                        Page<Similar> payload = response.getPayload();
                        handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError exception) {
                        onLoadError(exception);
                    }
                });
    }
}
