/*
 * React Native bridge module that passes the signed-in account's credentials to JavaScript through
 * callbacks and opens the share panel. JavaScript calls dataToJS with a token. When that token
 * matches the stored one, a background thread refreshes the login over the network and then
 * replies through successToJS or errorToJS; otherwise the stored credentials are sent at once.
 * Both reply helpers turn a JSONObject into a string, so the JS side gets JSON text, not a map.
 */
package cn.com.pelnotor.kanyu.reactnative;

import android.text.TextUtils;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.widget.SharePanel;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.json.Response;

import java.io.IOException;

import zenvavik.bean.UserIdentityInfo;
import zenvavik.service.Services;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

public class IntentModule extends ReactContextBaseJavaModule {
    private static final String TAG = IntentModule.class.getName();

    private static final String ERROR_UNKNOWN = "unKnown error";
    private static final int ERROR_CODE_SYSTEM = 1;
    private static final int ERROR_CODE_REACT = 2;
    private static final int ERROR_CODE_CLIENT = 3;

    public IntentModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Sends {errCode, errMessage} as a JSON string to the error callback. A null or empty message
     * becomes ERROR_UNKNOWN, and the int argument is written unchanged as errCode, e.g.
     * ERROR_CODE_CLIENT gives errCode 3.
     */
    private void errorToJS(Callback errorCallback, int hasRefreshToken, String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("errCode", hasRefreshToken);
            error = TextUtils.isEmpty(error) ? ERROR_UNKNOWN : error;
            json.put("errMessage", error);
        } catch (JSONException e) {
        }
        errorCallback.invoke(json.toString());
    }

    /**
     * 刷新Token
     */
    private boolean refreshToken() {
        // Runs a blocking Retrofit call, so it must not run on the thread that calls dataToJS.
        // Returns true only when the HTTP call succeeds and the body code is 0, and only after the
        // new identity is saved, so a later successToJS reads the refreshed token. An IOException
        // yields false.
        UserIdentityInfo refreshToken = new UserIdentityInfo();
        refreshToken.setRefreshToken(AccountCenter.getInstance().getRefreshToken());
        try {
            Call<Response<UserIdentityInfo>> userIdentityInfoCall = Services.userService.refreshLogin(refreshToken);
            retrofit.Response<Response<UserIdentityInfo>> execute = userIdentityInfoCall.execute();
            if (execute.isSuccess() && execute.body().getCode() == 0) {
                UserIdentityInfo userIdentityInfo = execute.body().getPayload();
                AccountCenter.getInstance().saveUserIdentity(userIdentityInfo);
                return true;
            }
        } catch (IOException e) {
        }
        return false;
    }

    private void successToJS(final Callback successCallback) {
        // Token and user id are read at call time, so after a refresh they are the newly saved
        // values; apiVersion is always the fixed string "23".
        String token = AccountCenter.getInstance().getToken();
        long userId = AccountCenter.getInstance().getUserId();
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("userId", userId);
            json.put("activityId", DataCenter.getInstance().getCurrentActivitiesId());
            json.put("apiVersion", "23");
        } catch (JSONException e) {
        }
        successCallback.invoke(json.toString());
    }

    @ReactMethod
    public void dataToJS(String param, final Callback successCallback, final Callback errorCallback) {
        try {
            String token = AccountCenter.getInstance().getToken();
            if (TextUtils.isEmpty(param)) {
                successToJS(successCallback);
            } else {
                // A param equal to the stored token makes the module refresh before replying; any
                // other non-empty value just gets the stored credentials.
                if (token.equals(param)) {

                    // The refresh does network I/O synchronously, so it runs on a new thread, and
                    // the callback fires from that thread once the refresh ends.
                    new Thread(){
                        @Override
                        public void run() {

                            boolean isSuccess = refreshToken();
                            if (isSuccess) {
                                successToJS(successCallback);
                            } else {
                                errorToJS(errorCallback, ERROR_CODE_CLIENT, "token refresh fail!");
                            }
                        }
                    }.start();
                } else {
                    successToJS(successCallback);
                }
            }
        } catch (Exception e) {
            // Failures on the calling thread are reported with ERROR_CODE_SYSTEM (1) and the
            // exception's text.
            errorToJS(errorCallback, ERROR_CODE_SYSTEM, e.toString());
        }

    }

    @ReactMethod
    public void pushUrl(String url, Callback callback) {
    }

    @ReactMethod
    public void share(String title, String content, String url, String imgUrl) {
        // The static SaveShareUtil state (type 8, no id) is set before SharePanel.show opens the
        // panel, and the share info also carries the query parameters built by LanguageUtil.
        SaveShareUtil.shareType = 8;
        SaveShareUtil.shareId = null;
        ShareInfo info = new ShareInfo(title, content, url,imgUrl, LanguageUtil.buildQueryParams());
        info.setSaveShare(true);
        SharePanel.show(getCurrentActivity(), info);
    }

    @Override
    public String getName() {
        // JavaScript looks this module up among the native modules by this name.
        return "IntentModule";
    }
}
