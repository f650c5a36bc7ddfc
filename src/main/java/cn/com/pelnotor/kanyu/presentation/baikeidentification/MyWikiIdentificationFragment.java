/*
 * Pages through the identifications of one user, 20 per request, and shows them with
 * MyWikiIdentificationAdapter inside the pageable base fragment. The first load starts when
 * setUserId is called, and later pages come through loadData with a page number. Each response's
 * current page, total pages and list go to handleLoadResultReset, and failures go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.baikeidentification;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.NeedIdentify;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class MyWikiIdentificationFragment extends BasePageableFragment<NeedIdentify> {
    /**
     * A boxed Integer, so it is null until setUserId runs; it is sent as is with every page
     * request.
     */
    private Integer userId;

    private void loadIdentifications(int page){
        Services.wikiService.getCurrentUserIdentification(userId,page,20).enqueue(new ListenerCallback<Response<Page<NeedIdentify>>>() {
            @Override
            public void onResponse(Response<Page<NeedIdentify>> response) {
                Page<NeedIdentify> payload = response.getPayload();
                // A response without a payload is dropped and the list is not updated.
                if(payload != null){
                    handleLoadResultReset(payload.getCurrentPage(), payload.getTotalPages(), payload.getList());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static MyWikiIdentificationFragment newInstance(){
        return new MyWikiIdentificationFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<NeedIdentify> data) {
        return new MyWikiIdentificationAdapter(data);
    }

    /**
     * Stores the user and reloads from page 0 at once, so calling it again switches the list to
     * the new user.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
        loadIdentifications(0);
    }

    @Override
    protected void loadData(int page) {
        loadIdentifications(page);
    }
}
