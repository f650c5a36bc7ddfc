/*
 * Callback for state changes, receiving the new state and the current result.
 */
package cn.com.pelnotor.kanyu.manager.upload.inter;

import cn.com.pelnotor.kanyu.manager.upload.UploadState;

/**
 * description:上传状态监听接口
 */
public interface OnUpLoadStateListener<T>{
    void onStateChanged(UploadState state,T result);
}
