/*
 * Paged list of the user's own classification submissions, optionally narrowed to one review
 * status. BasePageableFragment asks for pages through loadData. Each request fetches ten records
 * for the given page and the current statusFilter, and the reply goes to handleLoadResultReset
 * together with the page position the server reports. Changing the filter starts a fresh load from
 * page 0.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.SpeciesClassify;
import zenvavik.service.Services;

public class MyClassificationFragment extends BasePageableFragment<SpeciesClassify> {

    public static final String STATUS_KEY = "status";

    public static MyClassificationFragment newInstance() {
        return new MyClassificationFragment();
    }

    private MyClassificationAdapter adapter;
    /**
     * Sent unchanged as the status argument of every request until setStatusFilter replaces it.
     */
    private int statusFilter = -1;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<SpeciesClassify> data) {
        // The list background is set here, while the base class is building its adapter.
        setListBackgroundColor(Color.WHITE);
        this.adapter = new MyClassificationAdapter(data);
        return adapter;
    }

    /**
     * 设置 status 过滤项
     *
     * @param statusFilter
     */
    public void setStatusFilter(int statusFilter) {
        this.statusFilter = statusFilter;
        // Restarts at page 0 so that results for the new filter replace those fetched under the
        // old one.
        loadClassifications(0);
    }

    @Override
    protected void loadData(int page) {
        loadClassifications(page);
    }

    private void loadClassifications(int page) {
        // The page size is fixed at 10 for every request, including the reload after a filter
        // change.
        Services.wikiService.getMyClassificationList(page, 10, statusFilter).enqueue(new ListenerCallback<Response<Page<SpeciesClassify>>>() {
            @Override
            public void onResponse(Response<Page<SpeciesClassify>> response) {
                Page<SpeciesClassify> page = response.getPayload();
                // Passes the page number and total pages reported by the server, not the requested
                // page, along with the items.
                handleLoadResultReset(page.getCurrentPage(), page.getTotalPages(), page.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Failures go to the base class's error handling; nothing is changed here.
                onLoadError(error);
            }
        });
    }

}
