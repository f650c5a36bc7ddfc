/*
 * Read-only live-stream list item; count is in units of ten thousand, so a value of 3 displays as
 * 30,000 viewers.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 直播列表条目
 */
public class LiveDetailsBean implements Serializable {
    private String name;
    private int count;//观看人数，单位万
    private String desc;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
