/*
 * Builds the HTTP stack: okHttpClient gives a client that adds business headers, and retrofit
 * wraps a client for one base URL with Gson bodies and the AutoLoginCall adapter. The header
 * interceptor reads the current token from AccountCenter on every request, so a token saved by a
 * re-login is used by the next request without rebuilding any client. Requests that carry the
 * marker header also get a timestamp and an HMAC signature.
 */
package dorrenex.http;

import android.content.Context;
import android.util.Base64;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;

import dorrenex.http.retrofit.AutoLoginCall;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import zenvavik.network.BusinessConstants;
import zenvavik.network.GsonHolder;
import zenvavik.utils.RequestConstants;

/**
 * The app's OkHttp clients and Retrofit builders. Every request gets the business headers with
 * the signed-in user's token; a request marked with the need_sign header is signed instead of
 * sending that header on.
 */
public class RobuHttp {

    /**
     * Returns the application instance, which ListenerCallback also uses to check the network.
     */
    public static Context getContext() {
        return MainApplication.getInstance();
    }

    /**
     * A new client with the business headers added to each request.
     */
    public static OkHttpClient okHttpClient() {
        // Each call builds a fresh client with its own interceptor list.
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new BusinessInterceptor());
        return client;
    }

    /**
     * A builder for baseUrl on client, with Gson bodies and AutoLoginCall service methods.
     */
    public static Retrofit.Builder retrofit(String baseUrl, OkHttpClient client) {
        // The builder is returned unbuilt, so callers can add more settings before build().
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.getInstance().getGson()))
                .addCallAdapterFactory(new AutoLoginCall.Factory());
    }

    /**
     * HMAC-SHA1 of text with BusinessConstants.HMAC_KEY, in Base64.
     */
    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(BusinessConstants.HMAC_KEY.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line, as a header value must be.
            return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure in the crypto or encoding setup comes out of the interceptor as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static class BusinessInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            Map<String, String> headers = BusinessConstants.getBusinessHeaders(
                    AccountCenter.getInstance().getToken(),
                    LanguageUtil.getLanguageType(),
                    LanguageUtil.getApplicationType());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // A header whose value is null, such as a missing token, is left out rather than
                // set.
                if (header.getValue() != null) {
                    // header() replaces any header of the same name that the request already had.
                    builder.header(header.getKey(), header.getValue());
                }
            }
            if (RequestConstants.SIGN_HEAD_VALUE.equals(request.header(RequestConstants.SIGN_HEAD_NAME))) {
                String timestamp = String.valueOf(System.currentTimeMillis());
                // The marker header is removed so it is never sent. The signature covers the
                // encoded path plus the timestamp but not the query, so for path /a and timestamp
                // 1234 it signs "/a1234".
                builder.removeHeader(RequestConstants.SIGN_HEAD_NAME);
                builder.header("timestamp", timestamp);
                builder.header("sign", sign(request.httpUrl().encodedPath() + timestamp));
            }
            return chain.proceed(builder.build());
        }
    }
}
