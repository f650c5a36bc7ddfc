/*
 * Shows the similar-species detail list for one plant name, fetched by a single wiki service
 * request instead of page by page. The name reaches the fragment through newInstance arguments or
 * saved state and is read in onCreate, before any load. Whatever page the base class asks for, the
 * whole list is fetched and handed back as a reset result, and failures go to the base class's
 * error handling.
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

import zenvavik.bean.SimilarItemNew;
import zenvavik.service.Services;

public class SimilarDetailFragment2 extends BasePageableFragment<SimilarItemNew> {

    private static final String PLANT_NAME_KEY = "plant_name";

    private String plantName;

    /**
     * Stores the name under PLANT_NAME_KEY in the arguments bundle so onCreate can read it back
     * when the fragment is recreated.
     */
    public static SimilarDetailFragment2 newInstance(String plantName) {
        SimilarDetailFragment2 similarDetailFragment2 = new SimilarDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(PLANT_NAME_KEY, plantName);
        similarDetailFragment2.setArguments(bundle);
        return similarDetailFragment2;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Context context, List<SimilarItemNew> existingData) {
        return new SimilarDetailAdapter2(existingData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments; if neither holds a name, plantName stays null and
        // the request is sent with null.
        if (savedInstanceState != null && savedInstanceState.containsKey(PLANT_NAME_KEY)) {
            plantName = savedInstanceState.getString(PLANT_NAME_KEY);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                plantName = arguments.getString(PLANT_NAME_KEY);
            }
        }
    }

    @Override
    protected void loadData(int page) {
        // The page number is ignored, so every load, later pages included, repeats the same full
        // request.
        loadSimilarDetail();
    }

    private void loadSimilarDetail() {
        Services.wikiService
                .getSimilarDetail(plantName)
                .enqueue(new ListenerCallback<Response<List<SimilarItemNew>>>() {
                    @Override
                    public void onResponse(Response<List<SimilarItemNew>> response) {
                        List<SimilarItemNew> payload = response.getPayload();
                        // Page and total are passed as 0 because the service returns one unpaged
                        // list.
                        handleLoadResultReset(0, 0, payload);
                    }

                    @Override
                    public void onErrorResponse(InvocationError exception) {
                        onLoadError(exception);
                    }
                });
    }
}
