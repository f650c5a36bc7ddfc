/*
 * Stores the full record of one wiki entry: names and aliases in Chinese and Latin, ids for
 * itself, its parent and its classification, timestamps, status and display flags, images,
 * editors, votes and a LevelInfo tree. Each field is reached through a plain getter and setter
 * that stores or returns the value directly, and list fields keep the caller's list reference.
 * LevelInfo nests itself through its children list to form a tree of levels. Both classes
 * implement Serializable, so every object reachable from a serialized instance must also be
 * serializable or writing it fails.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

public class WikiDetail implements Serializable {
    private String addType;
    private String aliasCn;
    private String aliasLt;
    /**
     * classificationId and parentId are primitive longs, so an unset id reads as 0 rather than
     * null, unlike the boxed Long id in LevelInfo.
     */
    private long classificationId;
    /**
     * creationTime and updateTime are longs passed through unchanged, and no conversion to or from
     * a date type happens here.
     */
    private long creationTime;
    /**
     * The boolean delete has the getter isDelete() and the setter setDelete(), so bean
     * introspection sees a property named delete.
     */
    private boolean delete;
    private String description;
    /**
     * User here is zenvavik.bean.nest.User, through the import above, not WikiClaimant.User.
     */
    private List<User> editors;
    private long id;
    /**
     * itemInfos holds WikiClassification entries, and the list reference is shared with whoever
     * set it rather than copied.
     */
    private List<WikiClassification> itemInfos;
    private String level;
    private LevelInfo levelInfo;
    /**
     * modelImageList holds PictureBaike entries, the same image type that WikiLargeImage and
     * WatershedItem use.
     */
    private List<PictureBaike> modelImageList;
    private String modifyMsg;
    private String nameCn;
    private String nameLt;
    private String namedPersonTime;
    private long parentId;
    /**
     * picture is a String and pictureInfo is a PlantPhoto; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    private String picture;
    private PlantPhoto pictureInfo;
    private int position;
    private boolean recommend;
    /**
     * position, serialNumber, status and viewCount are ints that default to 0 when never set.
     */
    private int serialNumber;
    private int status;
    private String subClassificationMsg;
    private boolean top;
    private long updateTime;
    private long userId;
    private int viewCount;
    /**
     * vote is zenvavik.bean.nest.Vote through the import.
     */
    private Vote vote;
    /**
     * voteUsers has the same element type as editors, and the list is stored and returned without
     * copying.
     */
    private List<User> voteUsers;

    public String getAddType() {
        return addType;
    }

    public String getAliasCn() {
        return aliasCn;
    }

    public String getAliasLt() {
        return aliasLt;
    }

    public long getClassificationId() {
        return classificationId;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public List<User> getEditors() {
        return editors;
    }

    public long getId() {
        return id;
    }

    public List<WikiClassification> getItemInfos() {
        return itemInfos;
    }

    public String getLevel() {
        return level;
    }

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public List<PictureBaike> getModelImageList() {
        return modelImageList;
    }

    public String getModifyMsg() {
        return modifyMsg;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameLt() {
        return nameLt;
    }

    public String getNamedPersonTime() {
        return namedPersonTime;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPicture() {
        return picture;
    }

    public PlantPhoto getPictureInfo() {
        return pictureInfo;
    }

    public int getPosition() {
        return position;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getSubClassificationMsg() {
        return subClassificationMsg;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public Vote getVote() {
        return vote;
    }

    public List<User> getVoteUsers() {
        return voteUsers;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isTop() {
        return top;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setAliasCn(String aliasCn) {
        this.aliasCn = aliasCn;
    }

    public void setAliasLt(String aliasLt) {
        this.aliasLt = aliasLt;
    }

    public void setClassificationId(long classificationId) {
        this.classificationId = classificationId;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditors(List<User> editors) {
        this.editors = editors;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemInfos(List<WikiClassification> itemInfos) {
        this.itemInfos = itemInfos;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
    }

    public void setModelImageList(List<PictureBaike> modelImageList) {
        this.modelImageList = modelImageList;
    }

    public void setModifyMsg(String modifyMsg) {
        this.modifyMsg = modifyMsg;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameLt(String nameLt) {
        this.nameLt = nameLt;
    }

    public void setNamedPersonTime(String namedPersonTime) {
        this.namedPersonTime = namedPersonTime;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPictureInfo(PlantPhoto pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubClassificationMsg(String subClassificationMsg) {
        this.subClassificationMsg = subClassificationMsg;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }

    /**
     * A tree node of levels in which each node carries an id, a level and a Chinese name and may
     * hold child nodes of the same type, so depth is set by the data and children stay null
     * wherever they are never set.
     */
    public static class LevelInfo implements Serializable {
        private List<LevelInfo> children;
        /**
         * id is a boxed Long, so it is null until set, and unboxing it into a long while it is
         * null throws NullPointerException.
         */
        private Long id;
        private String level;
        private String nameCn;



        /**
         * Returns the stored children list itself, so code walking the tree must handle a null
         * list as well as an empty one.
         */
        public List<LevelInfo> getChildren() {
            return children;
        }

        public Long getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setChildren(List<LevelInfo> children) {
            this.children = children;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

    }
}
