/*
 * Checks the server for a newer packaged game bundle and installs it. updateGame reads the local
 * version on a background thread, then checkGameVersion asks the app service using that version.
 * If the reply is newer and Wi-Fi is connected, downloadZip fetches the archive to the RNFileUtils
 * zip path. unzipGame then extracts it into the not-yet-running game directory and passes the
 * result to RNFileUtils.installGameDir. A failed download deletes the partial archive, and nothing
 * is retried until updateGame is called again.
 */
package reactnative.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import common.tool.DecompressionTools;
import common.tool.FileTools;
import common.tool.SystemTools;
import common.utils.LogUtil;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.File;

import zenvavik.bean.ApkVersion;
import zenvavik.service.Services;

import reactnative.RNVersion;

/**
 * ReactJS热更新
 */
public class RNUpdateUtils {
    private static final String TAG = RNUpdateUtils.class.getName();
    /**
     * Created by the first getInstance call and kept for the life of the process; its context is
     * used for all later work.
     */
    private static RNUpdateUtils instance;
    private Context context;
    private RNUpdateUtils(Context context) {
        this.context = context;
    }

    private void checkGameVersion(final RNVersion currentVersion, String appKey) {
        // A missing local version is sent as 0.
        Services.appService.getApkVersion(appKey, currentVersion==null?0:Integer.valueOf(currentVersion.getVersion())).enqueue(new ListenerCallback<Response<ApkVersion>>() {
            @Override
            public void onResponse(Response<ApkVersion> response) {
                ApkVersion apkVersion = response.getPayload();
                LogUtil.log(TAG, "checkGameVersion = " + (apkVersion == null ? "null" : apkVersion.toString()));
                // Downloads when there is no local version or its number is below latestVersion;
                // for example, local "3" with latest 5 downloads, while local 5 with latest 5 does
                // nothing.
                if (apkVersion != null && (currentVersion==null||Integer.valueOf(currentVersion.getVersion()) < apkVersion.getLatestVersion())) {
                    // 自动升级
                    if (SystemTools.isWifiConnected(context)) {
                        downloadZip(apkVersion.getUpdateUrl());
                    }
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                LogUtil.log(TAG, "checkGameVersion onErrorResponse= " + (error == null ? "null" : error.toString()));
            }
        });
    }

    private void downloadZip(final String url) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Directories are created off the main thread before the download writes into
                // them.
                RNFileUtils.ensureDirs(context);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                LogUtil.log(TAG, "downloadZip url= " + url);
                LogUtil.log(TAG, "downloadZip FileController.getGameZipFilePath()= " + RNFileUtils.getGameZipFilePath(context));
                DownloadUtils.download(url, RNFileUtils.getGameZipFilePath(context), new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onSuccess(String path) {
                        unzipGame(path);
                    }

                    @Override
                    public void onFailure(String path) {
                        FileTools.deleteFile(new File(path));
                    }
                });
            }
        }.execute();
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static RNUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RNUpdateUtils(context);
        }
        return instance;
    }

    private void unzipGame(String path) {
        LogUtil.log(TAG, "unGameZip path= " + path);
        LogUtil.log(TAG, "unGameZip FileController.getGameNoRunDir().getPath= " + RNFileUtils.getGameNoRunDir(context).getPath());
        DecompressionTools.unZip(path, RNFileUtils.getGameNoRunDir(context).getPath(), null, new DecompressionTools.OnUnZipListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress, int max) {

            }

            @Override
            public void onFinish(String unzipPath, String newPath) {
                LogUtil.log(TAG, "unGameZip 解压完成");
                // The extracted directory is handed over first, then the archive at unzipPath is
                // deleted.
                RNFileUtils.installGameDir(new File(newPath));
                FileTools.deleteFile(new File(unzipPath));
            }
        });
    }

    /**
     * synchronized covers only starting the task; the check itself runs later, so two calls still
     * start two checks.
     */
    public synchronized void updateGame(final String appKey) {
        new AsyncTask<Void, Void, RNVersion>() {
            @Override
            protected RNVersion doInBackground(Void... voids) {
                RNFileUtils.ensureDirs(context);
                RNVersion version = RNXmlUtils.readVersion(context);
                LogUtil.log(TAG, "updateGame = " + (version == null ? "null" : version.toString()));
                return version;
            }

            @Override
            protected void onPostExecute(RNVersion version) {
                super.onPostExecute(version);
                // Runs on the main thread, where the version request is enqueued.
                checkGameVersion(version, appKey);
            }
        }.execute();
    }

}
