/*
 * Mutable holder of one device id string; the setter stores any value, including null.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 设备信息，随登录请求和版本上报一起发送
 */
public class Device implements Serializable {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
