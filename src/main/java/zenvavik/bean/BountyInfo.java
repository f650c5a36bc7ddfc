/*
 * Read-only bounty details: status, reward amounts, description, timing, the posting user and the
 * identification head it belongs to.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 悬赏详情
 */
public class BountyInfo implements Serializable {
    private int status;
    /**
     * price and extraCoin are floats, so amounts carry binary rounding; format them before
     * display.
     */
    private float price;
    private float extraCoin;
    private String description;
    private long createTime;
    /**
     * Kept as an int, separate from the long createTime, and this class does no arithmetic
     * combining the two.
     */
    private int deadline;
    private UserBaseInfo user;
    private IdentifyHead identifyHead;

    public int getStatus() {
        return status;
    }

    public float getPrice() {
        return price;
    }

    public float getExtraCoin() {
        return extraCoin;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeadline() {
        return deadline;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public IdentifyHead getIdentifyHead() {
        return identifyHead;
    }
}
