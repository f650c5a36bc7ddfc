package cn.com.midelio.supertextlib.edit.inter;

import android.view.View;

/**
 * Uploads an image inserted into HyperTextEditor. When the upload ends, the uploader hides the
 * progress view and, on success, reports the server address through
 * HyperTextEditor.updateImageUrl.
 */
public interface ImageUploader {
    /**
     * @param imagePath local path of the inserted image
     * @param rootView  the progress view laid over the image while it uploads
     */
    void uploadImage(String imagePath, View rootView);
}
