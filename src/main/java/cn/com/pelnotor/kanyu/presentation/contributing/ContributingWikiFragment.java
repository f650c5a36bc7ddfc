/*
 * Lists one plant's contributed photos in a two-column staggered grid, loaded page by page through
 * BasePageableFragment. onCreate takes the plant name from saved state or arguments, and
 * setPlantName can replace it and reload from page 0. Both loadData and setPlantName go through
 * fetchPhotos, which hands each server page to handleLoadResultReset. createAdapter sizes every
 * item to half the screen width minus a padding dimension.
 */
package cn.com.pelnotor.kanyu.presentation.contributing;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PlantPhoto;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

/**
 * 贡献图库列表
 */
public class ContributingWikiFragment extends BasePageableFragment<PlantPhoto> {
    /**
     * This is both the grid's column count and the divisor for the item width.
     */
    private static final int SPAN_COUNT = 2;
    public static final String EXTRA_PLANT_NAME = "plant_name";
    private ContributingWikiAdapter adapter;
    private String plantName;

    /**
     * Requests the given page with 10 items per page; errors go to the base class's onLoadError.
     */
    private void fetchPhotos(int page) {
        Services.wikiService.getPlantPhotos
                (plantName, page, 10).enqueue(new ListenerCallback<Response<Page<PlantPhoto>>>() {

            @Override
            public void onResponse(Response<Page<PlantPhoto>> response) {
                Page<PlantPhoto> page = response.getPayload();
                handleLoadResultReset(page.getCurrentPage(),
                        page.getTotalPages(), page.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    /**
     * @param plantName 植物名
     * @return ContributingWikiFragment
     */
    public static ContributingWikiFragment newInstance(String plantName) {
        ContributingWikiFragment fragment = new
                ContributingWikiFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PLANT_NAME, plantName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(
            Context context, List<PlantPhoto> items) {
        setListBackgroundColor(Color.WHITE);
        // For example, a 1080 px screen width minus a 30 px dimension gives 1050, and 1050 / 2 =
        // 525 px per column.
        int width = SystemTools.getScreenRect(MainApplication.getInstance()).width() - (int) getResources()
                .getDimension(R.dimen.item_padding_spaceTB);
        adapter = new ContributingWikiAdapter(items, width / SPAN_COUNT);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // This strategy lets the layout manager move items between the two columns to close gaps
        // left by images of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return staggeredGridLayoutManager;
    }

    /**
     * Changing the name starts a fresh load from page 0 right away.
     */
    public void setPlantName(String plantName) {
        this.plantName = plantName;
        fetchPhotos(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        final int spaceTB = (int) getResources().getDimension(R.dimen
                .font_line_spacing_plain);
        setPageSizeFixed(false);
        // Without a list view or a context, the padding and spacing decoration are skipped.
        if (recyclerView==null||getContext() == null)
            return;
        // Only horizontal padding is added; the SpacesItemDecoration supplies the spacing between
        // items.
        recyclerView.setPadding((int) getResources().getDimension(R.dimen
                .round_rectangle_radius), 0, (int) getResources().getDimension
                        (R.dimen.round_rectangle_radius),
                0);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spaceTB));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A name in the saved state takes precedence over the one in the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_PLANT_NAME)) {
            plantName = savedInstanceState.getString(EXTRA_PLANT_NAME);
        } else if (getArguments() != null) {
            plantName = getArguments().getString(EXTRA_PLANT_NAME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the items so that view counts, which the holder raises locally on tap, show the
        // new values on return from the detail screen.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData(int page) {
        fetchPhotos(page);
    }
}
