// Stand-in for AMap's map controller (com.amap.api.maps.AMap). It keeps the markers, the camera
// position, the settings and the listeners, and reports camera moves and load as the SDK does
// (posted to the main thread); it draws nothing. My location comes from the LocationSource the
// app gives it.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0, 0);
    private CustomMapStyleOptions customMapStyle;
    private boolean mapCustomEnable;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMarkerClickListener onMarkerClickListener;
    private OnPOIClickListener onPOIClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    /**
     * Kept only. No my-location dot is drawn, and the location the source sends is stored but
     * never shown.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.applyTo(camera, view.getWidth(), view.getHeight());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom));
        camera = new CameraPosition(moved.target, zoom, moved.tilt, moved.bearing);
        final CameraPosition settled = camera;
        // Each move gives exactly one change and one finish. AMap reports changes again and again
        // while a gesture or animation runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(settled);
                    onCameraChangeListener.onCameraChangeFinish(settled);
                }
            }
        });
    }

    /**
     * Jumps at once. AMap animates over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers inside the visible area, as a new list. */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            if (point.x >= 0 && point.y >= 0 && point.x <= view.getWidth() && point.y <= view.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        onPOIClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** Reports the map as loaded once the view has been laid out (at once if it has). */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    /** A tap on the map view: a marker under it gets the click, else the map does. */
    boolean onTap(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            // A marker counts as hit within 24 pixels of its point. AMap tests its drawn icon's
            // bounds and anchor instead.
            if (Math.abs(point.x - event.getX()) <= TAP_SLOP && Math.abs(point.y - event.getY()) <= TAP_SLOP) {
                if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
                    return true;
                }
                break;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }

    private static final int TAP_SLOP = 24;
}
