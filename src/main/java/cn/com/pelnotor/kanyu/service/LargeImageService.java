/*
 * Copies files into a local cache and uploads queued large images to the server over Wi‑Fi, one
 * file at a time. A bound client gets this instance through FileBinder and calls copyAndUpload,
 * which copies on a new thread and then starts an upload pass. Broadcasts can also start a pass or
 * cancel it. Each pass lists the large-image directory, turns each entry into an UploadResult and
 * sends it through uploadFile. The local file is deleted when the server accepts it or answers
 * with one of two specific codes. uploadLock lets only one pass run at a time, and the volatile
 * cancelled flag is read between files.
 */
package cn.com.pelnotor.kanyu.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.data.CopyFileBean;
import cn.com.pelnotor.kanyu.utils.FileUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import common.tool.FileTools;
import common.tool.SystemTools;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import zenvavik.bean.UploadResult;
import zenvavik.service.Services;

import retrofit.Call;
import retrofit.Response;

public class LargeImageService extends Service {
    private static final String TAG = LargeImageService.class.getName();

    /**
     * The TAG prefix ties these action strings to this class. UPLOAD_ACTION starts an upload pass
     * and STOP_UPLOAD_ACTION asks the running pass to stop.
     */
    public static final String UPLOAD_ACTION = TAG + ".ACTION_UPLOAD_LARGE_IMAGE";
    public static final String STOP_UPLOAD_ACTION = TAG + ".ACTION_STOP_UPLOAD_LARGE_IMAGE";

    /**
     * Written by cancelUpload, by the receiver and by a Wi‑Fi loss, and read by the upload thread.
     * It is volatile so the upload thread sees writes made on other threads.
     */
    private volatile boolean cancelled;

    /**
     * A fair lock, so concurrent copyAndUpload calls copy their batches one at a time in arrival
     * order. uploadLock is only taken with tryLock, so a second pass never waits behind the first.
     */
    private Lock copyLock = new ReentrantLock(true);
    private Lock uploadLock = new ReentrantLock();

    private FileBinder binder = new FileBinder();

    /**
     * Registered in onCreate. An intent with a null or empty action is ignored.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(UPLOAD_ACTION)) {
                startUploadThread();
            } else if (action.equals(STOP_UPLOAD_ACTION)) {
                cancelUpload();
            }
        }
    };

    /**
     * Copies each source to its destination, then starts an upload pass even when the list is null
     * or empty, so files left from earlier runs are still sent. copyLock is released before the
     * upload starts.
     */
    private void copyFiles(List<CopyFileBean> fileBeans) {
        try {
            copyLock.lock();
            if (fileBeans != null && fileBeans.size() > 0) {
                for (CopyFileBean fileBean : fileBeans) {
                    FileUtils.cacheFile(fileBean.getSrcPath(), fileBean.getDestPath());
                }
            }
        } finally {
            copyLock.unlock();
        }
        startUploadThread();
    }

    /**
     * Every call spawns a new thread. Overlapping calls do no harm because uploadLargeImages lets
     * only the thread that wins tryLock do any work.
     */
    private void startUploadThread() {
        new Thread() {
            @Override
            public void run() {
                uploadLargeImages();
            }
        }.start();
    }

    private void uploadLargeImages() {
        Log.d(TAG, "开始上传大图");

        // tryLock returns at once. If another pass holds the lock, this call logs a message and
        // exits instead of waiting.
        if (uploadLock.tryLock()) {
            try {
                // The flag is cleared at the start of each pass. A cancel therefore stops only a
                // pass that is already running, and only between files.
                cancelled = false;
                String largeImageDirPath = FileUtils.getLargeImageDir().getPath();

                Log.d(TAG, "大图目录路径: " + largeImageDirPath);

                List<String> list = FileTools.listFilePaths(largeImageDirPath, null, true);
                Log.d(TAG, "找到 " + (list != null ? list.size() : 0) + " 个待上传的大图文件");
                if (list != null) {
                    for (String path : list) {
                        Log.d(TAG, "文件列表项: " + path);
                    }
                }
                // A null listing ends the pass without uploading, and the finally block still
                // releases the lock.
                if (list == null) {
                    return;
                }
                for (String path : list) {
                    if (cancelled) {
                        Log.d(TAG, "上传被取消");
                        break;
                    }

                    // Wi‑Fi is checked before every file. Losing it marks the pass cancelled and
                    // leaves the remaining files for a later pass.
                    if (!SystemTools.isWifiConnected(MainApplication.getInstance())) {
                        Log.w(TAG, "WiFi未连接，取消上传大图");
                        cancelled = true;
                        break;
                    }

                    Log.d(TAG, "正在处理文件: " + path);
                    // Each listed path is turned into upload info whose getUrl is used as a local
                    // file path. An entry that yields null is skipped and left in place.
                    UploadResult result = FileUtils.parseUploadResult(path);
                    if (result != null) {
                        Log.d(TAG, "文件信息 - URL: " + result.getUrl() + ", FileToken: " + result.getFileToken() + ", FileName: " + result.getFileName());
                        File file = new File(result.getUrl());
                        if (file.exists()) {
                            Log.d(TAG, "文件存在，大小: " + file.length() + " 字节");
                        } else {
                            Log.w(TAG, "文件不存在: " + file.getAbsolutePath());
                        }
                        uploadFile(result);
                    } else {
                        Log.w(TAG, "无法获取文件上传信息: " + path);
                    }
                }

                Log.d(TAG, "大图上传任务完成");

            } finally {
                uploadLock.unlock();
            }
        } else {
            Log.w(TAG, "无法获取上传锁，可能已有上传任务在进行");
        }
    }

    /**
     * Uploads one image synchronously on the calling thread. A missing or unreadable file returns
     * early. An IOException is only logged, so the file stays on disk and a later pass sends it
     * again.
     */
    private void uploadFile(UploadResult result) {
        if (result == null) {
            Log.w(TAG, "上传结果为空，取消上传");
            return;
        }

        Log.d(TAG, "开始上传单个大图文件: " + result.getUrl());

        Map<String, RequestBody> params = new HashMap<>();

        File file = new File(result.getUrl());
        
        if (!file.exists()) {
            Log.e(TAG, "文件不存在: " + file.getAbsolutePath());
            return;
        }
        
        if (!file.canRead()) {
            Log.e(TAG, "文件无法读取: " + file.getAbsolutePath());
            return;
        }

        Log.d(TAG, "文件大小: " + file.length() + " 字节");

        // A null media type sends the name and the token as bare text parts.
        RequestBody fileNameBody = RequestBody.create(
                null, result.getFileName()
        );

        RequestBody fileTokenBody = RequestBody.create(
                null, result.getFileToken()
        );

        MediaType mediaType = MediaType.parse("image/*");
        RequestBody requestBody = RequestBody.create(
                mediaType, file
        );

        params.put("fileName", fileNameBody);
        params.put("fileToken", fileTokenBody);
        // Multipart part name carrying the file name for the server
        params.put(
                "file\"; filename=\"" + result.getFileName(),
                requestBody);

        Call<compat.json.Response<Boolean>> call = Services.uploadService.uploadLargeImageFile(params);

        try {
            Log.d(TAG, "执行上传请求");
            // execute blocks until the response arrives, which is why uploads run only on the
            // background upload thread.
            Response<compat.json.Response<Boolean>> resp = call.execute();
            if (resp == null) {
                Log.e(TAG, "响应为空");
                return;
            }

            if (resp != null) {
                compat.json.Response<Boolean> bodyResponse = resp.body();
                if (bodyResponse != null) {
                    Log.d(TAG, "上传响应 - 成功: " + resp.isSuccess() + ", 代码: " + bodyResponse.getCode());

                    // The file is deleted only when the HTTP call succeeded, the body code is 0
                    // and the payload is true. For example, a successful response with code 0 and
                    // payload false keeps the file for another try.
                    if (resp.isSuccess()
                            && bodyResponse.getCode() == 0) {
                        compat.json.Response<Boolean> booleanResponse = resp.body();
                        boolean success = booleanResponse.getPayload();
                        Log.d(TAG, "上传结果: " + success);
                        if (success) {
                            file.delete();
                        }
                    } else if (bodyResponse.getCode() == 160018 || bodyResponse.getCode() == 160019) {
                        file.delete();
                        Log.w(TAG, "服务器报告文件问题，代码: " + bodyResponse.getCode());
                    }
                } else {
                    Log.e(TAG, "响应体为空");
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "上传文件时发生异常: " + e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * Entry point for bound clients. The copy runs on a new thread so the caller returns at once,
     * and the upload pass follows the copy.
     */
    public void copyAndUpload(final List<CopyFileBean> fileBeans) {
        new Thread() {
            @Override
            public void run() {
                copyFiles(fileBeans);
            }
        }.start();
    }

    /**
     * Only sets the flag. The running pass sees it before its next file, and an upload already
     * under way is not interrupted.
     */
    public void cancelUpload() {
        cancelled = true;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, which leads to this instance.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPLOAD_ACTION);
        intentFilter.addAction(STOP_UPLOAD_ACTION);
        // Registered for the service's lifetime and unregistered in onDestroy. onReceive runs on
        // the main thread and only spawns a thread or sets the flag.
        registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(actionReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps Service's default start behavior. Start intents carry no work here; uploads are
        // triggered by broadcasts or through the binder.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Gives bound clients a direct reference to this service, so they can call copyAndUpload and
     * cancelUpload.
     */
    public class FileBinder extends Binder {

        public synchronized LargeImageService getService() {
            return LargeImageService.this;
        }

    }

}
