// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient). Fixes come from
// Android's LocationManager (GPS, then network, then passive), address parts from Android's Geocoder. A one-shot start answers the last known
// fix, or waits for the first update; a continuous start answers the last known fix and then every
// update. Without location permission nothing is answered.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            deliver(location);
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

    /**
     * Never throws here. AMap's constructor throws when the privacy consent calls have not been
     * made before it.
     */
    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            final Location known = lastKnown();
            if (known != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            deliver(known);
                        }
                    }
                });
                if (option.onceLocation) {
                    return;
                }
            }
            for (String provider : providers()) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Only the interval is used here. The location mode, GPS-first, sensor, Wi-Fi
                    // scan and cache settings are ignored, unlike in AMap's client.
                    locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without permission the listener hears nothing here, whereas AMap's client hands on a
            // fix whose error code is not zero.
            started = false;
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    private Location lastKnown() {
        for (String provider : providers()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    private String[] providers() {
        return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    }

    private void deliver(Location location) {
        // The coordinates are Android's, unchanged. AMap's fixes inside China are in the GCJ-02
        // system, so the two can differ by hundreds of metres.
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    fix.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    fix.province = address.getAdminArea();
                    fix.city = address.getLocality();
                    fix.district = address.getSubLocality();
                    fix.poiName = address.getFeatureName();
                    fix.aoiName = address.getPremises();
                }
            } catch (IOException e) {
                // the fix goes out without an address
            }
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
