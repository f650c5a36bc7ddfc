/*
 * One ranking row: the user id, the nested User, and the counters primacyRights, correctNumber and
 * totalNumber. These are read-only, and nothing here derives one counter from another.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 排行榜条目
 */
public class RankInfo implements Serializable {
    private long userId;
    private User userInfo;
    private int primacyRights;
    private int correctNumber;
    private int totalNumber;

    public long getUserId() {
        return userId;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public int getPrimacyRights() {
        return primacyRights;
    }

    public int getCorrectNumber() {
        return correctNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }
}
