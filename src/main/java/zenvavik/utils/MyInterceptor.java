package zenvavik.utils;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import dorrenex.http.okhttp.LoggingInterceptor;

/**
 * Passes the chain on to LoggingInterceptor, then writes the response line and
 * body text to logcat.
 */
public class MyInterceptor extends LoggingInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response= super.intercept(chain);
        Log.d("网络访问基本信息：", response.toString());
        String bodyText = response.body().string();
        Log.d("网络访问json数据：", bodyText);
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bodyText))
                .build();


    }
}
