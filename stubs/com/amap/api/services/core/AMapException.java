// Stand-in for AMap search's error (com.amap.api.services.core.AMapException).
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** AMap's code for an answered search. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
