/*
 * Wraps an inflated WebView and progress bar in a FrameLayout, and forwards loading and back
 * navigation to the WebView. The WebView's chrome client drives the bar. The progressVisible flag,
 * set by setProgressVisible, gates every progress update. A title view, if one is attached,
 * receives page titles as they arrive.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.databinding.ProgressWebviewBinding;

/**
 * A WebView with a horizontal progress bar over it. The bar follows the page's load progress and
 * fades out when loading ends; setTitleView shows each page's title in the given text view.
 */
public class ProgressWebViewWrap extends FrameLayout {

    private final ProgressWebviewBinding binding;
    /**
     * True by default; when false, progress callbacks return early, so a hidden bar is never made
     * visible again by a later load.
     */
    private boolean progressVisible = true;
    private TextView titleView;

    public ProgressWebViewWrap(Context context) {
        this(context, null);
    }

    public ProgressWebViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the layout's views directly to this FrameLayout.
        binding = ProgressWebviewBinding.inflate(LayoutInflater.from(context), this);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!progressVisible) {
                    return;
                }
                // Visibility is set again on every callback because fadeOut at the end of an
                // earlier load may have hidden the bar.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
                // Any value of 100 or more counts as the end of loading and starts the fade.
                if (newProgress >= 100) {
                    binding.progressBar.fadeOut();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that arrive before setTitleView is called are dropped, not kept for
                // later.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
    }

    public WebView getWebView() {
        return binding.webView;
    }

    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * Shows an HTML fragment, e.g. an article body sent by the server.
     */
    public void loadContent(String html) {
        // With a null base URL, relative links and images in the fragment have no page address to
        // resolve against; the content is declared as UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public boolean canGoBack() {
        return binding.webView.canGoBack();
    }

    public void goBack() {
        binding.webView.goBack();
    }

    public void setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        // GONE also frees the bar's layout space; passing true shows it immediately, even before
        // any load starts.
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }
}
