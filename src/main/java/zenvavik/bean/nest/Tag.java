/*
 * Read-only label of a recognition result, holding just a name that the class never assigns.
 */
package zenvavik.bean.nest;

import java.io.Serializable;

/**
 * 识别结果的标签
 */
public class Tag implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
