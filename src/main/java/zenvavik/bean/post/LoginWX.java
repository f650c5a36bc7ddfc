/*
 * Carries a WeChat sign-in or binding with several independent identifiers (code, unionId, openId
 * and accessToken) plus the device. Each is set separately and stays null until set, so a caller
 * can send only the ones it has.
 */
package zenvavik.bean.post;

import zenvavik.bean.Device;

import java.io.Serializable;

/**
 * 微信登录或绑定的请求体
 */
public class LoginWX implements Serializable {
    private String code;
    private String unionId;
    private String openId;
    private String accessToken;
    private Device device;

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
