/*
 * Read-only hot plant made of a name and one picture url; nothing here assigns them.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 热门植物
 */
public class HotPlantsBean implements Serializable {
    private String name;
    private String pictureUrl;

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
