/*
 * Holds a loading flag and an InvocationError behind getters and setters, so either can be changed
 * after construction; the constructor stores both exactly as given, with no check linking the flag
 * to the error, and a null error is simply kept.
 */
package cn.com.pelnotor.kanyu.events;

import compat.http.InvocationError;

public class IdentificationLoadingCommentEvent {
    private boolean loading;
    private InvocationError error;

    public IdentificationLoadingCommentEvent(boolean loading, InvocationError error) {
        this.loading = loading;
        this.error = error;
    }

    public InvocationError getError() {
        return error;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setError(InvocationError error) {
        this.error = error;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
