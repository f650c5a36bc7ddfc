/*
 * Connects BaikeIntroduceFragment's webView and mLoadStateView fields to views found in the
 * inflated layout, and clears them again on unbind.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.StateWebView;

import common.ui.widget.LoadStateView;

public class BaikeIntroduceFragment_ViewBinding implements Unbinder {
    private BaikeIntroduceFragment target;

    @UiThread
    public BaikeIntroduceFragment_ViewBinding(BaikeIntroduceFragment target, View source) {
        this.target = target;

        // Fails at once if the layout lacks the id or the view has a different type, rather than
        // leaving the field null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", StateWebView.class);
        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.baike_loadStateView, "field 'mLoadStateView'", LoadStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeIntroduceFragment target = this.target;
        // A second unbind throws because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mLoadStateView = null;
    }
}
