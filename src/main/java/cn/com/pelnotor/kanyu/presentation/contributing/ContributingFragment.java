/*
 * Lists contributed gallery entries in a two-column staggered grid that pages through server
 * results. The paging base class calls loadData with a page number. The request result goes back
 * to the base class through handleLoadResultReset on success or onLoadError on failure. The base
 * class also asks this class for its layout manager and adapter, and the adapter gets a fixed item
 * width taken from the screen width. Once the list view exists, onActivityCreated adds padding and
 * item spacing.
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

import zenvavik.bean.ContributingGallery;
import zenvavik.bean.Page;
import zenvavik.service.Services;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

public class ContributingFragment extends BasePageableFragment<ContributingGallery> {
    private ContributingAdapter adapter;
    private static final int SPAN_COUNT = 2; //分列数

    @Override
    protected void loadData(int page) {
        loadGalleryPage(page);
    }

    private void loadGalleryPage(int page) {
        // Asks for the given page with 10 entries per page; the third and fourth arguments are
        // always sent as 1 and null.
        Services.wikiService.getContributingGalleryList(page, 10, 1, null).enqueue(new ListenerCallback<Response<Page<ContributingGallery>>>() {
            @Override
            public void onResponse(Response<Page<ContributingGallery>> response) {
                Page<ContributingGallery> resultPage = response.getPayload();
                // Passes on the page position the server reports, not the page that was requested,
                // together with its entries.
                handleLoadResultReset(resultPage.getCurrentPage(), resultPage.getTotalPages(), resultPage.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static ContributingFragment newInstance() {
        return new ContributingFragment();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout move items between columns to close gaps left by items of different
        // heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return staggeredGridLayoutManager;
    }


    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<ContributingGallery> dataset) {
        setListBackgroundColor(Color.WHITE);
        // Each item is half of the screen width minus one spacing dimension. For a 1080 px screen
        // and a 30 px dimension, that is (1080 - 30) / 2 = 525 px, with fractions dropped by the
        // int cast and the integer division.
        int itemWidth=(SystemTools.getScreenBounds(MainApplication.getInstance()).width()- (int) getResources().getDimension(R.dimen.item_padding_spaceTB))/2;
        adapter = new ContributingAdapter(dataset,itemWidth);
        return adapter;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int leftRight = (int) getResources().getDimension(R.dimen.font_line_spacing_plain);
        setPageSizeFixed(false);
        // Padding and spacing are applied only when the base class has created the list and the
        // fragment is attached to a context.
        if (recyclerView != null) {
            if (getContext() != null) {
                recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius), 0, (int) getResources().getDimension(R.dimen.round_rectangle_radius), 0);
                recyclerView.addItemDecoration(new SpacesItemDecoration(leftRight));
            }
        }
    }

}
