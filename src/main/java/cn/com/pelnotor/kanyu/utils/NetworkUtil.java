/*
 * Reports whether the device has a usable active network by asking the system connectivity service
 * through the application context.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return networkInfo != null && networkInfo.isAvailable();
    }

}
