/*
 * Shared base for the React Native screens: it whitens the window background, forwards activity
 * results to the Umeng share SDK, and reports page and session lifecycle to Umeng analytics.
 * Subclasses supply a component name and set a page name in onCreate. Page start and end events
 * are sent only while that name is non-empty.
 */
package reactnative.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import reactnative.R;

public abstract class ReactBaseActivity extends ReactActivity {

    private static final String TAG = ReactBaseActivity.class.getName();

    public static final String GAME_COMPONENT_NAME = "knowflower";

    public static final String ACTIVITIES_COMPONENT_NAME = "activities";

    /**
     * Only gates later setPageName calls; onPause and onResume check pageName alone.
     */
    private boolean pageTrackingEnabled = true;

    private String pageName;

    public void setPageName(String pageName, boolean pageTrackingEnabled) {
        if (!this.pageTrackingEnabled) {
            // 页面统计一旦关闭，后续调用不再生效
            return;
        }
        this.pageTrackingEnabled = pageTrackingEnabled;
        this.pageName = pageName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets share flows started through UMShareAPI receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.white_back);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is reported before the session pause, mirroring onResume, where page start
        // comes before the session resume.
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageEnd(pageName);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageStart(pageName);
        }
        MobclickAgent.onResume(this);
    }
}
