/*
 * Read-only holder of a single trade-state string that the class never assigns.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 微信支付的交易状态
 */
public class WXPayState implements Serializable {
    private String tradeState;

    public String getTradeState() {
        return tradeState;
    }
}
