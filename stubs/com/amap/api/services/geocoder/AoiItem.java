// Stand-in for AMap's area of interest (com.amap.api.services.geocoder.AoiItem). The backend
// stand-in holds no areas, so reverse geocoding answers none.
package com.amap.api.services.geocoder;

public class AoiItem {

    private final String aoiId;
    private final Float aoiArea;

    public AoiItem(String aoiId, Float aoiArea) {
        this.aoiId = aoiId;
        this.aoiArea = aoiArea;
    }

    public String getAoiId() {
        return aoiId;
    }

    public Float getAoiArea() {
        return aoiArea;
    }
}
