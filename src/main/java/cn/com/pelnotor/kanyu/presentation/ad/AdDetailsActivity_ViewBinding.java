/*
 * Binds the web view and root layout of AdDetailsActivity by view id, and clears both fields again
 * on unbind.
 */
package cn.com.pelnotor.kanyu.presentation.ad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.KeyboardListenerFrameLayout;
import cn.com.pelnotor.kanyu.widget.StateWebView;

public class AdDetailsActivity_ViewBinding implements Unbinder {
    private AdDetailsActivity target;

    @UiThread
    public AdDetailsActivity_ViewBinding(AdDetailsActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdDetailsActivity_ViewBinding(AdDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_contentWebView, "field 'mWebView'", StateWebView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.news_detail_rootView, "field 'mRootView'", KeyboardListenerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdDetailsActivity target = this.target;
        // A second unbind fails fast, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRootView = null;
    }
}
