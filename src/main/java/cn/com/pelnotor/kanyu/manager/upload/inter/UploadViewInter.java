/*
 * A view that shows an image by path and sets and returns an UploadState.
 */
package cn.com.pelnotor.kanyu.manager.upload.inter;

import cn.com.pelnotor.kanyu.manager.upload.UploadState;

public interface UploadViewInter {
    void setImage(String path);

    void setState(UploadState state,boolean isVisitable);

    UploadState getState();
}
