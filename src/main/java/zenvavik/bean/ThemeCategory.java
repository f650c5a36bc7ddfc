/*
 * A diary topic category with id, title and thumbnail string. It inherits MultiItemBean, so it can
 * be passed wherever that type is expected.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 日记分类（话题分类）
 */
public class ThemeCategory extends MultiItemBean implements Serializable {
    private long id;
    private String title;
    private String thumbnailUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
