/*
 * Read-only set of seven string parameters for launching a payment: app id, partner id, prepay id,
 * package value, nonce, timestamp and signature. The class never assigns them, and the timestamp
 * is kept as text rather than as a number.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 微信支付下单结果（调起支付的参数）
 */
public class WXResult implements Serializable {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String packageVal;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
