// Stand-in for AMap's location fix (com.amap.api.location.AMapLocation): an Android Location with the
// address parts that Android's Geocoder gives for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** AMap's error code of a fix that succeeded; the stand-in only hands on fixes that Android gave. */
    public static final int LOCATION_SUCCESS = 0;

    String address;
    String province;
    String city;
    String district;
    String poiName;
    String aoiName;

    public AMapLocation(Location location) {
        super(location);
    }

    /**
     * Always zero here, since a failure delivers no fix at all. AMap reports failed fixes with a
     * nonzero code.
     */
    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
