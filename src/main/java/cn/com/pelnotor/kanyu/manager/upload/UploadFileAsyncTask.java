/*
 * Uploads local image files in one multipart request on a background thread and reports the
 * outcome to an OnUploadListener, configured through the protected setters before execute().
 * doInBackground may first re-encode each file into the cache directory. It then builds the
 * Retrofit call, with progress reporting if the listener supports it, and runs that call
 * synchronously. onPostExecute turns the response into onSucceeded or onFailed, always passing the
 * original paths. cancelUpload stops the task, aborts the call and reports onCancelled.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadProgressListener;
import cn.com.pelnotor.kanyu.utils.CallUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import common.tool.FileTools;
import common.tool.ImageTools;
import common.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.UploadResult;
import zenvavik.service.Services;

import retrofit.Call;
import retrofit.Response;

import dorrenex.http.ProgressListener;
import dorrenex.http.retrofit.RequestBodyExt;

public class UploadFileAsyncTask extends AsyncTask<Void, Void, Response<compat.json.Response<Map<String, List<UploadResult>>>>> {

    private static final String TAG = UploadFileAsyncTask.class.getName();
    private static final String UPLOAD_NAME_KEY = "uploadname";
    /**
     * Passed as both the width and the height limit to decodeScaledBitmap.
     */
    private int maxImageSize = 1000;
    /**
     * Quality from 0 to 100 for Bitmap.compress; PNG is lossless and ignores it.
     */
    private int compressQuality = 60;
    private Response<compat.json.Response<Map<String, List<UploadResult>>>> response;
    private OnUploadListener listener;
    private String cacheDir;


    private List<String> paths;
    /**
     * The files actually sent: either the compressed copies or the original paths.
     */
    private List<String> uploadedPaths = new ArrayList<String>();
    private boolean compressEnabled = true;
    private Call<compat.json.Response<Map<String, List<UploadResult>>>> call;

    protected UploadFileAsyncTask(List<String> paths) {
        this.paths = paths;
    }

    /**
     * 构建上传文件的 call 实例
     *
     * @param uploadedPaths 待上传的文件路径
     * @return 上传请求
     */
    private Call<compat.json.Response<Map<String, List<UploadResult>>>> buildUploadCall(List<String> uploadedPaths) {
        Map<String, RequestBody> body = new HashMap<>();
        for (int i = 0; i < uploadedPaths.size(); i++) {
            File f = new File(uploadedPaths.get(i));
            RequestBody req = RequestBody.create(MediaType.parse("image/*"), f);
            // The key closes the part name and appends a filename, so a file named 0.jpg gives the
            // key uploadname";filename="0.jpg. Every part is then named uploadname, the key
            // onPostExecute reads results from. Files sharing a name collide in this map, and only
            // the last one is sent.
            body.put(String.format("%s\";filename=\"%s", UPLOAD_NAME_KEY, f.getName()), req);
        }
        return Services.uploadService.uploadImageFile(body);
    }

    private Call<compat.json.Response<Map<String, List<UploadResult>>>> buildProgressUploadCall(List<String> paths, ProgressListener progressListener) {
        Map<String, RequestBody> body = new HashMap<>();
        for (int i = 0; i < paths.size(); i++) {
            File f = new File(paths.get(i));
            // Uses the same part layout as buildUploadCall, differing only in wrapping each body
            // with the progress listener.
            RequestBody req = RequestBodyExt.create(MediaType.parse("image/*"), f, progressListener);
            body.put(String.format("%s\";filename=\"%s", UPLOAD_NAME_KEY, f.getName()), req);
        }
        return Services.uploadService.uploadImageFile(body);
    }

    /**
     * 上传之前的压缩功能
     */
    private void compressImages() {
        if (paths == null) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // Copies are named by index, so the third path becomes 2.jpg in cacheDir, and tasks
            // sharing a cache directory overwrite each other's copies.
            Bitmap bitmap = ImageTools.decodeScaledBitmap(path, maxImageSize, maxImageSize);
            String extension = FileTools.getExtension(path);
            if (extension == null) {
                extension = ".jpg";
            }
            File file = new File(cacheDir + File.separator + i + extension);
            if (!file.exists()) {
                try {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (IOException e) {
                    // Stops at the first file that cannot be created but keeps the copies already
                    // made, so only that leading part of the list is uploaded.
                    break;
                }
            }
            try {
                FileOutputStream out = new FileOutputStream(file.getPath());
                // Only a .png extension stays PNG; everything else is re-encoded as JPEG.
                if (extension.equals(".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
                }
                out.close();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            } catch (Exception e) {
                LogUtil.log(TAG, "" + e.toString());
                // Any encoding failure discards every copy, so doInBackground sends nothing and
                // onPostExecute reports onFailed.
                uploadedPaths.clear();
                return;
            }
            uploadedPaths.add(file.getPath());
        }
    }

    /**
     * 取消文件上传
     */
    public void cancelUpload() {
        // For a task that has not finished, AsyncTask then skips onPostExecute, so the listener
        // gets onCancelled(paths) instead of a success or failure.
        if (getStatus() != AsyncTask.Status.FINISHED) {
            this.cancel(true);
        }

        if (this.call != null) {
            CallUtils.cancelQuietly(call);
        }
        if (listener != null) {
            listener.onCancelled(paths);
        }
    }

    /**
     * 关闭上传文件的压缩
     */
    protected void disableCompression() {
        this.compressEnabled = false;
    }

    @Override
    protected Response<compat.json.Response<Map<String, List<UploadResult>>>> doInBackground(Void... voids) {
        // Compression needs both the flag and an existing cache directory; otherwise the original
        // paths are sent unchanged.
        if (compressEnabled && (!TextUtils.isEmpty(cacheDir) && new File(cacheDir).isDirectory())) {
            compressImages();
        } else {
            uploadedPaths.clear();
            uploadedPaths.addAll(paths);
        }

        // Checking isCancelled here keeps a cancel issued during compression from still sending
        // the request.
        if (!isCancelled() && uploadedPaths.size() > 0) {
            if (listener instanceof OnUploadProgressListener) {
                // The cast needs the listener to also implement ProgressListener.
                call = buildProgressUploadCall(uploadedPaths, ((ProgressListener) listener));
            } else {
                call = buildUploadCall(uploadedPaths);
            }
            try {
                // On IOException, response stays null and onPostExecute reports failure.
                response = call.execute();
            } catch (IOException e) {
                LogUtil.log(TAG, "" + e.toString());
            }
        }
        return response;
    }

    /**
     * 再次开启上传文件的压缩
     */
    protected void enableCompression() {
        this.compressEnabled = true;
    }

    @Override
    protected void onPostExecute(Response<compat.json.Response<Map<String, List<UploadResult>>>> response) {
        // Success needs an HTTP success and a body code of 0. setListener must have been called
        // first, because listener is used here without a null check.
        if ((response != null && response.isSuccess())
                && response.body().getCode() == 0) {
            Map<String, List<UploadResult>> payload = response.body().getPayload();
            if (payload != null) {
                List<UploadResult> results = payload.get(UPLOAD_NAME_KEY);
                if (results != null && results.size() > 0) {
                    listener.onSucceeded(paths, results);
                } else {
                    listener.onFailed(paths);
                }
            } else {
                listener.onFailed(paths);
            }
        } else {
            listener.onFailed(paths);
        }

    }

    /**
     * 文件上传监听类
     *
     * @param listener
     */
    protected void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    protected void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    protected void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    protected void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }
}
