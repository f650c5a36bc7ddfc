/*
 * Builds and configures upload tasks for lists of local file paths. Each factory creates a task
 * and attaches the caller's listener. Some variants also set a cache or output directory in the
 * app storage folder "zoomFile" and choose a compression mode. Every factory except
 * uploadFilesWithDialog returns the task unstarted, so the caller must call execute() on it.
 * uploadFilesWithDialog starts the task itself and ties it to a cancelable progress dialog.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadProgressListener;
import cn.com.pelnotor.kanyu.utils.DialogUtils;

import common.tool.StorageTools;

import java.util.List;

import zenvavik.bean.UploadResult;

public class UploadFileManager {
    public static UploadFileAsyncTask uploadFiles(List<String> filePaths, OnUploadListener callback) {
        UploadFileAsyncTask task = new UploadFileAsyncTask(filePaths);
        task.setListener(callback);
        return task;
    }

    public static UploadFileAsyncTask uploadFilesWithProgress(List<String> filePaths, OnUploadProgressListener callback) {
        UploadFileAsyncTask task = new UploadFileAsyncTask(filePaths);
        task.setListener(callback);
        return task;
    }

    /**
     * Same as uploadProductFilesZoomed with the promotion flag off, so the request goes to the
     * regular product image endpoint.
     */
    public static UploadFileProductsAsyncTask uploadProductFiles(List<String> filePaths, OnUploadListener callback, boolean isCompress) {
        return uploadProductFilesZoomed(filePaths, callback, isCompress, false);
    }

    /**
     * Compressed copies are written to the shared "zoomFile" folder and named by list index. Tasks
     * using this folder therefore write to the same file names.
     */
    public static UploadFileProductsAsyncTask uploadProductFilesZoomed(List<String> filePaths, OnUploadListener callback, boolean isCompress, boolean isPromotion) {
        UploadFileProductsAsyncTask task = new UploadFileProductsAsyncTask(filePaths);
        task.setOutputDir(StorageTools.getStorageDir(MainApplication.getInstance(), "zoomFile", true).getPath());
        task.setListener(callback);
        if(isCompress){
            task.enableCompression();
        } else {
            task.disableCompression();
        }
        task.setPromotion(isPromotion);
        return task;
    }

    /**
     * Sets a cache directory but never calls enableCompression or disableCompression, so the task
     * keeps its default compression setting.
     */
    public static UploadFileAsyncTask uploadZoomedFiles(List<String> filePaths, OnUploadListener callback) {
        UploadFileAsyncTask task = new UploadFileAsyncTask(filePaths);
        task.setCacheDir(StorageTools.getStorageDir(MainApplication.getInstance(), "zoomFile", true).getPath());

        task.setListener(callback);
        return task;
    }
    /**
     * Same as uploadZoomedFiles, but the caller chooses whether the task compresses before
     * sending.
     */
    public static UploadFileAsyncTask uploadZoomedFilesWithMode(List<String> filePaths, OnUploadListener callback, boolean isCompress) {
        UploadFileAsyncTask task = new UploadFileAsyncTask(filePaths);
        task.setCacheDir(StorageTools.getStorageDir(MainApplication.getInstance(), "zoomFile", true).getPath());
        task.setListener(callback);

        if(isCompress){
            task.enableCompression();
        } else {
            task.disableCompression();
        }

        return task;
    }

    /**
     * Starts the upload at once, with the app's files directory as cache. The dialog's cancel
     * button cancels the task. On success or failure the caller's callback runs first, and the
     * dialog is dismissed after it.
     */
    public static void uploadFilesWithDialog(Activity activity, List<String> filePaths, final OnUploadListener callback) {
        final UploadFileAsyncTask uploadTask = new UploadFileAsyncTask(filePaths);
        uploadTask.setCacheDir(MainApplication.getInstance().getFilesDir().getPath());

        final Dialog dialog = DialogUtils.showCancelableProgressDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadTask != null) {
                    uploadTask.cancel(true);
                }
            }
        });

        uploadTask.setListener(new OnUploadListener<UploadResult>() {
            @Override
            public void onSucceeded(List<String> filePaths, List<UploadResult> results) {
                callback.onSucceeded(filePaths, results);
                dialog.dismiss();
            }

            @Override
            public void onFailed(List<String> filePaths) {
                callback.onFailed(filePaths);
                dialog.dismiss();
            }

            @Override
            public void onCancelled(List<String> filePaths) {
            }
        });
        uploadTask.execute();
    }
}
