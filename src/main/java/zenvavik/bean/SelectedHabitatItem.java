/*
 * A named group of selectable KeyValue entries, each holding a name, an int type and a string
 * value. The group name decides how the entries are read.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 百科编辑中可选的生境项；name 为 "areaList" 时 keyValues 为区域
 */
public class SelectedHabitatItem implements Serializable {
    private String name;
    private List<KeyValue> keyValues;

    public static class KeyValue implements Serializable {
        private String name;
        private int type;
        private String value;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    public String getName() {
        return name;
    }

    public List<KeyValue> getKeyValues() {
        return keyValues;
    }
}
