/*
 * Wraps an inflated web view and a fail layout in one frame and shows exactly one of them at a
 * time through setState. Page progress from the chrome client becomes a hideLoading signal for the
 * PageListener, and taps on the fail layout become reload requests for the OnReloadListener. Both
 * listeners are optional and may be set at any time. Until setWebViewClient is called, the web
 * view keeps the client it started with.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.com.pelnotor.kanyu.databinding.ViewWebLoadBinding;

import common.ui.inter.OnReloadListener;

/**
 * A web view with a load-failed state. setState(FAIL) swaps the page for the fail layout, whose
 * tap asks the OnReloadListener to load again. setContent shows an HTML body from the server;
 * the PageListener hears when a page has finished loading.
 */
public class StateWebView extends FrameLayout {

    public enum LOAD_STATE {
        NO_FAIL,
        FAIL
    }

    /**
     * HTTP keeps http(s) links in the view and hands other schemes to the system. TBJD does the
     * same and also sends Taobao / Tmall / JD links to their apps when those are installed.
     */
    public enum CLIENT_TYPE {
        HTTP,
        TBJD
    }

    private final ViewWebLoadBinding binding;
    private OnReloadListener onReloadListener;
    private PageListener pageListener;

    public StateWebView(Context context) {
        this(context, null);
    }

    public StateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewWebLoadBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts with the page shown and the fail layout hidden, the same look as
        // setState(NO_FAIL).
        binding.loadFailLayout.setVisibility(View.GONE);
        binding.loadFailLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }
            }
        });
        binding.loadWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Repaints the web view on each progress step. Every report at or above 100 calls
                // hideLoading, so the listener can hear it more than once for one page.
                binding.loadWebView.invalidate();
                if (newProgress >= 100 && pageListener != null) {
                    pageListener.hideLoading();
                }
            }
        });
    }

    public WebView getWebView() {
        return binding.loadWebView;
    }

    public void loadUrl(String url) {
        binding.loadWebView.loadUrl(url);
    }

    public void setContent(String html) {
        // A null base URL leaves the HTML without a page address, so relative links in it have no
        // server address to resolve against.
        binding.loadWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setState(LOAD_STATE state) {
        // Any state other than FAIL shows the page; the two views always swap visibility together.
        boolean failed = state == LOAD_STATE.FAIL;
        binding.loadFailLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.loadWebView.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public boolean canGoBack() {
        return binding.loadWebView.canGoBack();
    }

    public void goBack() {
        binding.loadWebView.goBack();
    }

    public void setWebViewClient(final CLIENT_TYPE type) {
        binding.loadWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links starting with "http:" or "https:" count as web links. The test is
                // case-sensitive, so an upper-case scheme takes the system route below.
                boolean web = url.startsWith("http:") || url.startsWith("https:");
                // With HTTP every web link loads here. With TBJD, a web link whose text contains a
                // shop domain goes to the system instead. Under either type, any non-web scheme
                // goes to the system.
                if (web && !(type == CLIENT_TYPE.TBJD && isShopAppLink(url))) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    // ACTION_VIEW lets the system pick the app; for a shop web link with no app to
                    // take it, the catch loads it here after all.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app takes the link: a web link stays in the view, anything else is dropped.
                    if (web) {
                        view.loadUrl(url);
                    }
                }
                // Always true, so the web view never follows a link on its own; every load is the
                // one chosen above.
                return true;
            }
        });
    }

    private static boolean isShopAppLink(String url) {
        // A plain substring test over the whole link, so a shop domain appearing only in a path or
        // query also matches.
        return url.contains("taobao.com") || url.contains("tmall.com") || url.contains("jd.com");
    }

    public interface PageListener {
        void hideLoading();
    }
}
