/*
 * Binds AboutActivity's mWebView field to the view with id R.id.aw_webView inside a given root
 * view. The one-argument constructor uses the activity window's decor view as that root. unbind
 * clears both the target and the field.
 */
package cn.com.pelnotor.kanyu.presentation.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.ProgressWebViewWrap;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a ProgressWebViewWrap, naming the field in the
        // error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.aw_webView, "field 'mWebView'", ProgressWebViewWrap.class);
    }

    @Override @CallSuper public void unbind() {
        AboutActivity target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
