/*
 * Downloads a URL to a file on a background AsyncTask and reports percent progress, success or
 * failure to a listener on the main thread. It also scales an image size to fit screen limits,
 * tells whether an ImageView shows a real picture, and copies a Glide-cached image into a file and
 * the gallery. In downloadFile the background step stores any error in a field, and onPostExecute
 * reads that field to choose the callback. Both async helpers run on the shared AsyncTask thread
 * pool, so they can run alongside other tasks.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import common.tool.FileTools;
import common.tool.ImageTools;

import glide.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class ImageUtils {

    /**
     * Returns at once. The listener's callbacks arrive later on the main thread, and a null
     * listener lets the download run with no reporting.
     */
    public static void downloadFile(final String url, final File file, final OnDownloadProgressListener progressListener) {
        new AsyncTask<Void, Integer, File>() {
            // Set on the background thread and read in onPostExecute. When it is non-null the
            // download is reported as failed, whatever doInBackground returned.
            private Exception exception;

            @Override
            protected File doInBackground(Void... voids) {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    // A non-2xx reply is closed and its code goes into the message, e.g. a 404
                    // reply gives "Unexpected response code 404".
                    if (!response.isSuccessful()) {
                        response.close();
                        exception = new IOException("Unexpected response code " + response.code());
                        return null;
                    }
                    ResponseBody body = response.body();
                    if (body != null) {
                        // contentLength is -1 when the server sends no length. In that case no
                        // progress is published, and the listener only hears the final result.
                        long contentLength = body.contentLength();
                        InputStream inputStream = body.byteStream();
                        FileOutputStream outputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        long totalBytesRead = 0;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                            totalBytesRead += bytesRead;
                            if (contentLength > 0) {
                                // Multiplying before dividing in long arithmetic keeps precision
                                // and avoids int overflow on large files, e.g. 2048 of 8192 bytes
                                // gives 2048*100/8192 = 25.
                                int progress = (int) (totalBytesRead * 100 / contentLength);
                                publishProgress(progress);
                            }
                        }
                        outputStream.close();
                        inputStream.close();
                        body.close();
                        return file;
                    } else {
                        exception = new IOException("Response body is null");
                        return null;
                    }
                } catch (Exception e) {
                    // Any failure, including failing to open the target file, is stored here so
                    // that onPostExecute reports it through onFailure.
                    exception = e;
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                if (progressListener != null && values.length > 0) {
                    progressListener.onProgress(values[0]);
                }
            }

            @Override
            protected void onPostExecute(File file) {
                // A stored exception takes priority. A null file with no exception still fails,
                // with a generic message.
                if (progressListener != null) {
                    if (exception != null) {
                        progressListener.onFailure(exception);
                    } else if (file != null) {
                        progressListener.onSuccess(file);
                    } else {
                        progressListener.onFailure(new IOException("Download failed"));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface OnDownloadProgressListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);
    }
    /**
     * Shrinks the size to at most 54% of screen width and 30% of screen height while keeping the
     * aspect ratio, and never enlarges it. Portrait images are clamped by height first, others by
     * width first. Example on a 1080x1920 screen with a 2000x1000 image: ratio is 0.5, the width
     * cap 583.2 gives 583x291, and 291 is under the 576 height cap, so the result is (583, 291).
     */
    public static Point fitImageSize(int width, int height) {
        Point point = new Point();
        int screenWidth = ScreenUtil.getScreenRect().width();
        int screenHeight = ScreenUtil.getScreenRect().height();
        // The height/width ratio is used to recompute the other side after each clamp.
        float ratio = 1.0f * height / width;
        if (height > width) {
            double maxHeight = screenHeight * 0.3;
            if (height > maxHeight) {
                height = (int) maxHeight;
                width = (int) (height / ratio);
            }
            double maxWidth = screenWidth * 0.54;
            if (width > maxWidth) {
                width = (int) maxWidth;
                height = (int) (width * ratio);
            }
        } else {
            double maxWidth = screenWidth * 0.54;
            if (width > maxWidth) {
                width = (int) maxWidth;
                height = (int) (width * ratio);
            }
            double maxHeight = screenHeight * 0.3;
            if (height > maxHeight) {
                height = (int) maxHeight;
                width = (int) (height / ratio);
            }
        }
        point.set(width, height);
        return point;
    }

    public static boolean isImageEmpty(ImageView imageView) {
        if (imageView == null)
            return true;
        // A ColorDrawable counts as empty, so a view that only shows a solid placeholder colour is
        // treated as having no image.
        return imageView.getDrawable() == null || imageView.getDrawable() instanceof ColorDrawable;
    }

    /**
     * Glide fetches the URL into its cache at original size. The cached file is copied to the
     * target path and, if the copy succeeds, inserted into the gallery.
     */
    public static void saveImage(Context context, String url, File file, ImageTools.OnSaveListener l) {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                try {
                    // get() blocks this background thread until Glide has produced the cached
                    // file.
                    boolean result = FileTools.copyFile(GlideApp.with(context)
                            .downloadOnly()
                            .load(url)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getPath(), file.getPath());
                    if (result) {
                        FileUtils.insertImageToGallery(context, file.getAbsolutePath(), file.getName());
                    }
                    return result;
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
                // Reached when the wait is interrupted or Glide's request fails, so the listener
                // receives false.
                return false;
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (l != null) {
                    l.onSaved(saved);
                }

                // The media-scan broadcast is sent after the listener is told, whether or not the
                // save succeeded.
                Uri uri = Uri.fromFile(file);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
