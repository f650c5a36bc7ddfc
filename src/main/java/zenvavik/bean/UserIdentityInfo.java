/*
 * Holds a user id, an access token, a refresh token and an integer login type. Each has its own
 * getter and setter, so any one can be replaced without rebuilding the object.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 登录后的身份凭证；也是刷新登录的请求体
 */
public class UserIdentityInfo implements Serializable {
    private long id;
    private String token;
    private String refreshToken;
    private int loginType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
