/*
 * Carries an SMS-code sign-in or phone binding: mobile and code, a timestamp, rnd and sign, and
 * the device. timestamp and rnd are primitive longs, so unset ones carry 0. sign is stored as
 * given, and nothing here computes it from the other fields.
 */
package zenvavik.bean.post;

import zenvavik.bean.Device;

import java.io.Serializable;

/**
 * 短信验证码登录或绑定手机的请求体
 */
public class LoginSms implements Serializable {
    private String mobile;
    private String code;
    private long timestamp;
    private long rnd;
    private String sign;
    private Device device;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRnd(long rnd) {
        this.rnd = rnd;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
