/*
 * Tracks the upload of one file through UploadState and tells registered listeners about each
 * change. uploadProducts and uploadZoomed each start a single-file task with the shared callback.
 * That callback maps the task's outcome to a state and keeps the first result. cancel and release
 * stop a running task.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description: 上传帮助类 进行图片上传的帮助类
 */
public class Uploader<T> {

    private UploadState state = UploadState.DEFAULT;

    private T result;

    private String filePath;

    private UploadFileAsyncTask asyncTask;

    private UploadFileProductsAsyncTask productsTask;

    private List<OnUpLoadStateListener> listeners = new ArrayList<>();

    private void notifyListeners(UploadState state, T result) {
        for (OnUpLoadStateListener listener : listeners) {
            listener.onStateChanged(state, result);
        }
    }

    /**
     * Listeners are notified on every call, even when the state is unchanged.
     */
    private void setState(UploadState state) {
        this.state = state;
        notifyListeners(getState(), result);
    }

    /**
     * Each task is given a one-element list, so results.get(0) is this file's result. The products
     * task calls onSucceeded only with a non-empty list.
     */
    private OnUploadListener callback = new OnUploadListener<T>() {
        @Override
        public void onSucceeded(List<String> filePaths, List<T> results) {
            result = results.get(0);
            setState(UploadState.UPLOAD_SUCCESS);
        }

        @Override
        public void onFailed(List<String> list) {
            setState(UploadState.UPLOAD_FAIL);
        }

        @Override
        public void onCancelled(List<String> list) {
            setState(UploadState.DELETE);

        }
    };

    public Uploader(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Uses AsyncTask.cancel rather than cancelUpload, so the task sends no onCancelled to its
     * listener. DELETE is set here instead, whether or not a task was running.
     */
    public void cancel() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        if (productsTask != null) {
            productsTask.cancel(true);
        }
        setState(UploadState.DELETE);
    }

    /**
     * Cancels only an upload that is in progress, then drops all listeners; that cancel still
     * notifies them before they are removed.
     */
    public void release() {
        if (state == UploadState.UPLOADING) {
            cancel();
        }
        listeners.clear();
    }

    public UploadState getState() {
        return state;
    }

    public void addListener(OnUpLoadStateListener listener) {
        // Null and already-registered listeners are ignored, so each listener is notified once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void upload(boolean isCompress) {
        uploadProducts(isCompress, false);
    }

    public void uploadProducts(boolean isCompress, boolean isPromotion) {
        // A file that has already uploaded, or is uploading now, is not sent again. Any other
        // state starts a new task.
        if (getState() != UploadState.UPLOAD_SUCCESS && getState() != UploadState.UPLOADING) { // 是否需要多次尝试提交
            setState(UploadState.UPLOADING);
            productsTask = UploadFileManager.uploadProductFilesZoomed(Collections.singletonList(filePath), callback, isCompress, isPromotion);
            productsTask.execute();
        }
    }

    public void uploadZoomed(boolean isCompress) {
        // Same rule as uploadProducts: an uploaded or uploading file is not sent again.
        if (getState() != UploadState.UPLOAD_SUCCESS && getState() != UploadState.UPLOADING) { // 是否需要多次尝试提交
            setState(UploadState.UPLOADING);
            asyncTask = UploadFileManager.uploadZoomedFilesWithMode(Collections.singletonList(filePath), callback, isCompress);
            asyncTask.execute();
        }
    }

    public void removeListener(OnUpLoadStateListener listener) {
        listeners.remove(listener);
    }

}
