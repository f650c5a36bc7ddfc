/*
 * Carries profile edits through setters only. Every field is an object type, gender included as an
 * Integer, so a field never set stays null rather than taking a default such as 0.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 修改个人资料的请求体
 */
public class BaseUserInfo implements Serializable {
    private String avatar;
    private String regionCode;
    private String nickname;
    private Integer gender;
    private String signature;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
