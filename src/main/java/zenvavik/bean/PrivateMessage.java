/*
 * Describes one private message: its ids, text and creation time, plus a nested sender profile
 * with id, nickname and avatar. sendUserId and sendUser.getId() come in separately, and nothing
 * here checks that they agree.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 私信
 */
public class PrivateMessage implements Serializable {
    private long id;
    private long userId;
    private long sendUserId;
    private String text;
    /**
     * A raw long. Its unit is not fixed in this class.
     */
    private long creationTime;
    private SendUserBean sendUser;

    public static class SendUserBean implements Serializable {
        private long id;
        private String nickname;
        private String avatar;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getSendUserId() {
        return sendUserId;
    }

    public String getText() {
        return text;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public SendUserBean getSendUser() {
        return sendUser;
    }
}
