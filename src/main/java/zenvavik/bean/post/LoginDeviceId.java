package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 设备号登录的请求体
 */
public class LoginDeviceId implements Serializable {
}
