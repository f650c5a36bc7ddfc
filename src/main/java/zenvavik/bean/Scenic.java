/*
 * A read-only list item for a scenic spot: name, heat, distance, counts and a cover picture. The
 * picture uses the nest PictureInfo, fully qualified because this package has its own PictureInfo.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 景区列表条目
 */
public class Scenic implements Serializable {
    private long id;
    private String name;
    private int heat;//热度，0 到 100
    private int distance;//米
    private int pictureCount;
    private int commentCount;
    private zenvavik.bean.nest.PictureInfo pictureInfo;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getHeat() {
        return heat;
    }

    public int getDistance() {
        return distance;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public zenvavik.bean.nest.PictureInfo getPictureInfo() {
        return pictureInfo;
    }
}
