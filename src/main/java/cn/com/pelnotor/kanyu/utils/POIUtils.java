/*
 * Converts between the app's POI bean and the AMap-style POIAddress.POI, copying id, name,
 * location and the province, city and district names field by field. It also builds short
 * city·name labels for either type. All conversions return null for null input.
 */
package cn.com.pelnotor.kanyu.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvavik.bean.POI;
import zenvavik.bean.amap.POIAddress;

public class POIUtils {

    @Nullable
    public static POI fromAmapPoi(@Nullable POIAddress.POI amapPoi) {
        if (amapPoi == null) {
            return null;
        }

        // The type flag records whether the source POI carries a non-empty id.
        boolean valid = !com.blankj.utilcode.util.StringUtils.isEmpty(amapPoi.getId());
        return fromAmapPoiWithType(amapPoi, valid);
    }

    @Nullable
    public static POI fromAmapPoiWithType(@Nullable POIAddress.POI amapPoi, boolean type) {
        if (amapPoi == null) {
            return null;
        }

        POI poi = new POI();
        poi.setPoiId(amapPoi.getId());
        poi.setName(amapPoi.getName());
        poi.setLngLat(amapPoi.getLocation());
        poi.setType(type);
        poi.setProvince(amapPoi.getPname());
        poi.setCity(amapPoi.getCityname());
        poi.setRegion(amapPoi.getAdname());
        // Only a String address is copied; any other value, or null, becomes an empty string.
        if (amapPoi.getAddress() != null && amapPoi.getAddress() instanceof String) {
            poi.setAddress((String) amapPoi.getAddress());
        } else {
            poi.setAddress("");
        }
        return poi;
    }


    @Nullable
    public static POIAddress.POI toAmapPoi(@Nullable POI poi) {
        if (poi == null) {
            return null;
        }

        POIAddress.POI amapPoi = new POIAddress.POI();
        amapPoi.setId(poi.getPoiId());
        amapPoi.setName(poi.getName());
        // The stored lng-lat text is set first and is then replaced by "lng,lat" built from the
        // numeric fields whenever the latitude is non-zero, so the numeric pair wins.
        if (poi.getLngLat() != null) {
            amapPoi.setLocation(poi.getLngLat());
        }
        if (poi.getLat() != 0) {
            amapPoi.setLocation(poi.getLng() + "," + poi.getLat());
        }
        amapPoi.setPname(poi.getProvince());
        amapPoi.setCityname(poi.getCity());
        amapPoi.setAdname(poi.getRegion());
        if (poi.getAddress() != null) {
            amapPoi.setAddress(poi.getAddress());
        } else {
            amapPoi.setAddress("");
        }
        return amapPoi;
    }

    @NonNull
    public static String describePoi(@Nullable POI poi) {
        if (poi == null) {
            return "";
        }
        return joinCityAndName(poi.getCity(), poi.getName());
    }

    @NonNull
    public static String describeAmapPoi(@Nullable POIAddress.POI poi) {
        if (poi == null) {
            return "";
        }
        return joinCityAndName(poi.getCityname(), poi.getName());
    }

    @NonNull
    private static String joinCityAndName(@Nullable String city, @Nullable String name) {
        // City and name are joined by a middle dot only when both are non-empty. City A with name
        // B gives A·B, a missing city gives just B, and both missing give an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            sb.append(city);
        }
        if (!TextUtils.isEmpty(name)) {
            if (sb.length() > 0) {
                sb.append("·");
            }
            sb.append(name);
        }
        return sb.toString();
    }

}
