/*
 * Collects the values for creating a bounty: the amount, the identification it targets and its
 * type, a description, an answer expiry in days and an extra coin amount. It is a plain
 * serializable bean, so nothing is validated or computed.
 */
package zenvavik.bean;

import java.io.Serializable;

public class CreateBounty implements Serializable {
    /**
     * bountyAmount and extraCoin are floats, so values such as 0.1 are held only approximately,
     * and sums of them can drift in the last digits.
     */
    private float bountyAmount;
    /**
     * Boxed Long, so unlike the primitive fields these stay null when unset, and unboxing them
     * into a long would throw NullPointerException.
     */
    private Long identificationId;
    private Long identifyType;
    private String description;
    /**
     * Reads 0 when never set; no lower or upper bound is enforced.
     */
    private int answerExpireDays;
    private float extraCoin;

    public int getAnswerExpireDays() {
        return answerExpireDays;
    }

    public float getBountyAmount() {
        return bountyAmount;
    }

    public String getDescription() {
        return description;
    }

    public float getExtraCoin() {
        return extraCoin;
    }

    public Long getIdentificationId() {
        return identificationId;
    }

    public Long getIdentifyType() {
        return identifyType;
    }

    public void setAnswerExpireDays(int answerExpireDays) {
        this.answerExpireDays = answerExpireDays;
    }

    public void setBountyAmount(float bountyAmount) {
        this.bountyAmount = bountyAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraCoin(float extraCoin) {
        this.extraCoin = extraCoin;
    }

    public void setIdentificationId(Long identificationId) {
        this.identificationId = identificationId;
    }

    public void setIdentifyType(Long identifyType) {
        this.identifyType = identifyType;
    }
}
