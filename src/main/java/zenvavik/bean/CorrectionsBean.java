/*
 * Write-only request body for correcting a recognition result: callers fill in the target, the
 * original name, the score, the picture and the corrected name through setters, and no getter
 * reads them back.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 识别结果纠错的请求体
 */
public class CorrectionsBean implements Serializable {
    private int targetType;
    private long targetId;
    private String name;
    /**
     * Stored exactly as passed, with no range check.
     */
    private double score;
    private String picture;
    private String correctionName;

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setCorrectionName(String correctionName) {
        this.correctionName = correctionName;
    }
}
