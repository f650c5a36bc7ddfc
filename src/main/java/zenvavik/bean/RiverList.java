/*
 * One search result group: a name, a type, a count and its list of BasinItem entries. counts is
 * delivered on its own and is not computed from basinItems.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 流域水系的搜索结果
 */
public class RiverList implements Serializable {
    private String name;
    private int type;
    private int counts;
    private List<BasinItem> basinItems;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getCounts() {
        return counts;
    }

    public List<BasinItem> getBasinItems() {
        return basinItems;
    }
}
