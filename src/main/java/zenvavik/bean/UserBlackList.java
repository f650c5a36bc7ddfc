/*
 * One blocked-user entry wrapping that user's details, with a getter and no setter.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 黑名单条目
 */
public class UserBlackList implements Serializable {
    private UserDetailInfo userInfo;

    public UserDetailInfo getUserInfo() {
        return userInfo;
    }
}
