/*
 * Read-only banner item for the diary page, carrying an id, a type code and tag, a linked
 * DiaryTopic and thumbnail pictures.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 日记页顶部的轮播条目
 */
public class BannerBean implements Serializable {
    private long id;
    private int type;
    private String tag;
    private DiaryTopic theme;
    /**
     * The thumbnail list is kept as received and may be null or empty, so check it before
     * indexing.
     */
    private List<zenvavik.bean.nest.PictureInfo> thumbnailPictureInfos;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public DiaryTopic getTheme() {
        return theme;
    }

    public List<zenvavik.bean.nest.PictureInfo> getThumbnailPictureInfos() {
        return thumbnailPictureInfos;
    }
}
