/*
 * Asks ConnectivityManager for the active network and reports whether it is connected; having no
 * manager or no active network counts as offline.
 */
package dorrenex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 手机状态
 */
public class PhoneStateUtils {

    /**
     * True when the phone has a connected network.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return info != null && info.isConnected();
    }
}
