// Stand-in for AMap's reverse geocoding question (com.amap.api.services.geocoder.RegeocodeQuery).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    private final String latLonType;
    private String poiType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    /**
     * Kept but never read, so no place type narrows the answer here, unlike AMap.
     */
    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }
}
