/*
 * Read-only holder of a user's id, nickname and avatar; the class never assigns them, so unset
 * values stay 0 and null.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 用户的基本信息
 */
public class UserBaseInfo implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
