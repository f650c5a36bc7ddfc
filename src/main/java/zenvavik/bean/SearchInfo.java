/*
 * A search entry with id, keyword, content and url, all read-only. Which of them is filled depends
 * on the kind of entry.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 搜索结果条目（热门词或可引用的内容）
 */
public class SearchInfo implements Serializable {
    private long id;
    private String keyword;
    private String content;
    private String url;

    public long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
