/*
 * One mutable attribute group, holding a title, a candelete flag and a value list, each with a
 * plain getter and setter.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组百科属性（标题和它的取值）
 */
public class BaikeAttributeItem implements Serializable {
    private String title;
    private boolean candelete;
    /**
     * The setter stores the caller's list reference as given and does not copy it, so later
     * changes to that list show up here.
     */
    private List<BaikeAttributeValue> values;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCandelete() {
        return candelete;
    }

    public void setCandelete(boolean candelete) {
        this.candelete = candelete;
    }

    public List<BaikeAttributeValue> getValues() {
        return values;
    }

    public void setValues(List<BaikeAttributeValue> values) {
        this.values = values;
    }
}
