/*
 * Wraps the attribute groups of an encyclopedia edit; no method here assigns values, so it stays
 * null unless deserialized.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 百科属性的编辑数据，values 为各组属性
 */
public class BaikeAttributeInfo implements Serializable {
    private List<BaikeAttributeItem> values;

    public List<BaikeAttributeItem> getValues() {
        return values;
    }
}
