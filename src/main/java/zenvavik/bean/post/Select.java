/*
 * Records the recognition result the user picked: the classify log id and the chosen name, both
 * fixed at construction.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 用户选定的识别结果
 */
public class Select implements Serializable {
    private long classifyLogId;
    private String name;

    public Select(long classifyLogId, String name) {
        this.classifyLogId = classifyLogId;
        this.name = name;
    }
}
