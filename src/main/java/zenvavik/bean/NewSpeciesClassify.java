/*
 * Serializable record of a species classification entry, with Latin and local names, a level, a
 * picture, a view count, the poster, and top and recommend flags, layered on MultiItemBean.
 * Accessors store and return values unchanged.
 */
package zenvavik.bean;

import java.io.Serializable;

import zenvavik.bean.nest.User;

/**
 * No serialVersionUID is declared, so serialization uses one computed from the class shape;
 * adding, removing or retyping a field changes it, and instances serialized earlier then fail to
 * read back with InvalidClassException.
 */
public class NewSpeciesClassify extends zenvavik.bean.MultiItemBean implements Serializable {

    private int status;
    private String nameLt;
    private int viewCount;
    private User userInfo;
    private long id;
    private String nameCn;
    private long creationTime;
    private String level;
    private boolean top;
    /**
     * Unlike several other beans in this package, the picture is a PlantPhoto, not a PictureInfo,
     * so code written for PictureInfo cannot take it directly.
     */
    private PlantPhoto pictureInfo;

    /**
     * Primitive booleans read false when absent, and their getters use the is prefix: isRecommend
     * and isTop.
     */
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public PlantPhoto getPictureInfo() {
        return pictureInfo;
    }

    public int getStatus() {
        return status;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setPictureInfo(PlantPhoto pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
