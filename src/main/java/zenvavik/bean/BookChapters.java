/*
 * Read-only chapter entry of a book series, usable in multi-type lists through MultiItemBean;
 * targetId and targetType together pick what the chapter opens.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 丛书的章节，指向一篇文章、日记或鉴定
 */
public class BookChapters extends MultiItemBean implements Serializable {
    private long targetId;
    /**
     * An int code for the target kind; this class defines none of its values.
     */
    private int targetType;
    private String name;
    private String summary;
    private String thumbnailUrl;

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
