// Stand-in for AMap's geocoder (com.amap.api.services.geocoder.GeocodeSearch). Reverse geocoding
// answers the places of the app's backend stand-in (BackendPlaces) within the query's radius,
// nearest first, and no areas of interest.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BackendPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        BackendPlaces.fetch(new BackendPlaces.Answer() {
            @Override
            public void onPlaces(List<PoiItem> places, int code) {
                List<PoiItem> near = new ArrayList<>();
                for (PoiItem place : places) {
                    // The query's coordinate type is never read: a GPS point is measured as given,
                    // not converted into AMap's coordinates as AMap does.
                    if (distance(query.point, place.getLatLonPoint()) <= query.radius) {
                        near.add(place);
                    }
                }
                Collections.sort(near, new Comparator<PoiItem>() {
                    @Override
                    public int compare(PoiItem a, PoiItem b) {
                        return Float.compare(distance(query.point, a.getLatLonPoint()), distance(query.point, b.getLatLonPoint()));
                    }
                });
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query,
                            new RegeocodeAddress(near, new ArrayList<AoiItem>())), code);
                }
            }
        });
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
