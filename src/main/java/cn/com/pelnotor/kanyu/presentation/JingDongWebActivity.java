/*
 * Opens the url given to launchWeb in an in-app web view with JavaScript and DOM storage turned
 * on. It shows loading progress and copies each page title into the screen title. Every link click
 * is intercepted: http and https links load in the same view and any other scheme is dropped. Back
 * moves through the view's history before it closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.pelnotor.kanyu.databinding.ActivityJingDongWebBinding;

/**
 * Shows a JD (Kepler) page inside the app when the JD app is not there to open it. Web links stay
 * in the page; JD's own app links are not followed. The page title becomes the screen title.
 */
public class JingDongWebActivity extends TitledActivityV2 {
    private static final String EXTRA_URL = "url";

    private ActivityJingDongWebBinding binding;

    public static void launchWeb(Context context, String url) {
        Intent intent = new Intent(context, JingDongWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJingDongWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webContentView.getSettings().setJavaScriptEnabled(true);
        binding.webContentView.getSettings().setDomStorageEnabled(true);
        binding.webContentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other schemes are neither loaded nor passed to another app; returning true in
                // every case keeps the web view from handling the link on its own.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        binding.webContentView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every update, so a later navigation brings it back
                // after an earlier fadeOut.
                binding.progress.setVisibility(View.VISIBLE);
                binding.progress.setProgress(newProgress);
                if (newProgress >= 100) {
                    binding.progress.fadeOut();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the screen title, so moving back through
                // the history also restores older titles.
                setTitleText(title);
            }
        });
        // The url is read from the starting intent, so a recreated activity loads the same address
        // again.
        binding.webContentView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Back walks the page history first.
     */
    @Override
    public void onBackPressed() {
        if (binding.webContentView.canGoBack()) {
            binding.webContentView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
