/*
 * Keeps the last known coordinates in static fields and returns them as "longitude,latitude".
 * requestLocation fills them from the GPS last-known fix when GPS is enabled. Otherwise it
 * registers one shared network listener that keeps updating them, and also reads the network
 * last-known fix. Both values stay 0.0 until a fix is read.
 */
package cn.com.pelnotor.kanyu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;

public class LocationUtils {


    private static double latitude = 0.0;
    private static double longitude = 0.0;
    private static LocationListener networkListener;

    public static String getCoordinates(){
        StringBuilder builder = new StringBuilder();
        // Longitude comes first, e.g. longitude 116.4 and latitude 39.9 give "116.4,39.9".
        builder.append(longitude)
                .append(",")
                .append(latitude);
        return String.valueOf(builder);
    }

    public static void requestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //检查权限
        if (ContextCompat.checkSelfPermission(MainApplication.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(MainApplication.getInstance(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 权限被拒绝，提示定位失败
            ToastUtils.show(context.getString(R.string.location_fail));
        } else {
            // 权限已授予，可以获取位置信息
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The GPS branch only reads the cached fix and requests no updates. A null fix
                // leaves the previous coordinates unchanged.
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) {
                    latitude = gpsLocation.getLatitude();
                    longitude = gpsLocation.getLongitude();
                }
            } else {
                // The listener is built once and reused. Registering the same listener again with
                // LocationManager replaces its earlier request instead of adding another.
                if (networkListener == null) networkListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // 更新纬度和经度
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // Updates at most every 1000 ms, with no minimum distance.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, networkListener);

                // The cached network fix is applied at once, and later callbacks from the listener
                // overwrite it.
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (networkLocation != null) {
                    latitude = networkLocation.getLatitude();
                    longitude = networkLocation.getLongitude();
                }
            }
        }
    }

}
