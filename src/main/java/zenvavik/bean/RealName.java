/*
 * Holds three strings given at construction plus a Boolean verify flag. The flag stays null until
 * setVerify is called, so callers must handle null from getVerify.
 */
package zenvavik.bean;

public class RealName {
    private String userName;
    private String mobile;
    private String identifyNum;

    /**
     * Boxed so that null can mean not yet set, which is the state every new instance starts in.
     */
    private Boolean verify;

    public RealName(String userName, String mobile, String identifyNum) {
        this.userName = userName;
        this.mobile = mobile;
        this.identifyNum = identifyNum;
    }

    public String getIdentifyNum() {
        return identifyNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public Boolean getVerify() {
        return verify;
    }

    public void setIdentifyNum(String identifyNum) {
        this.identifyNum = identifyNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerify(Boolean verify) {
        this.verify = verify;
    }
}
