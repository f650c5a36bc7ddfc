// Stand-in for JD Kepler (com.kepler.jd.login.KeplerApiManager). The JD app is never opened: every
// page answers "no JD app" (OpenAppAction_result_NoJDAPP), on which the app shows the page itself.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
        }
    }
}
