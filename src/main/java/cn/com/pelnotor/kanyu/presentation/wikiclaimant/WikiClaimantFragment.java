/*
 * Shows claimants in a three-column grid, fetched from wikiService 20 at a time by keyword. search
 * stores the keyword and fetches from offset 0. loadData, the pageable base class's hook, fetches
 * later offsets with the same stored keyword. Each successful page goes to handleLoadResultReset
 * with its current page, total pages and list, and errors go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.wikiclaimant;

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
import zenvavik.bean.WikiClaimant;
import zenvavik.service.Services;

public class WikiClaimantFragment extends BasePageableFragment<WikiClaimant> {

    private WikiClaimantAdapter adapter;
    /**
     * Null until search is first called, so any fetch before then passes a null keyword.
     */
    private String keyword;

    public static WikiClaimantFragment newInstance(){
        return new WikiClaimantFragment();
    }

    public void search(String key){
        this.keyword = key;
        fetchClaimants(0);
    }

    private void fetchClaimants(int offset){
        Services.wikiService.getWikiClaimant(keyword,offset,20)
                .enqueue(new ListenerCallback<Response<Page<WikiClaimant>>>() {
                    @Override
                    public void onResponse(Response<Page<WikiClaimant>> response) {
                        Page<WikiClaimant> page = response.getPayload();
                        // A response without a payload is ignored, and nothing is reported to the
                        // base class.
                        if(page != null){
                            handleLoadResultReset(page.getCurrentPage(),page.getTotalPages(),page.getList());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        onLoadError(error);
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context ctx, List<WikiClaimant> dataList) {
        // Also sets the list background to white. The adapter receives the base class's data list
        // and is kept in a field.
        setListBackgroundColor(Color.WHITE);
        this.adapter = new WikiClaimantAdapter(dataList);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(requireContext(),3);
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData(int pageOffset) {
        fetchClaimants(pageOffset);
    }


}
