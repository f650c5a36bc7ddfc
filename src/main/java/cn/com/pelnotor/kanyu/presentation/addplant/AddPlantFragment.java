/*
 * Lists added-plant edits in a white three-column grid, fetched 20 per page by keyword. loadData
 * sends the request for a page. The response's current page, total pages and items go to
 * handleLoadResultReset, and errors go to onLoadError. setKeyword stores a new search term and
 * restarts from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.post.WikiEdit;
import zenvavik.service.Services;

public class AddPlantFragment extends BasePageableFragment<WikiEdit> {

    private AddPlantAdapter adapter2;
    private String keyword;


    private void loadPage2(int page) {
        // Page size is fixed at 20; a keyword that was never set is sent as null.
        Services.wikiService.getAddPlants(keyword, page, 20).enqueue(new ListenerCallback<Response<Page<WikiEdit>>>() {
            @Override
            public void onResponse(Response<Page<WikiEdit>> r) {
                Page<WikiEdit> topicPage = r.getPayload();
                handleLoadResultReset(topicPage.getCurrentPage(), topicPage.getTotalPages(),
                        topicPage.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static AddPlantFragment newInstance() {
        return new AddPlantFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<WikiEdit> dataSet) {
        setListBackgroundColor(Color.WHITE);
        // Keeps the adapter in a field as well as returning it to the base class.
        adapter2 = new AddPlantAdapter(dataSet);
        return adapter2;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 3);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Setting a keyword always reloads from the first page, index 0.
        loadData(0);
    }

    @Override
    protected void loadData(int page) {
        loadPage2(page);
    }
}
