/*
 * Read-only product category made of an id, a name and a url; no method here assigns them.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 商品分类
 */
public class CategoriesProduct implements Serializable {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
