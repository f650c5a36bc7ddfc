/*
 * Declares the operations an image row holder offers: resetting, reacting to a finished upload,
 * committing photos, adding an upload, and reporting whether all uploads are done.
 */
package cn.com.pelnotor.kanyu.presentation.baikeedit;

import cn.com.pelnotor.kanyu.manager.upload.UploadBean;

public abstract class BaikeEditImageBaseViewHolder {

    public abstract void reset();

    public abstract void onUploadComplete();

    public abstract void commitPhotos();

    public abstract void addUpload(UploadBean uploadBean);

    public abstract boolean isAllUploaded();
}
