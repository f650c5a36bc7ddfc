/*
 * Shows the items of one similar-species comparison in a pageable list. The record id comes from
 * saved state when it holds one, otherwise from the arguments written by newInstance. Each
 * loadData call fetches the whole item list for that id and hands it to handleLoadResultReset,
 * while errors go to onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.similar;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.SimilarItem;
import zenvavik.service.Services;

public class SimilarDetailFragment extends BasePageableFragment<SimilarItem> {

    private static final String ID_ARG="id";
    /**
     * Stays 0 when neither saved state nor the arguments supply an id.
     */
    private long similarId;

    private void loadDetail() {
        Services.wikiService.getSimilarDetail(similarId).enqueue(new ListenerCallback<Response<List<SimilarItem>>>() {
            @Override
            public void onResponse(Response<List<SimilarItem>> response) {
                List<SimilarItem> similars=response.getPayload();
                // The full payload arrives in one response and is passed with 0 and 0 to reset the
                // list.
                handleLoadResultReset(0,0,similars);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    /**
     * The id travels in the fragment's arguments, which onCreate reads when there is no saved
     * value.
     */
    public static  SimilarDetailFragment newInstance(long id){
        SimilarDetailFragment fragment=new SimilarDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putLong(ID_ARG,id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<SimilarItem> datas) {
        return new SimilarDetailAdapter(datas);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState!=null&&savedInstanceState.containsKey(ID_ARG)) {
            similarId=savedInstanceState.getLong(ID_ARG);
        } else {
            Bundle bundle = getArguments();
            if (bundle!=null){
                similarId=bundle.getLong(ID_ARG);
            }
        }
    }

    @Override
    protected void loadData(int pageNum) {
        loadDetail();
    }
}
