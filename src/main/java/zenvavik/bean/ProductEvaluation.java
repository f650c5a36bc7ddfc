/*
 * Serves both as a read model and as a request body. Only orderId, level and contents have
 * setters, so a request built here carries creationTime 0 and a null buyer unless something else
 * fills them.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 商品评价，也是提交评价的请求体；level 1 好评，2 中评，3 差评
 */
public class ProductEvaluation implements Serializable {
    private long orderId;
    /**
     * Any int is accepted. Nothing here enforces the 1 to 3 range.
     */
    private int level;
    private String contents;
    private long creationTime;
    private User buyer;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public User getBuyer() {
        return buyer;
    }
}
