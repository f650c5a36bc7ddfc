// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch). Places are those of
// the app's backend stand-in (BackendPlaces): those whose name holds the keyword and, when the query
// names a city and limits to it, whose city holds that city; paged by the query (page 0 first).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BackendPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query;
        /**
         * Kept but never read, so no place type narrows the search here, unlike AMap, which
         * filters by it.
         */
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        BackendPlaces.fetch(new BackendPlaces.Answer() {
            @Override
            public void onPlaces(List<PoiItem> places, int code) {
                ArrayList<PoiItem> matching = new ArrayList<>();
                for (PoiItem place : places) {
                    if (matches(place)) {
                        matching.add(place);
                    }
                }
                int from = Math.min(matching.size(), query.pageNum * query.pageSize);
                int to = Math.min(matching.size(), from + query.pageSize);
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, new ArrayList<>(matching.subList(from, to))), code);
                }
            }
        });
    }

    private boolean matches(PoiItem place) {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase();
        if (!place.getTitle().toLowerCase().contains(keyword)) {
            return false;
        }
        return !query.cityLimit || query.city == null || query.city.isEmpty()
                || place.getCityName().contains(query.city);
    }
}
