// Stand-in for JD Kepler's open-app callback (com.kepler.jd.Listener.OpenAppAction).
package com.kepler.jd.Listener;

public interface OpenAppAction {

    /** Status: the JD app is not on the device, so the page should be shown in the app. */
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
