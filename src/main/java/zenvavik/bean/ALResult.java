package zenvavik.bean;

import java.io.Serializable;

/**
 * 支付宝支付下单结果
 */
public class ALResult implements Serializable {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
