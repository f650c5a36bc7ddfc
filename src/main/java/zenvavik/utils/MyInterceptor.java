package zenvavik.utils;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

import dorrenex.http.okhttp.LoggingInterceptor;

/**
 * Writes the response line and body text to logcat, then passes the chain on to
 * LoggingInterceptor.
 */
public class MyInterceptor extends LoggingInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response= chain.proceed(chain.request());
        Log.d("网络访问基本信息：", response.toString());
        Log.d("网络访问json数据：", response.body().string());
        return super.intercept(chain);


    }
}
