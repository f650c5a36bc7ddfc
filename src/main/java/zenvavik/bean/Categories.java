/*
 * Read-only enterprise category that can sit in multi-type lists through MultiItemBean, with an
 * int id, a name and a thumbnail picture.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 企业分类
 */
public class Categories extends MultiItemBean implements Serializable {
    private int id;
    private String name;
    private zenvavik.bean.nest.PictureInfo thumbnailInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public zenvavik.bean.nest.PictureInfo getThumbnailInfo() {
        return thumbnailInfo;
    }
}
