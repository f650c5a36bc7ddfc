/*
 * Holds one product record as a mutable bean: scalar details such as price, inventory and
 * counters, timestamps kept as strings, and nested objects for pictures, categories, tags, the
 * owning user, location, address and votes. Each field is private and reached only through a
 * getter and setter pair that stores or returns the value as given, with no checks, defaults or
 * conversion. Because the class implements Serializable, any object held in its fields at run time
 * must also be serializable for an instance to be serialized.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;

public class ProductsInfo extends MultiItemBean implements Serializable {
    /**
     * Boxed Long, so an unset address reads null rather than 0; it is stored apart from
     * sendAddress, and nothing here keeps the two in agreement.
     */
    private Long addressId;
    /**
     * The getter returns this same list reference, so a caller that adds or removes pictures
     * changes this object's list too.
     */
    private List<PictureProduct> bigPictureList;
    private String brand;
    /**
     * categoriesProductList, categoryId and categoryName are set independently; no code in this
     * class derives one from another.
     */
    private List<CategoriesProduct> categoriesProductList;
    private Integer categoryId;
    private String categoryName;
    /**
     * Nullable Float; a caller that unboxes it into a float while it is null gets a
     * NullPointerException.
     */
    private Float coinDiscount;
    private Integer commentCount;
    /**
     * Both timestamps are plain strings that this class neither parses nor validates.
     */
    private String creationTime;
    /**
     * Three states, null, true and false, unlike recommend and top, which can only be true or
     * false and start as false.
     */
    private Boolean deleted;
    private String detail;
    /**
     * Boxed Long, so a product that has not been given an id reads null here, not 0.
     */
    private Long id;
    private String identifyName;
    private Long identifyType;
    private Integer inventory;
    private String lastModifiedTime;
    private List<PictureProduct> mixturePictureList;
    private OrgInfo orgInfo;
    /**
     * poi and poiId are separate fields; setting one leaves the other unchanged.
     */
    private POI poi;
    private Integer poiId;
    private Float postFee;
    private Float price;
    /**
     * Primitive boolean read through isRecommend, following the JavaBeans naming for primitive
     * booleans, while the boxed deleted field uses getDeleted.
     */
    private boolean recommend;
    private String remark;
    private ProductAddress sendAddress;
    private Integer sendType;
    private Integer soldQuantity;
    private Integer status;
    private List<DiaryTag> tagInfos;
    private boolean top;
    /**
     * userId and userInfo are held separately, so an id may be present while userInfo is null, or
     * the reverse.
     */
    private Long userId;
    private User userInfo;
    private Integer viewCount;
    /**
     * vote and voteUsers are stored independently; this class does not compute one from the other.
     */
    private Vote vote;
    private List<User> voteUsers;

    public Long getAddressId() {
        return this.addressId;
    }

    public List<PictureProduct> getBigPictureList() {
        return this.bigPictureList;
    }

    public String getBrand() {
        return this.brand;
    }

    public List<CategoriesProduct> getCategoriesProductList() {
        return this.categoriesProductList;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public Float getCoinDiscount() {
        return this.coinDiscount;
    }

    public Integer getCommentCount() {
        return this.commentCount;
    }

    public String getCreationTime() {
        return this.creationTime;
    }

    /**
     * May return null when the flag was never set, so callers should not unbox it directly into a
     * boolean.
     */
    public Boolean getDeleted() {
        return this.deleted;
    }

    public String getDetail() {
        return this.detail;
    }

    public Long getId() {
        return this.id;
    }

    public String getIdentifyName() {
        return this.identifyName;
    }

    public Long getIdentifyType() {
        return this.identifyType;
    }

    public Integer getInventory() {
        return this.inventory;
    }

    public String getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public List<PictureProduct> getMixturePictureList() {
        return this.mixturePictureList;
    }

    public OrgInfo getOrgInfo() {
        return this.orgInfo;
    }

    public POI getPoi() {
        return this.poi;
    }

    public Integer getPoiId() {
        return this.poiId;
    }

    public Float getPostFee() {
        return this.postFee;
    }

    public Float getPrice() {
        return this.price;
    }

    public String getRemark() {
        return this.remark;
    }

    public ProductAddress getSendAddress() {
        return this.sendAddress;
    }

    public Integer getSendType() {
        return this.sendType;
    }

    public Integer getSoldQuantity() {
        return this.soldQuantity;
    }

    public Integer getStatus() {
        return this.status;
    }

    public List<DiaryTag> getTagInfos() {
        return this.tagInfos;
    }

    public Long getUserId() {
        return this.userId;
    }

    public User getUserInfo() {
        return this.userInfo;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }

    public Vote getVote() {
        return this.vote;
    }

    public List<User> getVoteUsers() {
        return this.voteUsers;
    }

    /**
     * Returns false for a fresh instance, since primitive boolean fields start as false.
     */
    public boolean isRecommend() {
        return this.recommend;
    }

    public boolean isTop() {
        return this.top;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes made through that reference
     * show up here.
     */
    public void setBigPictureList(List<PictureProduct> bigPictureList) {
        this.bigPictureList = bigPictureList;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategoriesProductList(List<CategoriesProduct> categoriesProductList) {
        this.categoriesProductList = categoriesProductList;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCoinDiscount(Float coinDiscount) {
        this.coinDiscount = coinDiscount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentifyName(String identifyName) {
        this.identifyName = identifyName;
    }

    public void setIdentifyType(Long identifyType) {
        this.identifyType = identifyType;
    }

    /**
     * No range check: zero, negative or null inventory is accepted as given.
     */
    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setMixturePictureList(List<PictureProduct> mixturePictureList) {
        this.mixturePictureList = mixturePictureList;
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public void setPoi(POI poi) {
        this.poi = poi;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public void setPostFee(Float postFee) {
        this.postFee = postFee;
    }

    /**
     * Accepts null and negative values alike; price and postFee are not combined anywhere in this
     * class.
     */
    public void setPrice(Float price) {
        this.price = price;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendAddress(ProductAddress sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTagInfos(List<DiaryTag> tagInfos) {
        this.tagInfos = tagInfos;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setVoteUsers(List<User> voteUsers) {
        this.voteUsers = voteUsers;
    }
}
