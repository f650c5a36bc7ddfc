/*
 * Request body carrying only the order id, fixed at construction.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 支付下单的请求体
 */
public class WXPost implements Serializable {
    private long orderId;

    public WXPost(long orderId) {
        this.orderId = orderId;
    }
}
