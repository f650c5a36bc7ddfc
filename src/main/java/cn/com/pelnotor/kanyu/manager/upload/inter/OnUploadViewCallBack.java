/*
 * Callbacks for an upload view: image loaded, confirm and cancel.
 */
package cn.com.pelnotor.kanyu.manager.upload.inter;

import android.widget.ImageView;

public interface OnUploadViewCallBack {
    void onImageLoaded(ImageView imageView);
    void onConfirm();
    void onCancel();
}
