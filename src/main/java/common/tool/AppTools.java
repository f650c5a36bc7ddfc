/*
 * Reads the app's own application meta-data from the package manager to find its distribution
 * channel.
 */
package common.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Facts about the installed app.
 */
public class AppTools {

    /**
     * Manifest meta-data key holding the distribution channel.
     */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * The distribution channel from the manifest's meta-data, or null when none is declared.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.getString returns null both when the key is missing and when the manifest
            // value was parsed as a number, so a numeric channel also reads as null.
            return metaData == null ? null : metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
