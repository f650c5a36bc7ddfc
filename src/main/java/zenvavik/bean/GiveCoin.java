/*
 * Record of a coin gift: the amount, the giver's id, nick name and avatar, a time and a count.
 * userId and creationTime are boxed Longs and stay null when absent, while coin and count fall
 * back to 0. nickName is not in the sample JSON, so it can be null.
 */
package zenvavik.bean;

public class GiveCoin {

    /**
     * coin : 0.05
     * userId : 121
     * creationTime : 1539607057000
     * count : 1
     * avatar : SYS_nva002k.jpg
     */

    private float coin;
    private Long userId;
    private String nickName;
    private Long creationTime;
    private int count;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public float getCoin() {
        return coin;
    }

    public int getCount() {
        return count;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
