/*
 * Shows paged AMap POI results for a keyword inside SearchPoiActivity and passes a tapped place
 * back to that activity. search stores the keyword, resets the data and calls loadData(0);
 * loadData sends an asynchronous query for one page of 20, and searchListener feeds the matching
 * reply into handleLoadResultReset or onLoadError. The host must be SearchPoiActivity, because
 * onPoiSelected casts the attached context to it.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import common.ui.widget.LoadStateView;

import compat.http.ErrorType;
import compat.http.InvocationError;

import java.util.List;

public class SearchPoiFragment extends BasePageableFragment<PoiItem> implements SearchPoiAdapter.GetPoiAddress {

    /**
     * Current search text; clear sets it to empty, which makes loadData return without searching.
     */
    private String keyword;
    private static final int PAGE_SIZE = 20;
    /**
     * Latest query sent; a reply carrying any other query goes to the error branch of
     * searchListener.
     */
    private PoiSearch.Query poiQuery;
    /**
     * Page asked for by the latest loadData, which searchListener reports back as the page that
     * arrived.
     */
    private int currentPage4;
    private Context context;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<PoiItem> dataList) {
        return new SearchPoiAdapter(dataList, this);
    }

    public void clear() {
        keyword = "";
        clearList();
    }

    /**
     * keyword must be set before loadData(0), which returns at once for empty text.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        clearData();
        loadData(0);
        showState(LoadStateView.TYPE.LOADING, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPullDownRefreshEnabled(false);
        showState(LoadStateView.TYPE.NONE, "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for creating the PoiSearch, reading the error message and the cast in
        // onPoiSelected.
        this.context = context;
    }

    @Override
    public void onPoiSelected(String name, double lat, double lng) {
        // Throws ClassCastException if the fragment is attached to any other activity.
        SearchPoiActivity context = ((SearchPoiActivity) this.context);
        context.finishWithResult(name,lat,lng);
    }

    @Override
    protected void loadData(int pageNo) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        currentPage4 = pageNo;
        String city = "";
        // City is always empty here, so unlike the activity's suggestions the text is never split
        // into city and keyword.
        poiQuery = new PoiSearch.Query(keyword, "", city);
        poiQuery.setPageSize(PAGE_SIZE);
        poiQuery.setPageNum(pageNo);
        poiQuery.setCityLimit(true);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(context, poiQuery);
            poiSearch.setOnPoiSearchListener(searchListener);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private PoiSearch.OnPoiSearchListener searchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int errCode) {
            if (errCode == 1000 && poiResult != null && poiResult.getQuery() != null
                    && poiResult.getQuery().equals(poiQuery)) {
                List<PoiItem> poiItemsTemp = poiResult.getPois();
                poiResult.getSearchSuggestionCitys();
                poiResult.getSearchSuggestionKeywords();
                if (poiItemsTemp != null && poiItemsTemp.size() > 0) {
                    // a full page means more results may follow
                    int lastPage = poiItemsTemp.size() == PAGE_SIZE ? currentPage4 + 2 : currentPage4;
                    handleLoadResultReset(currentPage4, lastPage, poiItemsTemp);
                } else {
                    handleLoadResultReset(currentPage4, currentPage4, poiItemsTemp);
                }
            } else {
                // Any code other than 1000, a null result or query, or a reply for an older query
                // ends here with the not-found message.
                onLoadError(new InvocationError(ErrorType.HTTP_ERROR, context.getString(R.string.poi_search_not_found)));
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int errCode) {

        }
    };


}
