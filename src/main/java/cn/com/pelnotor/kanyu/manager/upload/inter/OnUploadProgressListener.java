/*
 * Upload callback that also receives progress, which selects progress-aware request bodies.
 */
package cn.com.pelnotor.kanyu.manager.upload.inter;

import dorrenex.http.ProgressListener;

public interface OnUploadProgressListener<T> extends OnUploadListener<T>, ProgressListener {
}
