/*
 * Loads identifications for a search keyword, 20 per page, and lays them out in a three-column
 * grid on a white list background. The keyword starts as null and is replaced by setKeyword, which
 * reloads from page 0. The base fragment asks for other pages through loadData. Each response's
 * page numbers and list go to handleLoadResultReset, and errors go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.baikeidentification;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.NeedIdentify;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class WikiIdentificationFragment extends BasePageableFragment<NeedIdentify>{
    private WikiIdentificationAdapter adapter;

    /**
     * Null when the activity's search box was blank. It is sent with every page request, so paging
     * keeps the last search.
     */
    private String keyword;

    private void loadIdentifications(int page){
        Services.wikiService.getWikiIdentification(keyword,page,20).enqueue(new ListenerCallback<Response<Page<NeedIdentify>>>() {
            @Override
            public void onResponse(Response<Page<NeedIdentify>> response) {
                Page<NeedIdentify> payload = response.getPayload();
                  handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<NeedIdentify> data) {
        // The list background is set inside the hook the base class calls to build its adapter.
        setListBackgroundColor(Color.WHITE);
        adapter = new WikiIdentificationAdapter(data);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three items per row. requireContext throws if the fragment is not attached when the base
        // class asks for the layout manager.
        return new GridLayoutManager(requireContext(),3);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Goes through loadData, so a new search runs the same request path as the base class's
        // paging, starting at page 0.
        loadData(0);
    }

    @Override
    protected void loadData(int page) {
        loadIdentifications(page);
    }
}
