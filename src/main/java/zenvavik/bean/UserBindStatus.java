/*
 * Records three independent binding flags for an account (mobile, qq, wechat). Each defaults to
 * false and has its own getter and setter, so updating one never touches the others.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 账号绑定状态
 */
public class UserBindStatus implements Serializable {
    private boolean mobile;
    private boolean qq;
    private boolean wechat;

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public boolean isQq() {
        return qq;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }
}
