/*
 * Wraps ContextCompat.checkSelfPermission and the grant-results array of a permission request in
 * boolean helpers.
 */
package common.tool;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionsTools {

    public static boolean lacksPermission(Context context, String permission) {
        // A permission is either granted or denied, so this is true exactly when it is not
        // granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * True when at least one of the permissions is not granted.
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first missing permission; with no permissions at all the result is false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every result is PERMISSION_GRANTED. An empty array (a cancelled request) is not.
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // A single entry that is not granted is enough to fail.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same result as isAllGranted.
     */
    public static boolean isGranted(int[] grantResults) {
        return isAllGranted(grantResults);
    }
}
