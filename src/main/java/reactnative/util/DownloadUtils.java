/*
 * Downloads a URL into a file with OkHttp and reports the outcome through OnDownloadListener. The
 * request runs asynchronously, so download returns at once and the listener is called later on
 * OkHttp's callback thread, not on the caller's thread. Both callbacks receive the target path so
 * the caller can act on the file, for example unzip it or delete it.
 */
package reactnative.util;

import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import common.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadUtils {

    private final static String TAG = DownloadUtils.class.getSimpleName();
    public static void download(final String downloadUrl,final String path,final OnDownloadListener downloadListener) {

        // An empty URL or path returns without any request and without calling the listener.
        if (TextUtils.isEmpty(downloadUrl)||TextUtils.isEmpty(path)){
            return;
        }
        Request request = new Request.Builder().url(downloadUrl).build();
        // A new client is created for each download.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                LogUtil.log(TAG, "onFailure ==> 下载失败");
                if (downloadListener!=null){
                    downloadListener.onFailure(path);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // Opening without append truncates any existing file at path, so a new
                    // download replaces the old one.
                    fos = new FileOutputStream(new File(path));
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();

                    // Runs after flush but before the streams are closed in finally.
                    if (downloadListener!=null){
                        downloadListener.onSuccess(path);
                    }

                    LogUtil.log(TAG, "下载成功");
                } catch (Exception e) {
                    if (downloadListener!=null){
                        downloadListener.onFailure(path);
                    }
                    LogUtil.log(TAG, "IOException ==> 下载失败");
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                        LogUtil.log(TAG, "IOException1 ==> 下载失败");
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        if (downloadListener!=null){
                            downloadListener.onFailure(path);
                        }
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onSuccess(String path);

        void onFailure(String path);
    }
}
