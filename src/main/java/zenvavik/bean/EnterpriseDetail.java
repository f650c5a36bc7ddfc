/*
 * Read-only enterprise detail with its own smaller nested cover and user types. These share simple
 * names with the nested types of Enterprise but hold fewer fields. textType is a code describing
 * the contents string, and summary is kept apart from it.
 */
package zenvavik.bean;

import zenvavik.bean.nest.Vote;

import java.io.Serializable;

/**
 * 企业详情
 */
public class EnterpriseDetail implements Serializable {
    private long id;
    private long userId;
    private String name;
    private String summary;
    private String contents;
    private int textType;//2 为富文本内容
    private Vote vote;
    private CoverPictureBean coverPicture;
    private UserInfoBean userInfo;

    /**
     * Distinct from Enterprise.CoverPictureBean despite the same simple name, and it holds only
     * mediumUrl, so the two are not interchangeable.
     */
    public static class CoverPictureBean implements Serializable {
        private String mediumUrl;

        public String getMediumUrl() {
            return mediumUrl;
        }
    }

    /**
     * Holds only id and nickname, unlike Enterprise.UserInfoBean, which also has an avatar.
     */
    public static class UserInfoBean implements Serializable {
        private long id;
        private String nickname;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getContents() {
        return contents;
    }

    public int getTextType() {
        return textType;
    }

    public Vote getVote() {
        return vote;
    }

    public CoverPictureBean getCoverPicture() {
        return coverPicture;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
