/*
 * Plain data holder for a pinned answer: who posted it, their level, when it was posted, its text,
 * its linked items and its pictures. The field names match the keys of the sample JSON below.
 * ExclusiveResult nests it as its answer part.
 */
package zenvavik.bean;

import java.util.List;

import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;

// 置顶回答
public class ExclusiveAnswer {

    /**
     * user : {"avatar":"SYS_nva081k.jpg","userId":51}
     * userLevel : {"levelName":"工匠","level":1}
     * creationTime : 1541417912000
     * linkOthers : []
     * description : 厚厚的横锁骨
     * pictures : [{"originName":"20181105192511.jpg","suffix":"jpg","smallUrl":"question/514/7d22d2f81d7140c18daabd32542256bb.jpg","isSelect":false,"fileName":"7d22d2f81d7140c18daabd32542256bb.jpg"}]
     */

    private UserBaseInfo user;
    private UserLevel userLevel;
    /**
     * Kept as a long because the sample value has thirteen digits, which is beyond int range.
     */
    private long creationTime;
    private String description;
    /**
     * Both lists stay null when unset. The sample shows linkOthers arriving as an empty array, so
     * readers meet either null or empty.
     */
    private List<Link> linkOthers;
    private List<PictureInfo> pictures;

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public List<Link> getLinkOthers() {
        return linkOthers;
    }

    public List<PictureInfo> getPictures() {
        return pictures;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public UserLevel getUserLevel() {
        return userLevel;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkOthers(List<Link> linkOthers) {
        this.linkOthers = linkOthers;
    }

    public void setPictures(List<PictureInfo> pictures) {
        this.pictures = pictures;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }

    public void setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
    }
}
