/*
 * Read-only hot search entry holding one keyword string.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class OrgSearch implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
