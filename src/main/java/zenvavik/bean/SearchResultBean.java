/*
 * A read-only search result row: its type, content text, an int-to-int SparseIntArray of keyword
 * positions, a current index and a total count.
 */
package zenvavik.bean;

import android.util.SparseIntArray;

import java.io.Serializable;

/**
 * 搜索结果列表条目；index 记录关键词在 content 中的位置
 */
public class SearchResultBean implements Serializable {
    private int type;
    private String content;
    private SparseIntArray index;
    /**
     * Stored as delivered. Nothing here ties currentIndex to totalNum or to the entries in index.
     */
    private int currentIndex;
    private int totalNum;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public SparseIntArray getIndex() {
        return index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
