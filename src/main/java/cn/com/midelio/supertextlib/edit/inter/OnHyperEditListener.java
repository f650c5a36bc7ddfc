package cn.com.midelio.supertextlib.edit.inter;

import android.view.View;

/**
 * Image events of HyperTextEditor.
 */
public interface OnHyperEditListener {
    /**
     * An image was tapped.
     */
    void onImageClick(View view, String imagePath);

    /**
     * An image was removed from the editor; imagePath is the local path it was inserted with.
     */
    void onImageDeleted(String imagePath);

    /**
     * The user asked to remove the image block view (close button, or backspace right after it).
     * The listener removes it with HyperTextEditor.removeImage once confirmed.
     */
    void onImageCloseClick(View view);
}
