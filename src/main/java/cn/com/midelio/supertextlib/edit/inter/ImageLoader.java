package cn.com.midelio.supertextlib.edit.inter;

import cn.com.midelio.supertextlib.edit.view.HyperImageView;

/**
 * Loads an editor image into its view; set once through HyperManager.
 */
public interface ImageLoader {
    /**
     * @param imagePath   local path or URL of the image
     * @param imageView   view to show it in
     * @param imageHeight height the view was given before the image is known, in pixels
     */
    void loadImage(String imagePath, HyperImageView imageView, int imageHeight);
}
