/*
 * Carries a tip: a coin amount as a float, the target's id, and an int naming the target's type.
 * All three are primitives that carry 0 until set.
 */
package zenvavik.bean.post;

import java.io.Serializable;

/**
 * 打赏的请求体
 */
public class RewardBody implements Serializable {
    private float coin;
    private long targetId;
    private int targetType;

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
