/*
 * Order handle returned after creating a bounty: a numeric order id plus a separate string order
 * number.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 创建悬赏后返回的待支付订单
 */
public class BountyOrder implements Serializable {
    private long orderId;
    private String orderNumber;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
