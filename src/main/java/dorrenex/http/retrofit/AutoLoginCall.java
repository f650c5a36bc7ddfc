/*
 * Wraps a Retrofit call and checks each answer for an expired-token envelope. On one, it fetches a
 * new identity with refreshCall, stores it through saveIdentity, and repeats the request on a
 * clone of the delegate, since a Retrofit call runs only once. execute does this on the calling
 * thread, and enqueue does it through nested callbacks. The retried flag allows one repeat per
 * instance, so the repeated answer is handed back as it is, even if the token is refused again.
 * Factory lets Retrofit service methods return this class.
 */
package dorrenex.http.retrofit;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;

import compat.json.Response;

import retrofit.Call;
import retrofit.CallAdapter;
import retrofit.Callback;
import retrofit.Retrofit;

import zenvavik.bean.UserIdentityInfo;
import zenvavik.network.ResposeConstants;
import zenvavik.service.Services;

/**
 * A call that signs the user in again when the server answers that the token has expired
 * (envelope code ERROR_CODE_TOKEN_INVALID), then sends the same request once more. It signs in
 * with the stored refresh token, as the app's other re-login does; the new identity is kept by
 * AccountCenter, so the repeated request carries the new token. When there is no refresh token or
 * the re-login fails, the caller gets the original answer.
 */
public class AutoLoginCall<T> implements Call<T> {
    /**
     * Replaced by a clone when the request is repeated, so cancel reaches whichever call is
     * current.
     */
    private Call<T> delegate;
    private boolean retried;

    AutoLoginCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public retrofit.Response<T> execute() throws IOException {
        retrofit.Response<T> response = delegate.execute();
        // reLogin runs only for a refused token, and an IOException from the re-login request
        // leaves execute without returning the original answer.
        if (!retried && isTokenInvalid(response) && reLogin()) {
            retried = true;
            delegate = delegate.clone();
            response = delegate.execute();
        }
        return response;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final retrofit.Response<T> response, final Retrofit retrofit) {
                // The first answer goes straight to the caller if a repeat was already made, if
                // the token was not refused, or if no refresh token exists.
                if (retried || !isTokenInvalid(response) || !hasRefreshToken()) {
                    callback.onResponse(response, retrofit);
                    return;
                }
                // Set before the re-login starts, so nothing on this call can start a second one.
                retried = true;
                refreshCall().enqueue(new Callback<Response<UserIdentityInfo>>() {
                    @Override
                    public void onResponse(retrofit.Response<Response<UserIdentityInfo>> login, Retrofit r) {
                        if (saveIdentity(login)) {
                            delegate = delegate.clone();
                            // The caller's callback receives the repeated answer directly,
                            // whatever it is.
                            delegate.enqueue(callback);
                        } else {
                            // If the re-login is refused, the caller gets the first, expired-token
                            // answer.
                            callback.onResponse(response, retrofit);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        callback.onResponse(response, retrofit);
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public AutoLoginCall<T> clone() {
        // The copy starts with retried false, so it may repeat once on its own.
        return new AutoLoginCall<>(delegate.clone());
    }

    private static boolean isTokenInvalid(retrofit.Response<?> response) {
        Object body = response.body();
        // Only an HTTP success whose body is an envelope can count as an expired token.
        return response.isSuccess() && body instanceof Response
                && ((Response<?>) body).getCode() == ResposeConstants.ERROR_CODE_TOKEN_INVALID;
    }

    private static boolean hasRefreshToken() {
        String refreshToken = AccountCenter.getInstance().getRefreshToken();
        // An empty refresh token counts as none.
        return refreshToken != null && !refreshToken.isEmpty();
    }

    private static Call<Response<UserIdentityInfo>> refreshCall() {
        UserIdentityInfo identity = new UserIdentityInfo();
        identity.setRefreshToken(AccountCenter.getInstance().getRefreshToken());
        return Services.userService.refreshLogin(identity);
    }

    /**
     * Keeps the new identity when the re-login succeeded.
     */
    private static boolean saveIdentity(retrofit.Response<Response<UserIdentityInfo>> login) {
        // Every layer must hold: HTTP success, a body, an envelope success and a payload;
        // otherwise nothing is stored.
        if (login.isSuccess() && login.body() != null && login.body().isSuccess()
                && login.body().getPayload() != null) {
            AccountCenter.getInstance().saveUserIdentity(login.body().getPayload());
            return true;
        }
        return false;
    }

    private static boolean reLogin() throws IOException {
        return hasRefreshToken() && saveIdentity(refreshCall().execute());
    }

    /**
     * Lets service methods return AutoLoginCall; the call under it comes from the next adapter,
     * so callbacks arrive where that adapter delivers them (the main thread on Android).
     */
    public static class Factory implements CallAdapter.Factory {
        @Override
        public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit ask the next factory about return types other than
            // AutoLoginCall.
            if (!(returnType instanceof ParameterizedType)
                    || ((ParameterizedType) returnType).getRawType() != AutoLoginCall.class) {
                return null;
            }
            // For AutoLoginCall<Response<User>> this is Response<User>; the next adapter, skipping
            // this factory, is asked for Call<Response<User>>, and adapt wraps the call it
            // produces.
            final Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            Type callType = TypeToken.getParameterized(Call.class, responseType).getType();
            final CallAdapter<?> next = retrofit.nextCallAdapter(this, callType, annotations);
            return new CallAdapter<AutoLoginCall<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public <R> AutoLoginCall<?> adapt(Call<R> call) {
                    return new AutoLoginCall<>((Call<?>) next.adapt(call));
                }
            };
        }
    }
}
