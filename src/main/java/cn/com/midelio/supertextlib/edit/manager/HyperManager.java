/*
 * Holds one process-wide ImageLoader in an eagerly created singleton; HyperTextEditor reads it
 * each time it builds an image block, so a loader set later affects only images inserted
 * afterwards.
 */
package cn.com.midelio.supertextlib.edit.manager;

import cn.com.midelio.supertextlib.edit.inter.ImageLoader;

/**
 * Process-wide settings of the editor: the image loader every HyperTextEditor uses.
 */
public class HyperManager {

    private static final HyperManager instance = new HyperManager();

    private ImageLoader imageLoader;

    private HyperManager() {
    }

    public static HyperManager getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
