/*
 * Subclasses implement the two abstract methods, and Retrofit calls the other two, which sort
 * every outcome into one of them. onResponse checks the HTTP status first, then the body, then an
 * envelope's code, so an HTTP success can still arrive as an error. onFailure sorts exceptions by
 * type and asks the device whether it has a network, to tell a dropped connection from no
 * connection at all.
 */
package compat;

import java.io.IOException;
import java.net.SocketTimeoutException;

import compat.http.ErrorType;
import compat.http.InvocationError;
import compat.json.Response;

import dorrenex.http.RobuHttp;
import dorrenex.util.PhoneStateUtils;

import retrofit.Callback;
import retrofit.Retrofit;

import zenvavik.network.BusinessConstants;

/**
 * Turns a Retrofit answer into onResponse for an envelope with code ERROR_CODE_OK, and into
 * onErrorResponse for everything else: an HTTP status that is not a success, an envelope with
 * another code, or a failure to reach the server or read its answer.
 */
public abstract class ListenerCallback<T> implements Callback<T> {

    public abstract void onResponse(T response);

    public abstract void onErrorResponse(InvocationError error);

    @Override
    public void onResponse(retrofit.Response<T> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            // For example, 404 gives HTTP_ERROR and 503 gives SERVER_ERROR, and both carry the
            // HTTP status as their code.
            ErrorType type = response.code() >= 500 ? ErrorType.SERVER_ERROR : ErrorType.HTTP_ERROR;
            onErrorResponse(new InvocationError(type, response.message(), response.code()));
            return;
        }
        T body = response.body();
        if (body == null) {
            // An HTTP success with no body is also an error, and it carries the HTTP status.
            onErrorResponse(new InvocationError(ErrorType.UNKNOWN_ERROR, response.message(), response.code()));
            return;
        }
        // A body that is not an envelope has no code to check, so it counts as a success.
        if (!(body instanceof Response)) {
            onResponse(body);
            return;
        }
        Response<?> envelope = (Response<?>) body;
        int code = envelope.getCode();
        if (code == BusinessConstants.ERROR_CODE_OK) {
            onResponse(body);
        } else if (code == BusinessConstants.ERROR_CODE_BUSINESS_ERROR) {
            onErrorResponse(new InvocationError(ErrorType.BUSINESS_ERROR, envelope.getMsg(), code));
        } else if (code == BusinessConstants.ERROR_CODE_SERVER_ERROR) {
            onErrorResponse(new InvocationError(ErrorType.SERVER_ERROR, envelope.getMsg(), code));
        } else {
            onErrorResponse(new InvocationError(ErrorType.CODE_ERROR, envelope.getMsg(), code));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        ErrorType type;
        // This is checked before the general IOException case because SocketTimeoutException is
        // itself an IOException.
        if (t instanceof SocketTimeoutException) {
            type = ErrorType.TIMEOUT_ERROR;
        } else if (t instanceof IOException && "Canceled".equals(t.getMessage())) {
            type = ErrorType.USER_CANCELED;
        } else if (t instanceof IOException) {
            type = PhoneStateUtils.checkNetwork(RobuHttp.getContext())
                    ? ErrorType.NETWORK_ERROR : ErrorType.NO_CONNECTION_ERROR;
        } else {
            type = ErrorType.UNKNOWN_ERROR;
        }
        onErrorResponse(new InvocationError(type, t));
    }
}
