/*
 * Pairs an image with the plant name given for it; the constructor fixes both.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 识别图片对应的植物名
 */
public class PictureOrigin implements Serializable {
    private String image;
    private String name;

    public PictureOrigin(String image, String name) {
        this.image = image;
        this.name = name;
    }
}
