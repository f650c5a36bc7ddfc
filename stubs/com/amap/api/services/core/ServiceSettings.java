// Stand-in for AMap search's privacy settings (com.amap.api.services.core.ServiceSettings).
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    /**
     * Nothing here reads these flags, so searches run without agreement, unlike AMap, whose
     * searches fail until privacy is shown and agreed.
     */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }
}
