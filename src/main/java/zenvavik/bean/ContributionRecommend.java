/*
 * Carries one recommended contribution: species names, owner, shooting position, view and training
 * statistics, its pictures, and voting details together with the users who voted. All members are
 * private fields behind plain accessors with no checks or derived values. Because it implements
 * Serializable, every object it references, including the list implementations and the nest User,
 * Vote and PictureInfo instances, must be serializable at runtime, or writing it throws
 * NotSerializableException.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class ContributionRecommend extends MultiItemBean implements Serializable {

    private long id;
    private String nameCn;
    private String nameLt;

    private int pictureSource;
    private long owner;

    private String ownerNickName;
    // 拍摄地点
    private String shootPosition;

    /**
     * Stored exactly as received; it is not derived from the item's position in any list.
     */
    private int serialNumber;
    // 观看量
    private int viewCount;

    private int trainingNum;  // 被多少人训练过
    /**
     * Kept as a double with no scaling or range check; whether it is a fraction or a percentage is
     * fixed by whoever fills it, not here.
     */
    private double trainingResults;  // 识别正确率

    private long creationTime;

    private List<zenvavik.bean.nest.PictureInfo> pictureInfos;

    // 投票相关信息
    private Vote voteInfo;
    /**
     * Uses the same nest User type as the voteUsers elements, and is separate from the owner id
     * and nickname fields, which are stored on their own.
     */
    private User userInfo;

    /**
     * The getter returns this stored reference as is, so it stays null when never set.
     */
    private List<User> voteUsers;

    public long getCreationTime() {
        return creationTime;
    }

    public long getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public long getOwner() {
        return owner;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public List<zenvavik.bean.nest.PictureInfo> getPictureInfos() {
        return pictureInfos;
    }

    public int getPictureSource() {
        return pictureSource;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getShootPosition() {
        return shootPosition;
    }

    public int getTrainingNum() {
        return trainingNum;
    }

    public double getTrainingResults() {
        return trainingResults;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVoteInfo() {
        return voteInfo;
    }

    public List<User> getVoteUsers() {
        return voteUsers;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setPictureInfos(List<zenvavik.bean.nest.PictureInfo> pictureInfos) {
        this.pictureInfos = pictureInfos;
    }

    public void setPictureSource(int pictureSource) {
        this.pictureSource = pictureSource;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShootPosition(String shootPosition) {
        this.shootPosition = shootPosition;
    }

    public void setTrainingNum(int trainingNum) {
        this.trainingNum = trainingNum;
    }

    public void setTrainingResults(double trainingResults) {
        this.trainingResults = trainingResults;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVoteInfo(Vote voteInfo) {
        this.voteInfo = voteInfo;
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }
}
