/*
 * Maps one category id to its display name. Both are read-only.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 专属鉴定的商品分类
 */
public class ProductCategories implements Serializable {
    private long categoryId;
    private String categoryName;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
