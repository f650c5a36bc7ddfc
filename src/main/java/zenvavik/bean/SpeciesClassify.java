/*
 * Carries one species classification node. It holds Chinese and Latin names for each rank from
 * kingdom to genus, the node's level and parent id, a linked PlantPhoto, the adding User, a view
 * count and flags for deletion, recommendation and pinning. It extends MultiItemBean and
 * implements Serializable, so instances can be used wherever either type is expected, including
 * Java serialization. Every field has a plain getter and setter, with no validation or derived
 * values.
 */
package zenvavik.bean;

import java.io.Serializable;

import zenvavik.bean.nest.User;

/**
 * 物种分类
 */

public class SpeciesClassify extends MultiItemBean implements Serializable {

    private String addType;              // 添加类型
    private String classCn;              // 纲
    /**
     * The Latin counterpart of classCn. Each Lt field in this class pairs with the Cn field just
     * before it in the same way.
     */
    private String classLt;
    /**
     * A long that is 0 when never set, as are id, parentId, updateTime and userId. A zero here
     * cannot be told apart from a missing value.
     */
    private long creationTime;              // 创建时间
    /**
     * Boolean flags default to false and are read through isDeleted, isRecommend and isTop rather
     * than get methods.
     */
    private boolean deleted;             // 是否删除
    private String description;          // 描述
    private String familyCn;             // 科
    private String familyLt;
    private String genusCn;              // 属
    private String genusLt;
    /**
     * This record's id. The parentId field below holds an id of the same long kind.
     */
    private long id;
    private String kingdomCn;            // 界
    private String kingdomLt;
    /**
     * Kept as an unchecked String, so nothing in this class ties the level to which rank name
     * fields are filled.
     */
    private String level;                // 物种分类级别
    private String orderCn;              // 目
    private String orderLt;
    private long parentId;               // 父ID
    private String phylumCn;             // 门
    private String phylumLt;
    /**
     * This field is not transient, so Java serialization of a SpeciesClassify also writes this
     * PlantPhoto. When it is non-null, the PlantPhoto must itself be Serializable or serialization
     * fails.
     */
    private PlantPhoto pictureInfo;   // 物种关联图片
    private boolean recommend;           // 是否推荐
    /**
     * A plain int whose values are not defined in this class. It is 0 when unset.
     */
    private int status;                  // 状态
    private boolean top;                 // 是否置顶
    private long updateTime;             // 更新时间
    private long userId;                 // 用户ID
    /**
     * Like pictureInfo, a non-null User is written during Java serialization and must itself be
     * Serializable.
     */
    private User userInfo;               // 用户信息
    private int viewCount;               // 浏览量

    public String getAddType() {
        return addType;
    }

    public String getClassCn() {
        return classCn;
    }

    public String getClassLt() {
        return classLt;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFamilyCn() {
        return familyCn;
    }

    public String getFamilyLt() {
        return familyLt;
    }

    public String getGenusCn() {
        return genusCn;
    }

    public String getGenusLt() {
        return genusLt;
    }

    public long getId() {
        return id;
    }

    public String getKingdomCn() {
        return kingdomCn;
    }

    public String getKingdomLt() {
        return kingdomLt;
    }

    public String getLevel() {
        return level;
    }

    public String getOrderCn() {
        return orderCn;
    }

    public String getOrderLt() {
        return orderLt;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPhylumCn() {
        return phylumCn;
    }

    public String getPhylumLt() {
        return phylumLt;
    }

    public PlantPhoto getPictureInfo() {
        return pictureInfo;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Because of the is prefix, JavaBeans-style property lookup, which data binding also uses,
     * finds these getters under the names deleted, recommend and top.
     */
    public boolean isDeleted() {
        return deleted;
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

    public void setClassCn(String classCn) {
        this.classCn = classCn;
    }

    public void setClassLt(String classLt) {
        this.classLt = classLt;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFamilyCn(String familyCn) {
        this.familyCn = familyCn;
    }

    public void setFamilyLt(String familyLt) {
        this.familyLt = familyLt;
    }

    public void setGenusCn(String genusCn) {
        this.genusCn = genusCn;
    }

    public void setGenusLt(String genusLt) {
        this.genusLt = genusLt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKingdomCn(String kingdomCn) {
        this.kingdomCn = kingdomCn;
    }

    public void setKingdomLt(String kingdomLt) {
        this.kingdomLt = kingdomLt;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOrderCn(String orderCn) {
        this.orderCn = orderCn;
    }

    public void setOrderLt(String orderLt) {
        this.orderLt = orderLt;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPhylumCn(String phylumCn) {
        this.phylumCn = phylumCn;
    }

    public void setPhylumLt(String phylumLt) {
        this.phylumLt = phylumLt;
    }

    public void setPictureInfo(PlantPhoto pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
