/*
 * Ties a request callback to a LoadStateView. The constructor registers the callback as the view's
 * reload listener. Success hides the view, failure shows the error message, and reload shows
 * loading and sends a copy of getCall(). Subclasses supply getCall, and if they override
 * onResponse or onErrorResponse they must call super to keep the view in step.
 */
package cn.com.pelnotor.kanyu.network;

import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;

import common.ui.inter.OnReloadListener;
import common.ui.widget.LoadStateView;

import compat.ListenerCallback;
import compat.http.InvocationError;

import retrofit.Call;

/**
 * A callback that shows its request's state on a LoadStateView: hidden on success, the error
 * text on failure. It also takes the view's reload action, which sends getCall() again.
 */
public abstract class LoadStateViewCallback<T> extends ListenerCallback<T> implements OnReloadListener {
    private final LoadStateView loadStateView;

    public LoadStateViewCallback(LoadStateView loadStateView) {
        this.loadStateView = loadStateView;
        loadStateView.setOnReloadListener(this);
    }

    /**
     * The request to send again on reload, read at that time; null sends nothing.
     */
    public abstract Call<T> getCall();

    @Override
    public void onResponse(T response) {
        loadStateView.setType(LoadStateView.TYPE.NONE);
    }

    @Override
    public void onErrorResponse(InvocationError error) {
        // The message is set before the type switches to ERROR, so the error state never appears
        // with a stale tip.
        loadStateView.setErrorTip(NetWorkErrorUtils.getErrorMessage(error));
        loadStateView.setType(LoadStateView.TYPE.ERROR);
    }

    @Override
    public void onReload() {
        Call<T> call = getCall();
        if (call == null) {
            return;
        }
        loadStateView.setType(LoadStateView.TYPE.LOADING);
        // A Retrofit Call that has been sent cannot be enqueued again, so each reload sends a
        // fresh clone, and this same callback receives its result.
        call.clone().enqueue(this);
    }
}
