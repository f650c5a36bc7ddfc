package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 修改个人资料的请求体
 */
public class BaseUserInfo implements Serializable {
    private String avatar;
    private String regionCode;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
