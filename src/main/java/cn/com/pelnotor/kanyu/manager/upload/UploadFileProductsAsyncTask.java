/*
 * Uploads product images off the main thread in two steps. doInBackground may shrink and re-encode
 * each image into an output directory, then sends the resulting files as one multipart request to
 * the product or promotion endpoint. onPostExecute turns the HTTP and JSON result into a single
 * success or failure callback. The listener, output directory, compression and promotion settings
 * must be set before execute(). The request call is kept in a field so cancelUpload can abort it
 * while it runs.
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.PUploadResult;
import zenvavik.service.Services;

import retrofit.Call;
import retrofit.Response;

import dorrenex.http.ProgressListener;
import dorrenex.http.retrofit.RequestBodyExt;

public class UploadFileProductsAsyncTask extends AsyncTask<Void, Void, Response<compat.json.Response<List<PUploadResult>>>> {

    private static final String TAG = UploadFileProductsAsyncTask.class.getName();
    private static final String UPLOAD_FIELD_NAME = "pUploadname";

    /**
     * Paths given by the caller. These, not the compressed copies, are what the listener is told
     * about.
     */
    private List<String> localImagePaths;
    /**
     * Paths actually uploaded: either the compressed copies or, when compression is skipped, the
     * original paths.
     */
    private List<String> cacheImagePaths = new ArrayList<>();
    private String cacheDir;
    private boolean promotion = false;
    private Call<compat.json.Response<List<PUploadResult>>> call;
    private Response<compat.json.Response<List<PUploadResult>>> response;
    private OnUploadListener listener;

    private boolean compress = true;
    /**
     * Used as both the width and the height bound when decoding each image. quality is the
     * compression level passed to Bitmap.compress.
     */
    private int maxSize = 1000;
    private int quality = 60;


    protected UploadFileProductsAsyncTask(List<String> imagePaths) {
        localImagePaths = imagePaths;
    }

    private Call<compat.json.Response<List<PUploadResult>>> buildCall(List<String> imagePaths) {
        Map<String, RequestBody> params = new IdentityHashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String filePath = imagePaths.get(i);
            File imgFile = new File(filePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imgFile); // 文件类型，任意类型
            // The key carries the filename into the part header, e.g.
            // name="pUploadname";filename="a.jpg". Each key is a new string and the map compares
            // keys by identity, so files with the same name from different folders are all sent.
            params.put(String.format("%s\";filename=\"%s", UPLOAD_FIELD_NAME, imgFile.getName()), fileBody); // 如果文件有多个，需要循环加入map
        }
        if (promotion) {
            return Services.productsService.uploadPromotionImageFile(params);
        }
        return Services.productsService.uploadImageFile(params);
    }
    /**
     * Same as buildCall, but every part's body is created with the one progress listener, so
     * progress from all files arrives at the same callback.
     */
    private Call<compat.json.Response<List<PUploadResult>>> buildProgressCall(List<String> imagePaths, ProgressListener listener) {
        Map<String, RequestBody> params = new IdentityHashMap<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String filePath = imagePaths.get(i);
            File imgFile = new File(filePath);
            RequestBody fileBody = RequestBodyExt.create(MediaType.parse("image/*"), imgFile, listener); // 文件类型，任意类型
            params.put(String.format("%s\";filename=\"%s", UPLOAD_FIELD_NAME, imgFile.getName()), fileBody); // 如果文件有多个，需要循环加入map
        }
        if (promotion) {
            return Services.productsService.uploadPromotionImageFile(params);
        }
        return Services.productsService.uploadImageFile(params);
    }

    /**
     * Decodes each source image and writes it to cacheDir, named by its list index plus the source
     * extension (".jpg" when there is none), then records the copy. If a file can't be created,
     * the loop stops, so only the images before it are uploaded. If writing throws, for example on
     * a null bitmap, all copies are cleared, so nothing is sent and the task reports failure.
     */
    private void compressImages() {
        if (localImagePaths == null) {
            return;
        }
        for (int i = 0; i < localImagePaths.size(); i++) {
            String imagePath = localImagePaths.get(i);
            Bitmap bitmap = ImageTools.decodeSampledBitmap(imagePath, maxSize, maxSize);
            // 创建一个临时file对象
            String extension = FileTools.getFileExtension(imagePath);
            if (extension == null) {
                extension = ".jpg";
            }
            File tmpFile = new File(cacheDir + File.separator + i + extension);
            if (!tmpFile.exists()) {
                try {
                    tmpFile.getParentFile().mkdirs();
                    tmpFile.createNewFile();
                } catch (IOException e) {
                    break;
                }
            }
            try {
                FileOutputStream out = new FileOutputStream(tmpFile.getPath());
                Bitmap.CompressFormat format;
                // The match is exact, so only the extension ".png" keeps PNG format; every other
                // extension is re-encoded as JPEG.
                if (extension.equals(".png")) {
                    format = Bitmap.CompressFormat.PNG;
                } else {
                    format = Bitmap.CompressFormat.JPEG;
                }
                bitmap.compress(format, quality, out);
                out.close();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle(); // 回收位图内存
                    System.gc(); // 通知系统回收
                }
            } catch (Exception e) {
                cacheImagePaths.clear();
                return;
            }
            cacheImagePaths.add(tmpFile.getPath());
        }

    }

    /**
     * Cancels the task if it has not finished and aborts the request. The listener's onCancelled
     * is called here directly, with the original paths. It is sent even when the task has already
     * finished. A cancelled AsyncTask skips onPostExecute, so no success or failure follows it.
     */
    public void cancelUpload() {
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
        if (call != null) {
            CallUtils.cancelQuietly(call);
        }
        if (listener != null) {
            listener.onCancelled(localImagePaths);
        }
    }

    protected void disableCompression() {
        this.compress = false;
    }

    /**
     * 提交行为中约定：指定文件名为所上传的图片。
     */
    @Override
    protected Response<compat.json.Response<List<PUploadResult>>> doInBackground(Void... voids) {
        // 1.第一步压缩图片
        if (compress && !TextUtils.isEmpty(cacheDir) && new File(cacheDir).isDirectory()) {
            // Compression runs only when it is enabled and cacheDir names an existing directory;
            // otherwise the original files are uploaded unchanged.
            compressImages();
        } else {
            cacheImagePaths.clear();
            cacheImagePaths.addAll(localImagePaths);
        }

        // 2.第二部上传图片
        if (!isCancelled()) {
            // 有图片才提交
            if (cacheImagePaths.size() > 0) {
                // A listener that also implements the progress interface receives progress through
                // the progress-aware request bodies.
                if(listener instanceof OnUploadProgressListener){
                    call = buildProgressCall(cacheImagePaths, (OnUploadProgressListener) listener);
                } else {
                    call = buildCall(cacheImagePaths);
                }
                try {
                    response = call.execute();
                } catch (IOException e) {
                    LogUtil.log(TAG, e.toString() + "");
                }
            }
        }
        // Null when nothing was sent, when the task was cancelled first, or when the request threw
        // an IOException, which is only logged. onPostExecute treats null as failure.
        return response;
    }

    protected void enableCompression() {
        this.compress = true;
    }

    public boolean isPromotion() {
        return promotion;
    }

    @Override
    protected void onPostExecute(Response<compat.json.Response<List<PUploadResult>>> response) {
        // Failure means no response, an unsuccessful HTTP status, or a body code other than 0. The
        // listener must be set, because it is called here without a null check.
        if (response == null || !response.isSuccess() || response.body().getCode() != 0) {
            //服务器错误
            listener.onFailed(localImagePaths);
        } else {
            List<PUploadResult> content = response.body().getPayload();
            // A successful reply with no results still counts as failure, so onSucceeded only ever
            // gets a non-empty list.
            if (content == null || content.size() <= 0) {
                //服务器错误
                listener.onFailed(localImagePaths);
            } else {
                listener.onSucceeded(localImagePaths, content);
            }
        }
    }

    /**
     * When true, the request is built with uploadPromotionImageFile instead of uploadImageFile.
     */
    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    protected void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    protected void setOutputDir(String dir) {
        this.cacheDir = dir;
    }

    protected void setQuality(int quality) {
        this.quality = quality;
    }

    protected void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

}
