/*
 * A user who voted, kept as a record id, the user's id and the nested User object. id can be set
 * but has no getter, and nothing keeps userId in step with user.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 点赞的人
 */
public class Voter implements Serializable {
    private long id;
    private long userId;
    private User user;

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
