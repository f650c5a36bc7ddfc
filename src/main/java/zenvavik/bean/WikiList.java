/*
 * Represents one wiki entry as it appears in a list: id, standard name, creator id and creation
 * time, template name and type, status, view count, top and recommend flags, a typical image and
 * the users shown with it. All accessors store and return values directly with no checks.
 */
package zenvavik.bean;

import java.util.List;

import zenvavik.bean.nest.User;

public class WikiList {
    private long createUserId;
    private long creationTime;
    private long id;
    private String nameStd;
    /**
     * recommend and top are primitive booleans that are false until set, read through the is-style
     * getters isRecommend() and isTop().
     */
    private boolean recommend;
    private int status;
    private String templateName;
    /**
     * templateType and status are ints that default to 0, and no allowed range is checked here.
     */
    private int templateType;
    private boolean top;
    /**
     * typicalImage is written with the full name zenvavik.bean.nest.PictureInfo, the same type
     * WordCard uses, rather than WikiClaimant.TypicalImage.
     */
    private zenvavik.bean.nest.PictureInfo typicalImage;
    /**
     * Uses zenvavik.bean.nest.User through the import. The list is stored and returned as is, so
     * it may be null and is shared with callers.
     */
    private List<User> userInfo;
    /**
     * viewCount is an int, so it wraps to a negative number past 2147483647.
     */
    private int viewCount;

    public long getCreateUserId() {
        return createUserId;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getId() {
        return id;
    }

    public String getNameStd() {
        return nameStd;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTemplateType() {
        return templateType;
    }

    public zenvavik.bean.nest.PictureInfo getTypicalImage() {
        return typicalImage;
    }

    public List<User> getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isTop() {
        return top;
    }


    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNameStd(String nameStd) {
        this.nameStd = nameStd;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTypicalImage(zenvavik.bean.nest.PictureInfo typicalImage) {
        this.typicalImage = typicalImage;
    }

    public void setUserInfo(List<User> userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
