/*
 * Completion callbacks for an upload, each given the file paths that were submitted.
 */
package cn.com.pelnotor.kanyu.manager.upload.inter;

import java.util.List;

/**
 * 上传图片回调监听器。
 */
public interface OnUploadListener<T> {
    void onSucceeded(List<String> filePaths, List<T> results);

    void onFailed(List<String> filePaths);

    void onCancelled(List<String> filePaths);
}
