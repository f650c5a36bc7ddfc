// Stand-in for AMap's forward geocoding answer (com.amap.api.services.geocoder.GeocodeResult); the
// app asks only for reverse geocoding, so none is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
