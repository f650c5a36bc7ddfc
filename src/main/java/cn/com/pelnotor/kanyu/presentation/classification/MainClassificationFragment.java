/*
 * Loads a paged list of new species classifications into a three-column grid, filtered by an
 * optional keyword and by an add or modify mode. The mode comes from the fragment arguments or the
 * saved state, and it picks both the adapter's view mode and the request's type string. Both
 * paging through loadData and a keyword search through search go to the same wiki service request.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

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

import zenvavik.bean.NewSpeciesClassify;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class MainClassificationFragment extends BasePageableFragment<NewSpeciesClassify> {

    private static final String TYPE_KEY = "type";
    /**
     * Null until the first search, and that null keyword is passed to the request unchanged.
     */
    private String keyword;
    /**
     * Defaults to 4, the add mode, when neither saved state nor arguments exist.
     */
    private int type = 4;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<NewSpeciesClassify> listData) {
        // The white background is applied each time an adapter is created.
        setListBackgroundColor(Color.WHITE);
        MainClassifitionAdapter adapter = new MainClassifitionAdapter(listData);
        adapter.setViewMode(type);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(), 3);
    }

    /**
     * Requests 20 items per page. Mode 4 is sent as "add" and any other mode as "modify". For
     * example, search("x") in mode 5 requests page 0 with keyword "x" and type "modify".
     */
    private void loadPage4(int pageNo) {
        String type = this.type == 4 ? "add" : "modify";
        Services.wikiService
                .getNewSpeciesClassifyList(keyword, pageNo, 20, type, null)
                .enqueue(new ListenerCallback<Response<Page<NewSpeciesClassify>>>() {
                    @Override
                    public void onResponse(Response<Page<NewSpeciesClassify>> response) {
                        Page<NewSpeciesClassify> payload = response.getPayload();
                        // The payload is used without a null check, and its current page, total
                        // pages and list go straight to handleLoadResultReset.
                        handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        // Failures go to the base fragment's error handling, so this fragment does
                        // no error display of its own.
                        onLoadError(error);
                    }
                });
    }

    public static MainClassificationFragment newInstance(int type) {
        MainClassificationFragment fragment = new MainClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the keyword so later page loads keep the same filter, then starts again from page 0.
     */
    public void search(String text) {
        this.keyword = text;
        loadPage4(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so the mode survives recreation even if the
        // arguments change.
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getInt(TYPE_KEY);
        } else if (this.getArguments() != null) {
            this.type = getArguments().getInt(TYPE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode that onCreate reads back first on recreation.
        outState.putInt(TYPE_KEY, type);
    }

    @Override
    protected void loadData(int pageNo) {
        loadPage4(pageNo);
    }
}
