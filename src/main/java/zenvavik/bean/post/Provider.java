/*
 * Describes an ad provider read-only. Nothing in the class writes id, title or pictureInfo, so id
 * reads 0 and the others read null unless they are filled from outside the class.
 */
package zenvavik.bean.post;

import zenvavik.bean.nest.PictureInfo;

import java.io.Serializable;

/**
 * 广告的提供方
 */
public class Provider implements Serializable {
    private long id;
    private String title;
    private PictureInfo pictureInfo;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public PictureInfo getPictureInfo() {
        return pictureInfo;
    }
}
