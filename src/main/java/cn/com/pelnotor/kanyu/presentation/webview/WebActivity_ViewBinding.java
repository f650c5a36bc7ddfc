/*
 * Binds WebActivity's mWebView to the ProgressWebViewWrap with id aw_webView and clears it on
 * unbind; a non-null target marks the binding as live.
 */
package cn.com.pelnotor.kanyu.presentation.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {

        // Searches from the window's decor view, so the layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {

        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.aw_webView, "field 'mWebView'", ProgressWebViewWrap.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        WebActivity target = this.target;

        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mWebView = null;
    }
}
