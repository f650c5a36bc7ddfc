/*
 * Base activity for signing in and out through third-party platforms with the Umeng share API.
 * onCreate fetches the UMShareAPI instance. authorize runs the platform's OAuth verification and
 * deauthorize removes it. Both send every outcome to two hook methods tagged LOGIN or LOGIN_OUT,
 * and those hooks are empty here. onActivityResult passes results on to the share API. authorize
 * and deauthorize need onCreate to have run first, because shareAPI starts as null.
 */
package cn.com.pelnotor.kanyu.presentation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import cn.com.pelnotor.kanyu.presentation.BaseActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdSignActivity extends BaseActivity {

    /**
     * Tells the hooks which operation produced a callback: LOGIN for authorize, LOGIN_OUT for
     * deauthorize.
     */
    public enum SIGN_TYPE {
        LOGIN, LOGIN_OUT
    }

    UMShareAPI shareAPI = null;

    /**
     * Error and cancel both go to onAuthFailed with the same arguments, so a subclass cannot tell
     * them apart. The action code and throwable are dropped, and onStart does nothing.
     */
    public void authorize(final Activity context, SHARE_MEDIA platform) {
        shareAPI.doOauthVerify(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                onAuthComplete(share_media, SIGN_TYPE.LOGIN, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                onAuthFailed(share_media, SIGN_TYPE.LOGIN);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                onAuthFailed(share_media, SIGN_TYPE.LOGIN);

            }
        });

    }

    /**
     * Mirrors authorize for deleting a platform's authorization, tagging every result LOGIN_OUT.
     */
    public void deauthorize(Activity context, SHARE_MEDIA platform) {
        shareAPI.deleteOauth(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                onAuthComplete(share_media, SIGN_TYPE.LOGIN_OUT, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                onAuthFailed(share_media, SIGN_TYPE.LOGIN_OUT);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                onAuthFailed(share_media, SIGN_TYPE.LOGIN_OUT);
            }
        });
    }

    /**
     * Default is a no-op; subclasses override it to react to a failed or cancelled authorize or
     * deauthorize.
     */
    public void onAuthFailed(SHARE_MEDIA platform, SIGN_TYPE type) {
    }

    /**
     * Receives the platform's result map on success; the base version ignores it.
     */
    public void onAuthComplete(SHARE_MEDIA platform, SIGN_TYPE type, Map<String, String> data) {
    }

    /**
     * Set in onDestroy. On API 17 and above, isDestroyed overwrites it with the framework's own
     * answer.
     */
    private boolean destroyed = false;

    @Override
    public boolean isDestroyed() {
        // super.isDestroyed exists only from API 17. Older versions fall back to the flag that
        // onDestroy sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = super.isDestroyed();
        }
        return destroyed;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share API after the default handling, so that platform flows
        // that return through an activity result can reach the auth listener.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so isDestroyed already reports true during the
        // rest of teardown on older API levels.
        destroyed = true;
        super.onDestroy();
    }
}
