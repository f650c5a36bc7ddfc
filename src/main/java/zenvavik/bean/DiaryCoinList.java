/*
 * Pairs a nest User with a float coin number in a plain bean that has no validation or derived
 * values.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

public class DiaryCoinList {

    private User userInfo;
    private float number;

    public float getNumber() {
        return number;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
