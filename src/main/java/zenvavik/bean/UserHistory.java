/*
 * Holds one record of a history table as a mutable bean in which each private field has a plain
 * getter and setter, with no checks or conversion. With only the default constructor, numeric
 * fields start at 0, booleans at false, and source and nickname at null until they are set.
 */
package zenvavik.bean;

/**
 * 历史表
 */
public class UserHistory {

    /**
     * targetId is an int, narrower than the long id and userId, so values above 2,147,483,647
     * cannot be stored here.
     */
    private int targetId;

    /**
     * number is a float, so it can hold fractions, but not every whole number above 16,777,216
     * (2^24) is exact.
     */
    private float number;

    private int type;

    private int status;

    private String source;

    private long id;

    private boolean needCheck;

    private boolean checked;

    private String nickname;

    private boolean primacy;

    private int targetType;

    private long creationTime;

    private long userId;

    public long getCreationTime() {
        return creationTime;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public float getNumber() {
        return number;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    public boolean isPrimacy() {
        return primacy;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public void setPrimacy(boolean primacy) {
        this.primacy = primacy;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
