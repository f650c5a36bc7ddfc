/*
 * Request body for taking a product offline; both fields are set only by the constructor, and
 * there are no getters.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 下架商品的请求体
 */
public class OffLineProduct implements Serializable {
    private long productId;
    private String reason;

    public OffLineProduct(long productId, String reason) {
        this.productId = productId;
        this.reason = reason;
    }
}
