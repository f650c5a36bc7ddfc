/*
 * Carries a QQ sign-in or binding request: the QQ access token and open id plus the device
 * description, each set separately and null until set.
 */
package zenvavik.bean.post;

import zenvavik.bean.Device;

import java.io.Serializable;

/**
 * QQ 登录或绑定的请求体
 */
public class LoginQQ implements Serializable {
    private String accessToken;
    private String openId;
    private Device device;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
