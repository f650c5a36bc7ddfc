/*
 * Base class that stores an int itemType, which stays 0 until a list sets it.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 多类型列表的条目基类，itemType 由列表按条目种类设置
 */
public class MultiItemBean implements Serializable {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
