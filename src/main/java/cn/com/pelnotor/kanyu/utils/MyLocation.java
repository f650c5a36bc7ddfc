/*
 * Tracks the device's position through the AMap location SDK in one eagerly created instance. Each
 * fix goes to the map layer, a one-shot listener, EventBus subscribers and DataCenter. Each fix
 * also asks the server for an area code. After a successful fix, an AMap reverse geocode runs, and
 * its AOI/POI result becomes the nearest POI. One-shot mode is the default and stops the client
 * after each fix; startContinuous switches to periodic fixes and stopContinuous switches back.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

public class MyLocation implements
        GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Used only by the continuous option: one fix every 10000 ms, that is every 10 seconds.
     */
    private static final long LOCATION_INTERVAL_MS = 10000;
    private static final String TAG = MyLocation.class.getSimpleName();
    private static MyLocation instance = new MyLocation();
    /**
     * Set on every callback, including failed ones, and read by getLatLngOrDefault.
     */
    public LatLng latLng;
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener sourceListener;
    /**
     * Newest address text. consumeAddressText clears it after moving it into pendingAddress.
     */
    private String addressText;
    /**
     * Last address handed out by consumeAddressText, returned again until a new address arrives.
     */
    private String pendingAddress;
    /**
     * Holds "longitude,latitude" text for the latest fix.
     */
    private String coordinateText;
    private String cityAoiText;
    /**
     * When true, the listener leaves the client running and area-code requests are throttled.
     */
    private boolean continuousMode;
    /**
     * POI type codes from the server, separated by "|". The field is static, and while it is null,
     * reverse geocoding and nearest-POI selection do nothing.
     */
    private static String typeCodes;
    private AMapLocation lastLocation;
    private PoiItem nearestPoi;
    /**
     * Time of the last non-empty area code, which the 10-minute throttle counts from.
     */
    private long lastAddressTime;
    private AutoLoginCall<Response<String>> addressCall;
    /**
     * One-shot listener: called on the next fix and then cleared.
     */
    private AMapLocationListener externalListener;

    /**
     * Runs when the class loads, through the static instance field, so MainApplication must
     * already exist. The privacy show and agree flags are set on ServiceSettings before the client
     * is built, then a one-shot fix starts. Any exception is only printed, which can leave
     * locationClient null; the start and stop methods check for that.
     */
    private MyLocation() {
        ServiceSettings.updatePrivacyShow(getContext(), true, true);
        ServiceSettings.updatePrivacyAgree(getContext(), true);
        try {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationOption(buildOnceOption());
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
            addressText = DataCenter.getInstance().getLastLocationAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order of steps: the map source and lastLocation are updated first, and in one-shot mode the
     * client is stopped. The external listener then fires once and is dropped, so a later fix
     * never reaches it.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (sourceListener != null) {
                sourceListener.onLocationChanged(aMapLocation);
            }
            lastLocation = aMapLocation;
            if (!continuousMode) {
                stopClient();
            }
            if (externalListener != null) {
                externalListener.onLocationChanged(aMapLocation);
                externalListener = null;
            }
            EventBus.getDefault().post(aMapLocation);
            String location = aMapLocation.getAddress();
            String province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            String district = aMapLocation.getDistrict();
            String poiName = aMapLocation.getPoiName();
            String aoiName = aMapLocation.getAoiName();
            // An empty province gives "". When province equals city, only province and district
            // are joined, so province X, city X and district Y give "X Y". Otherwise the text is
            // "province city district".
            if (TextUtils.isEmpty(province)) {
                location = "";
            } else if (TextUtils.equals(province, city)) {
                location = province + " " + district;
            } else {
                location = province + " " + city + " " + district;
            }
            LogUtil.info(TAG, "location = " + location);
            addressText = location.trim();
            updateCoordinates(aMapLocation);
            LogUtil.debug(TAG, addressText + " : " + coordinateText);
            // If either city or AOI name is empty, cityAoiText keeps its previous value.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(aoiName)) {
                cityAoiText = city + "·" + aoiName;
            }
            requestAreaCode(city, district);
            // All the steps above run even for a failed fix, including the coordinate update and
            // the area-code request. Only saving to DataCenter and reverse geocoding require
            // success.
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            DataCenter.getInstance().setCurrentProvince(province);
            DataCenter.getInstance().setCurrentCity(city);
            DataCenter.getInstance().setLastLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // An empty address never overwrites the stored one.
            if (!TextUtils.isEmpty(addressText)) {
                DataCenter.getInstance().setLastLocationAddress(addressText);
            }
            reverseGeocode(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    };

    /**
     * In continuous mode this asks at most once per 10 minutes (600000 ms) after the last
     * non-empty code; one-shot mode asks on every fix. Logged-out users never ask. An empty code
     * does not reset the timer, so the next fix asks again.
     */
    private void requestAreaCode(String city, String area) {
        if (continuousMode && (System.currentTimeMillis() - lastAddressTime) < (10 * 60 * 1000)) {
            return;
        }
        if (!AccountCenter.getInstance().isLoggedIn()) {
            return;
        }
        addressCall = Services.addressService.getAddressCode(city, area);
        addressCall.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> stringResponse) {
                String code = stringResponse.getPayload();
                if (!TextUtils.isEmpty(code)) {
                    lastAddressTime = System.currentTimeMillis();
                    DataCenter.getInstance().setCurrentLocationCode(code);
                    LogUtil.info(TAG, "定位Code : " + code);
                }
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                LogUtil.info(TAG, "获取地区码失败：errorType => " + e.getErrorType());
            }
        });
    }


    /**
     * Loads the static typeCodes from the nearby service for logged-in users. A failure leaves it
     * null, so the next successful fix tries again.
     */
    private void loadTypeCodes() {
        //nearbyService
        if (!AccountCenter.getInstance().isLoggedIn()) {
            return;
        }
        Services.nearbyService.getTypeCodes()
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        typeCodes = response.getPayload();
                    }

                    @Override
                    public void onErrorResponse(InvocationError invocationError) {
                    }
                });
    }

    /**
     * A location counts only if it is non-null and neither coordinate is exactly 0.
     */
    private boolean isValidLocation(AMapLocation location) {
        return location != null
                && location.getLatitude() != 0
                && location.getLongitude() != 0;
    }

    /**
     * Without type codes, this only starts loading them and returns. The fix that triggers the
     * load gets no geocode; a later fix does, once the codes have arrived.
     */
    private void reverseGeocode(double latitude, double longitude) {
        //逆向地理查询位置
        MainApplication application = MainApplication.getInstance();
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        if (typeCodes == null) {
            loadTypeCodes();
            return;
        }
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1, GeocodeSearch.AMAP);
        // Limits the returned POIs to the server-supplied type codes.
        query.setPoiType(typeCodes);
        try {
            // Each query makes a new GeocodeSearch with this instance as listener, and the result
            // arrives in onRegeocodeSearched.
            GeocodeSearch geocoderSearch = new GeocodeSearch(application);
            geocoderSearch.setOnGeocodeSearchListener(this);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // A failed or empty result leaves the previous nearestPoi in place.
        if (code != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        nearestPoi = pickNearestPoi(regeocodeAddress.getAois(), regeocodeAddress.getPois());
    }

    /**
     * Returns null at once while typeCodes is null. With AOIs, it picks the POI whose id equals an
     * AOI id and whose AOI has the largest area; on a tie the first match is kept, and with no
     * match it returns null. For example, AOI a (area 500, POI p1) and AOI b (area 2000, POI p2)
     * give p2. Without AOIs it returns the first POI, or null when there are none.
     */
    private PoiItem pickNearestPoi(List<AoiItem> aois, List<PoiItem> pois) {
        if (typeCodes == null) return null;
        List<String> typeCodeArrays = Arrays.asList(typeCodes.split("\\|"));
        PoiItem nearestPoi = null;
        if (aois != null && !aois.isEmpty()) {
            AoiItem commercialAoi = null;
            for (AoiItem aoiItem : aois) {
                for (PoiItem poiItem : pois) {
                    if (poiItem.getPoiId().equals(aoiItem.getAoiId())) {
                        if (commercialAoi == null) {
                            commercialAoi = aoiItem;
                            nearestPoi = poiItem;
                        } else {
                            Float area = commercialAoi.getAoiArea();
                            if (aoiItem.getAoiArea() > area) {
                                commercialAoi = aoiItem;
                                nearestPoi = poiItem;
                            }
                        }
                    }
                }
            }
        } else {
            if (pois != null && !pois.isEmpty()) {
                nearestPoi = pois.get(0);
            }
        }
        return nearestPoi;
    }

    private void stopClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public Context getContext() {
        return MainApplication.getInstance().getApplicationContext();
    }

    /**
     * Longitude comes first in coordinateText: latitude 30.1 and longitude 120.2 give
     * "120.2,30.1".
     */
    private void updateCoordinates(AMapLocation aMapLocation) {
        latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        coordinateText = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
    }

    /**
     * Asks for a single high-accuracy, GPS-first fix with address, the latest fix preferred, and
     * Wi-Fi scan and cache on. setLocationProtocol is static, so it affects every client.
     */
    private AMapLocationClientOption buildOnceOption() {
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setGpsFirst(true);
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(true);
        clientOption.setOnceLocationLatest(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        clientOption.setSensorEnable(false);
        clientOption.setWifiScan(true);
        clientOption.setLocationCacheEnable(true);
        return clientOption;
    }

    /**
     * Same settings as buildOnceOption, but repeating every LOCATION_INTERVAL_MS.
     */
    private AMapLocationClientOption buildContinuousOption() {
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setGpsFirst(true);
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(false);
        clientOption.setOnceLocationLatest(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        clientOption.setSensorEnable(false);
        clientOption.setWifiScan(true);
        clientOption.setLocationCacheEnable(true);
        clientOption.setInterval(LOCATION_INTERVAL_MS);
        return clientOption;
    }


    public static MyLocation getInstance() {
        return instance;
    }

    public String getCoordinateText() {
        if (TextUtils.isEmpty(coordinateText)) {
            return "";
        }
        return coordinateText;
    }

    /**
     * Sends the last valid fix to a newly attached map source at once, so the map need not wait
     * for the next fix. Passing null detaches the source.
     */
    public void setSourceListener(LocationSource.OnLocationChangedListener sourceListener) {
        this.sourceListener = sourceListener;
        if (sourceListener != null && isValidLocation(lastLocation)) {
            sourceListener.onLocationChanged(lastLocation);
        }
    }

    /**
     * Replaces any listener still waiting. It fires only when a later fix arrives, for example
     * after resumeLocation or in continuous mode.
     */
    public void setExternalListener(AMapLocationListener externalListener) {
        this.externalListener = externalListener;
    }

    /**
     * Restarts a one-shot fix. In continuous mode this does nothing, because the client is already
     * running.
     */
    public void resumeLocation() {
        if (continuousMode) {
            return;
        }
        if (locationClient != null) {
            AMapLocationClientOption clientOption = buildOnceOption();
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    /**
     * The flag is set before startLocation so the listener does not stop the client after the
     * first fix.
     */
    public void startContinuous() {
        stopClient();
        continuousMode = true;
        AMapLocationClientOption option = buildContinuousOption();
        if (locationClient != null) {
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        }
    }

    /**
     * Only stops the client. The next resumeLocation puts the one-shot option back.
     */
    public void stopContinuous() {
        continuousMode = false;
        stopClient();
    }

    public String getCityAoiText() {
        if (TextUtils.isEmpty(cityAoiText)) {
            return "";
        }
        return cityAoiText;
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    public PoiItem getNearestPoi() {
        return nearestPoi;
    }

    public String getNearestPoiId() {
        if (getNearestPoi() != null) {
            return getNearestPoi().getPoiId();
        }
        return null;
    }

    /**
     * 强制获取一个经纬度，可能为默认经纬度
     *
     * @return LatLng
     */
    public LatLng getLatLngOrDefault() {
        // A null fix, or one with latitude exactly 0, falls back to a fixed coordinate, so callers
        // always get a non-null LatLng.
        if (latLng != null && latLng.latitude != 0) {
            return latLng;
        } else {
            return new LatLng(39.906901, 116.397972);
        }
    }

    /**
     * Hands each new address out once: it moves into pendingAddress and addressText is cleared.
     * Later calls return the same pendingAddress until a fix brings a non-empty address. Returns
     * null if no address has ever been known, including the stored one read at startup.
     */
    public String consumeAddressText() {
        if (!TextUtils.isEmpty(addressText)) {
            pendingAddress = addressText;
            addressText = null;
        }
        return pendingAddress;
    }
}
