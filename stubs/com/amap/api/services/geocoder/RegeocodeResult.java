// Stand-in for AMap's reverse geocoding answer (com.amap.api.services.geocoder.RegeocodeResult).
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    /**
     * The query is kept but never handed back; AMap's result gives it through getRegeocodeQuery.
     */
    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
