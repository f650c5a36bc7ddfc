/*
 * Generic collection record that pairs an id with a targetInfo of type T, both read-only.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 我的收藏的一条记录，targetInfo 为收藏的对象
 */
public class MyCollectionBean<T> implements Serializable {
    private long id;
    private T targetInfo;

    public long getId() {
        return id;
    }

    public T getTargetInfo() {
        return targetInfo;
    }
}
