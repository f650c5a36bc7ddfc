// Stand-in for AMap's reverse geocoded address (com.amap.api.services.geocoder.RegeocodeAddress).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Keeps only nearby places and areas, unlike AMap's address, which also gives the formatted
 * address.
 */
public class RegeocodeAddress {

    private final List<PoiItem> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(List<PoiItem> pois, List<AoiItem> aois) {
        this.pois = pois;
        this.aois = aois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
