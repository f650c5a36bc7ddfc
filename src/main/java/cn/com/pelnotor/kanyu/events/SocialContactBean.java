/*
 * Pairs a user id with a following flag, both private with getters and setters, so one instance
 * can be updated in place after construction.
 */
package cn.com.pelnotor.kanyu.events;

public class SocialContactBean {

  /**
   * userId
   */
  private long userId;

  private boolean following;

  public SocialContactBean(long userId, boolean following) {
    this.userId = userId;
    this.following = following;
  }

  public long getUserId() {
    return userId;
  }

  public boolean getFollowing() {
    return following;
  }

  public void setFollowing(boolean following) {
    this.following = following;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
