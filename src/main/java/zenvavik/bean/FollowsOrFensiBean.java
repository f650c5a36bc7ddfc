/*
 * Follow-list row that pairs a user with both follow directions; only relationFollow is settable,
 * so a follow toggle can update this row in place.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 我的关注或粉丝列表条目
 */
public class FollowsOrFensiBean implements Serializable {
    private User userInfo;
    private boolean relationFollow;//我是否关注了对方
    private boolean relationFollower;//对方是否关注了我

    public User getUserInfo() {
        return userInfo;
    }

    public boolean isRelationFollow() {
        return relationFollow;
    }

    public void setRelationFollow(boolean relationFollow) {
        this.relationFollow = relationFollow;
    }

    public boolean isRelationFollower() {
        return relationFollower;
    }
}
