/*
 * Carries a request for an SMS code: the mobile number, a timestamp and a sign, each set
 * separately. The sign is stored as given.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 获取短信验证码的请求体
 */
public class SendSms implements Serializable {
    private String mobile;
    private long timestamp;
    private String sign;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
