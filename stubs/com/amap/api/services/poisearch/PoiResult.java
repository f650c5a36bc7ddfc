// Stand-in for AMap's place search answer (com.amap.api.services.poisearch.PoiResult).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** The stand-in suggests no other city. */
    public List<String> getSearchSuggestionCitys() {
        return Collections.emptyList();
    }

    /** The stand-in suggests no other keyword. */
    public List<String> getSearchSuggestionKeywords() {
        return Collections.emptyList();
    }
}
