/*
 * Two ways to cancel a Retrofit call; both ignore a null call. cancelAsync runs cancel on
 * AsyncTask's shared thread pool, so the caller's thread does not run it. cancelQuietly runs
 * cancel inline and sends any Throwable to analytics instead of throwing.
 */
package cn.com.pelnotor.kanyu.utils;

import android.os.AsyncTask;

import cn.com.pelnotor.kanyu.MainApplication;

import com.umeng.analytics.MobclickAgent;

import retrofit.Call;

public class CallUtils {

    public static void cancelAsync(final Call call) {
        if (call != null) {
            AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    call.cancel();
                    return null;
                }
            };
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static void cancelQuietly(final Call call) {
        if (call != null) {
            try {
                call.cancel();
            } catch (Throwable e) {
                MobclickAgent.reportError(MainApplication.getInstance(), e);
            }
        }
    }

}
