/*
 * Serializable holder linking an organisation's id and name to a picture and a user; setters store
 * what they are given and getters return the same references.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * user is PictureBaike.User, not zenvavik.bean.nest.User. For serialization to work, it and
 * PictureInfo must be Serializable too.
 */
public class OrgInfo implements Serializable {

    private PictureBaike.User user;
    private zenvavik.bean.nest.PictureInfo picture;
    /**
     * A primitive long, so an organisation whose id was never set reports 0, not null.
     */
    private long orgId;
    private String orgName;

    public long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public zenvavik.bean.nest.PictureInfo getPicture() {
        return picture;
    }

    public PictureBaike.User getUser() {
        return user;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPicture(zenvavik.bean.nest.PictureInfo picture) {
        this.picture = picture;
    }

    public void setUser(PictureBaike.User user) {
        this.user = user;
    }
}
