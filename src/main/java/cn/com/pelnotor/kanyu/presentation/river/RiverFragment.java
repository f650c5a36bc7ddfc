/*
 * Lists rivers filtered by an optional keyword. Every page request ignores its page number and
 * fetches the whole list for the current keyword, then hands it to handleLoadResultReset. search()
 * stores a new keyword and reloads from the start.
 */
package cn.com.pelnotor.kanyu.presentation.river;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.RiverList;
import zenvavik.service.Services;

public class RiverFragment extends BasePageableFragment<RiverList> {

    /**
     * Null until search is called, so the first load is sent without a keyword.
     */
    private String keyword;

    @Override
    protected void loadData(int page) {
        loadList();
    }

    private void loadList() {
        Services.wikiService.getRiverList(keyword)
                .enqueue(new ListenerCallback<Response<List<RiverList>>>() {
                    @Override
                    public void onResponse(Response<List<RiverList>> response) {
                        List<RiverList> list = response.getPayload();
                        // The whole response is passed in one call with both numeric arguments set
                        // to 0.
                        handleLoadResultReset(0, 0, list);
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        onLoadError(error);
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<RiverList> list) {
        setListBackgroundColor(Color.WHITE);
        return new RiverAdapter(list);
    }

    public void search(String value) {
        keyword = value;
        loadData(0);
    }
}
