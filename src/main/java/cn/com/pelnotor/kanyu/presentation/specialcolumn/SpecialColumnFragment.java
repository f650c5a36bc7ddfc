/*
 * Loads the special-column list page by page and passes it to the pageable base fragment, which
 * shows it through SpecialColumnAdapter. Each request carries a maxId cursor taken from the
 * previous response. Loading page 0 resets that cursor, so a refresh starts again from the top.
 */
package cn.com.pelnotor.kanyu.presentation.specialcolumn;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.SpecialColumn;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class SpecialColumnFragment extends BasePageableFragment<SpecialColumn> {
    /**
     * Cursor from the latest response, set to -1 before the first page loads.
     */
    private long maxId;
    AutoLoginCall<Response<Page<SpecialColumn>>> request;
    static SpecialColumnFragment newInstance(){
        return new SpecialColumnFragment();
    }
    @Override
    protected RecyclerView.Adapter createAdapter(Context context,List<SpecialColumn> item) {
        return new SpecialColumnAdapter(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLazyLoad(false);
    }

    @Override
    protected void loadData(int pageIndex) {
        if(pageIndex==0){
            maxId=-1;
        }
        // Asks for 20 items per page. For example, page 0 goes out with maxId -1 and the maxId in
        // the response is kept. Page 1 then goes out with that kept value.
        request=Services.specialColumnService.getSpecialColumnList(true,pageIndex,20,maxId);
        request.enqueue(new ListenerCallback<Response<Page<SpecialColumn>>>() {
            @Override
            public void onResponse(Response<Page<SpecialColumn>> response) {
                Page<SpecialColumn> payload = response.getPayload();
                List<SpecialColumn> list = payload.getList();
                maxId = payload.getMaxId().longValue();
                // The base fragment receives the current page number and the total page count
                // along with the items.
                handleLoadResultReset(
                        payload.getCurrentPage(), payload.getTotalPages(), list);
            }
            @Override
            public void onErrorResponse(InvocationError invocationError) {
                // Failed requests go to the base fragment's error handling.
                onLoadError(invocationError);
            }
        });
    }
}
