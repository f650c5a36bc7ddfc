/*
 * Pairs a tag name with a mutable select flag, so a list can toggle tags in place.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 推广标签及其选中状态
 */
public class PromotionTag implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
