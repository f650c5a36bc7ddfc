/*
 * Lists wiki entries in a white three-column grid, fetched 20 per page by keyword and by a type
 * string that also picks the AddPlantAdapter2 row style. The type arrives through the fragment
 * arguments in newInstance and is read in onCreate. createAdapter hands it to the adapter, and
 * loadPage3 sends it with every request. setKeyword reloads from page 0, while setType only
 * changes the stored type and the adapter mode.
 */
package cn.com.pelnotor.kanyu.presentation.addplant;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.WikiList;
import zenvavik.service.Services;

public class AddPlantFragment2 extends BasePageableFragment<WikiList> {
    private static final String ARG_TYPE = "type";
    private AddPlantAdapter2 adapter3;
    private String type;
    private String keyword;


    private void loadPage3(int page) {
        Services.wikiService.getWikiList(keyword, type, page, 20).enqueue(new ListenerCallback<Response<Page<WikiList>>>() {
            @Override
            public void onResponse(Response<Page<WikiList>> r) {
                Page<WikiList> topicPage = r.getPayload();
                // Results go to handleLoadResultReset with the server's current and total page
                // counts; failures go to onLoadError.
                handleLoadResultReset(topicPage.getCurrentPage(), topicPage.getTotalPages(),
                        topicPage.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static AddPlantFragment2 newInstance(String type) {
        AddPlantFragment2 fragment = new AddPlantFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<WikiList> dataSet) {
        setListBackgroundColor(Color.WHITE);
        adapter3 = new AddPlantAdapter2(dataSet, type);
        return adapter3;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 3);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(0);
    }

    public void setType(String type) {
        this.type = type;
        // Requires createAdapter to have run, since adapter3 is null before that. It neither
        // reloads data nor notifies the adapter, so the new type is sent from the next request on.
        adapter3.setViewType(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance.
        type = getArguments().getString(ARG_TYPE);
    }

    @Override
    protected void loadData(int page) {
        loadPage3(page);
    }
}
