/*
 * Times each call through the rest of the chain with System.nanoTime, which clock changes do not
 * affect, and logs one line before the call and one after it under the tag http.
 */
package dorrenex.http.okhttp;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Logs each request's method and URL, and its response's code and time taken.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "http";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.urlString());
        Response response = chain.proceed(request);
        // Integer division truncates, so 2,600,000 ns is logged as 2 ms; if proceed throws, no
        // closing line is logged.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.urlString() + " (" + tookMs + "ms)");
        return response;
    }
}
