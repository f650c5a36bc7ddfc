/*
 * Reads the system accelerometer-rotation setting; 1 means auto-rotation is on, and an unset value
 * defaults to 0, meaning off.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.provider.Settings;

public class OrientationLockUtils {

    public static boolean isAutoRotationEnabled(Context context) {
        // Stays true only if the settings read throws an Error.
        boolean rotationLock = true;
        try {
            rotationLock = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        } catch (Error e) {
        }
        return rotationLock;
    }

}
