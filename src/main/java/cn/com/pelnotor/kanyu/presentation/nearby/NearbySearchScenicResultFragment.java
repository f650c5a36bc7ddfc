/*
 * Shows paged place (POI) results for a keyword through the AMap PoiSearch API instead of the
 * app's server. search stores the keyword and asks for page 0; loadData builds a query limited to
 * the city, remembers it with the requested page, and starts an asynchronous search that answers
 * in onPoiSearched. Since the search result carries no page total, onPoiSearched works out whether
 * more pages exist from the size of the page, then hands the items to the base. The inner adapter
 * reads the base's list and passes a tapped place to the parent.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ItemScenicSearchResultBinding;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import common.ui.widget.LoadStateView;

import compat.http.ErrorType;
import compat.http.InvocationError;

import java.util.List;

/**
 * Full paged scenic (POI) results for the text typed in NearbySearchFragment, its parent, searched
 * like SearchPoiFragment. A picked place goes to the parent's selectPoi.
 */
public class NearbySearchScenicResultFragment extends BasePageableFragment<PoiItem>
        implements PoiSearch.OnPoiSearchListener {

    private static final int PAGE_SIZE = 20;
    private String keyword;
    /**
     * Kept so onPoiSearched can recognise the answer to the newest query and ignore answers to
     * queries made before it.
     */
    private PoiSearch.Query poiQuery;
    /**
     * The callback does not pass the page back, so the page asked for is remembered here.
     */
    private int requestedPage;
    private List<PoiItem> poiItems;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<PoiItem> items) {
        // Holding the base's list by reference keeps the adapter in step with each page the base
        // adds.
        this.poiItems = items;
        return new ScenicResultAdapter();
    }

    /**
     * An emptied keyword makes any later loadData return without a request.
     */
    public void clear() {
        keyword = "";
        clearList();
    }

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
    protected void loadData(int page) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A newer request overwrites both fields, so a slower answer to an older page fails the
        // equals check below.
        requestedPage = page;
        poiQuery = new PoiSearch.Query(keyword, "", "");
        poiQuery.setPageSize(PAGE_SIZE);
        poiQuery.setPageNum(page);
        // Results are kept to the city the query names.
        poiQuery.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(getActivity(), poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // On this exception no search starts and onPoiSearched is not called for this page.
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errCode) {
        // Only the answer to the latest query counts; a full page means more may follow.
        if (errCode == 1000 && poiResult != null && poiResult.getQuery() != null
                && poiResult.getQuery().equals(poiQuery)) {
            List<PoiItem> items = poiResult.getPois();
            // A page of exactly 20 items reports a total two pages past it: page 0 full gives
            // handleLoadResultReset(0, 2, items). A short page reports itself as the last: page 3
            // with 7 items gives (3, 3, items). A null list is also treated as the last page.
            int lastPage = items != null && items.size() == PAGE_SIZE ? requestedPage + 2 : requestedPage;
            handleLoadResultReset(requestedPage, lastPage, items);
        } else {
            // Any other error code, a null result or an answer to an older query shows the
            // not-found message as a load error.
            onLoadError(new InvocationError(ErrorType.HTTP_ERROR, MainApplication.getInstance().getString(R.string.poi_search_not_found)));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errCode) {
    }

    private static class ScenicResultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the generated binding, so bind reaches the title text and root without calling
         * findViewById.
         */
        final ItemScenicSearchResultBinding binding;

        ScenicResultViewHolder(ItemScenicSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ScenicResultAdapter extends RecyclerView.Adapter<ScenicResultViewHolder> {

        @Override
        public ScenicResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScenicResultViewHolder(ItemScenicSearchResultBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ScenicResultViewHolder holder, int position) {
            final PoiItem poiItem = poiItems.get(position);
            holder.binding.scenicSearchItemText.setText(poiItem.getTitle());
            holder.binding.scenicSearchItemRoot.setOnClickListener(v -> {
                // Null once detached, and then the tap is ignored.
                NearbySearchFragment parent = (NearbySearchFragment) getParentFragment();
                if (parent != null) {
                    parent.selectPoi(poiItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            return poiItems.size();
        }
    }
}
