// Stand-in for AMap's camera move (com.amap.api.maps.CameraUpdate): what to change, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float fitZoom = current.zoom;
            double spanX = Projection.mercatorX(bounds.northeast) - Projection.mercatorX(bounds.southwest);
            double spanY = Projection.mercatorY(bounds.southwest) - Projection.mercatorY(bounds.northeast);
            int usableWidth = width - 2 * padding;
            int usableHeight = height - 2 * padding;
            if (usableWidth > 0 && usableHeight > 0 && (spanX > 0 || spanY > 0)) {
                double zoomX = spanX > 0 ? Math.log(usableWidth / (256.0 * spanX)) / Math.log(2) : AMap.MAX_ZOOM;
                double zoomY = spanY > 0 ? Math.log(usableHeight / (256.0 * spanY)) / Math.log(2) : AMap.MAX_ZOOM;
                fitZoom = (float) Math.min(zoomX, zoomY);
            }
            return new CameraPosition(center, fitZoom, current.tilt, current.bearing);
        }
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
