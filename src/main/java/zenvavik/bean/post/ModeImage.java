/*
 * A serializable holder of an image URL, an image type and an owner. It declares no methods.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 模式图片
 *
 */

public class ModeImage implements Serializable {
    private String imageUrl;
    private int imageType;
    private String owner;
}
