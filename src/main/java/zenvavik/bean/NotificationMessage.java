/*
 * Record of one notification: who sent it, to whom, about which target and product, its text and
 * action, and whether it was viewed or deleted. Fields are package-private and most have only
 * getters, so outside this package they can be written only by reflection; toString renders a
 * subset of them for logging.
 */
package zenvavik.bean;

import zenvavik.bean.nest.User;

public class NotificationMessage {
    /**
     * Only chatTargetId, productId and viewed have setters.
     */
    long id;
    long userId;
    long chatTargetId;
    long sendUserId;
    long targetId;
    long productId;
    String action;
    String text;
    String targetText;
    int deleted;
    int type;
    long creationTime;
    User sendUser;
    int viewed;

    public String getAction() {
        return action;
    }

    public long getChatTargetId() {
        return chatTargetId;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public User getSendUser() {
        return sendUser;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public long getTargetId() {
        return targetId;
    }

    public String getTargetText() {
        return targetText;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getViewed() {
        return viewed;
    }

    public void setChatTargetId(long chatTargetId) {
        this.chatTargetId = chatTargetId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    /**
     * Leaves out chatTargetId and productId; strings are wrapped in single quotes so a null text
     * prints as 'null', and sendUser is appended through its own toString or as null.
     */
    @Override
    public String toString() {
        return "NotificationMessage{" +
                "id=" + id +
                ", userId=" + userId +
                ", sendUserId=" + sendUserId +
                ", text='" + text + '\'' +
                ", action='" + action + '\'' +
                ", type=" + type +
                ", targetId=" + targetId +
                ", targetText='" + targetText + '\'' +
                ", deleted=" + deleted +
                ", creationTime=" + creationTime +
                ", sendUser=" + sendUser +
                ", viewed=" + viewed +
                '}';
    }
}
