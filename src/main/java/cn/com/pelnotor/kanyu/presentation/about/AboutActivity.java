/*
 * Shows a bundled HTML page from the app's assets in a web view wrapper under the shared title
 * bar. It also gives the page's scripts an object named "hblversion" that returns the app's
 * version name.
 */
package cn.com.pelnotor.kanyu.presentation.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

public class AboutActivity extends TitledActivityV2 {

    @BindView(R.id.aw_webView) ProgressWebViewWrap mWebView;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding runs after setContentView because the web view only exists once the layout is in
        // the content container.
        ButterKnife.bind(this);

        mWebView.loadUrl("file:///android_asset/about_ch/index.html");
        mWebView.setProgressVisible(false);

        Version version = new Version(this);
        // The page's scripts can call only the methods marked @JavascriptInterface on this object,
        // which here means getVersionName.
        mWebView.getWebView().addJavascriptInterface(version, "hblversion");
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The parent first calls setPageName with true, and then this line calls it with false, so
     * both calls run in that order.
     */
    @Override protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        setPageName(title.toString(), false);
    }

    @Override public int getTitleResId() {
        return R.string.grope_about_flower;
    }

    /**
     * Looks up the package info once, in the constructor, and getVersionName reads versionName
     * from it.
     */
    public static class Version {
        private PackageInfo packageInfo;

        public Version(Context context) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            try {
                // Flag 0 asks for the basic package info only; if the lookup throws
                // NameNotFoundException, the stack trace is printed and packageInfo stays null.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface public String getVersionName() {
            return packageInfo.versionName;
        }
    }
}
