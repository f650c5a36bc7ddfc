/*
 * Looks up the active network through ConnectivityManager and reports its type as an int.
 */
package com.robu.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    /**
     * -1 cannot clash with ConnectivityManager's TYPE_ constants, which are zero or more.
     */
    public static final int NETWORK_NO = -1;

    /**
     * ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ... of the connected network, or NETWORK_NO.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A known but disconnected network also counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NO;
        }
        return info.getType();
    }
}
