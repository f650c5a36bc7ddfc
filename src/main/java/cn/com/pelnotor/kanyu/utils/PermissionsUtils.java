/*
 * Checks and requests Android runtime permissions through the AndroidX compat helpers.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@Deprecated
public class PermissionsUtils {

    /**
     * Returns true at the first permission that is not granted; an empty list returns false.
     */
    public static boolean hasDeniedPermission(@NonNull Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(@NonNull Activity activity, @NonNull String... permissions) {
        if (hasDeniedPermission(activity, permissions)) {
            // All listed permissions are requested again, even those already granted, under
            // request code 0, which the activity's result callback receives.
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }
}
