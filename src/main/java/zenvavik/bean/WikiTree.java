/*
 * One node of a taxonomy tree with an id, a name and a child count; the name-only constructor
 * leaves id and num at 0.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 植物分类树的节点
 */
public class WikiTree implements Serializable {
    private long id;
    private String name;
    private int num;//下级数量

    public WikiTree() {
    }

    public WikiTree(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
