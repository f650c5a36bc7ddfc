/*
 * Read-only wrapper around a single FbqxBean value, which stays null unless deserialized.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 分布区系数据
 */
public class FbqxInfo implements Serializable {
    private FbqxBean value;

    public FbqxBean getValue() {
        return value;
    }
}
